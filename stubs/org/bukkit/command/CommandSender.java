// Bukkit stand-in.
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

public abstract class CommandSender {
	private final String name;
	public final Set<String> permissions = new HashSet<>();
	protected CommandSender(String name) { this.name = name; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	/**
	 * No op status or permission defaults here.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
}
