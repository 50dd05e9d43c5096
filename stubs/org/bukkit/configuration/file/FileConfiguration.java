// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.File;

import org.apache.commons.configuration2.YAMLConfiguration;
import org.apache.commons.configuration2.io.FileHandler;

public class FileConfiguration extends YAMLConfiguration {
	public interface Action { void run() throws Exception; }
	public static void handle(Action action) {
		try {
			action.run();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void set(String path, Object value) { setProperty(path, value); }
	public int getInt(String path) { return getInt(path, 0); }
	/**
	 * Bukkit's save throws IOException; here failures only print a stack trace.
	 */
	public void save(File file) { handle(() -> new FileHandler(this).save(file)); }
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			handle(() -> new FileHandler(config).load(file));
		}
		return config;
	}
}
