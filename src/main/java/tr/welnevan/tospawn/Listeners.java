/*
 * On every player move, checks whether the player is at block Y -60 or lower. If so, it teleports
 * them to the spawn saved by setvoidspawn and adds them to the shared Main.koruma list. A delayed
 * task removes them 20 ticks later. While they are listed, fall damage to them is cancelled, so
 * landing after the teleport does not hurt.
 */
package tr.welnevan.tospawn;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class Listeners implements Listener {
	private Main plugin;
	public Listeners(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void sonsuzluk(PlayerMoveEvent e) {
		// The messages and spawn values are read on each move event, so a spawn just set by the
		// command applies at once.
		File lang = new File(plugin.getDataFolder(), "lang.yml");
		FileConfiguration lg = YamlConfiguration.loadConfiguration(lang);
		Player player = e.getPlayer();
		// The stored whole-number coordinates become doubles, so the player lands on a block
		// corner, e.g. X 10 gives 10.0 rather than the block centre 10.5.
		double x = plugin.getConfig().getInt("Spawn.Loc.X");
		double y = plugin.getConfig().getInt("Spawn.Loc.Y");
		double z = plugin.getConfig().getInt("Spawn.Loc.Z");
		String worldName = plugin.getConfig().getString("Spawn.World");
		World world = Bukkit.getServer().getWorld(worldName);

		Location spawn = new Location(world, x, y, z);

		// Compares the floored Y: a player at Y -59.5 floors to -60 and is teleported.
		if (player.getLocation().getBlockY() <= -60) {
			player.teleport(spawn);
			player.sendMessage(Main.color(lg.getString("Messages.teleportedSpawn").replace("&", "§")));
			Main.koruma.add(player);
			// A one-element array lets the anonymous Runnable read the task id, which is assigned
			// only after the Runnable is created. Captured locals must be effectively final.
			int[] voidcancel = new int[1];
			// The delay is 20 ticks, about one second at the normal 20 ticks per second.
			voidcancel[0] = Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				@Override
				public void run() {
					Main.koruma.remove(player);
					Bukkit.getScheduler().cancelTask(voidcancel[0]);
				}
			}, 20);

		}
		
	}
	@EventHandler
	public void onFallDamage(EntityDamageEvent event) {
		// Only FALL damage is cancelled for listed players. Other damage causes still apply.
		if (Main.koruma.contains(event.getEntity())) {
            if (event.getCause() == EntityDamageEvent.DamageCause.FALL) {
                event.setCancelled(true);
            }
        }
        
    }
}
