/*
 * Handles the setvoidspawn command. A player with the voidtospawn.setspawn permission has their
 * current block coordinates and world name stored in the plugin config, which the move listener
 * later reads as the teleport target. Console senders and players without the permission only get
 * a message.
 */
package tr.welnevan.tospawn;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor{
	private Main plugin;
	protected Commands(Main plugin) {
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender,Command cmd, String label, String[] args) {
		// lang.yml is read from disk again on every command, so edited messages take effect
		// without a reload.
		File lang = new File(plugin.getDataFolder(), "lang.yml");
		FileConfiguration lg = YamlConfiguration.loadConfiguration(lang);
		if (label.equalsIgnoreCase("setvoidspawn")) {
			if(!(sender instanceof Player)) {
				sender.sendMessage(Main.color(lg.getString("Messages.consoleError").replace("&", "§")));
			}
			else {
				Player player = (Player) sender;
				if(sender.hasPermission("voidtospawn.setspawn")) {
			// Block coordinates are floored whole numbers, e.g. standing at X 10.7 saves 10 and X
			// -0.5 saves -1. saveConfig below writes them to config.yml so they survive a restart.
			plugin.getConfig().set("Spawn.Loc.X", player.getLocation().getBlockX());
			plugin.getConfig().set("Spawn.Loc.Y", player.getLocation().getBlockY());
			plugin.getConfig().set("Spawn.Loc.Z", player.getLocation().getBlockZ());
			plugin.getConfig().set("Spawn.World", player.getWorld().getName());
			plugin.saveConfig();
			player.sendMessage(Main.color(lg.getString("Messages.locationSaved").replace("&", "§")));
				}
				else {
					player.sendMessage(Main.color(lg.getString("Messages.noPerm").replace("&", "§")));
				}
		}
		}
		// Returning true in every case means Bukkit never prints the command's usage text.
		return true;
	}
	
}
