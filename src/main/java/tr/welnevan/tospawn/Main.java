/*
 * Plugin entry point. On enable it registers the listeners, writes a default config.yml if none
 * exists, binds setvoidspawn to Commands, and creates lang.yml with default messages if it is
 * missing. It also holds the static koruma list shared by the listeners and the colour helper used
 * for every message.
 */
package tr.welnevan.tospawn;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private Listeners listeners;
	/**
	 * Accessed only from event handlers and a sync scheduled task, which all run on the server's
	 * main thread.
	 */
	public static List<Player> koruma = new ArrayList<>();
	@Override
	public void onEnable() {
		listeners = new Listeners(this);
		Bukkit.getPluginManager().registerEvents(listeners, this);
		saveDefaultConfig();
		getCommand("setvoidspawn").setExecutor(new Commands(this));
		try {
			mesajlarKurulum();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Turns & codes into Minecraft colour codes, e.g. "&aHi" shows as green "Hi".
	 */
	public static String color(String yazirengi) {
		return ChatColor.translateAlternateColorCodes('&', yazirengi);
	}
	public void mesajlarKurulum() throws IOException {
		File lang = new File(getDataFolder(), "lang.yml");
		// An existing lang.yml is left untouched, so edits to it are kept. An IOException is
		// printed by onEnable and the plugin keeps running.
		if (!lang.exists()) {
			lang.createNewFile();
			FileConfiguration lg = YamlConfiguration.loadConfiguration(lang);
			lg.set("Messages.locationSaved",  "&aSpawn location has been set!");
			lg.set("Messages.noPerm",   "&cYou don't have enought permission for execute that command.");
			lg.set("Messages.consoleError",    "&cYou must to be Player for execute that command.");
			lg.set("Messages.teleportedSpawn",    "&aYou have been teleported to spawn.");

			lg.save(lang);
		}
	}
}
