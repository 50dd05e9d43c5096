// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private Location location = new Location(new World("world"), 0, 64, 0);
	public Player(String name) { super(name); }
	public Location getLocation() { return location; }
	public World getWorld() { return location.world(); }
	/**
	 * Bukkit's teleport returns a boolean.
	 */
	public void teleport(Location location) { this.location = location; }
}
