// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {
	public File dataFolder;
	public final Map<String, Command> commands = new HashMap<>();
	private FileConfiguration config;
	public abstract void onEnable();
	public File getDataFolder() { return dataFolder; }
	public Command getCommand(String name) { return commands.get(name); }
	/**
	 * Unlike Bukkit, the jar's config.yml isn't added as defaults.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}
	public void saveConfig() { getConfig().save(new File(dataFolder, "config.yml")); }
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		dataFolder.mkdirs();
		if (!file.exists()) {
			FileConfiguration.handle(() -> Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath()));
		}
	}
}
