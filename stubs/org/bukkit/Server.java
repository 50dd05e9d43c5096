// Stand-in Minecraft server.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private record Task(long due, Runnable task) {}
	private final JavaPlugin plugin;
	private final List<Object> listeners = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private final Map<String, CommandSender> senders = new HashMap<>(Map.of("console", new ConsoleCommandSender()));
	private long ticks;

	/**
	 * Bukkit's Server has no such constructor; this one reads plugin.yml, builds the main class
	 * and enables it.
	 */
	public Server(File pluginsFolder) throws Exception {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			plugin.commands.put((String) name, new Command());
		}
		plugin.onEnable();
	}

	/**
	 * Returns a world for any name; Bukkit gives null for a world that isn't loaded.
	 */
	public World getWorld(String name) { return new World(name); }
	public void registerEvents(Object listener, Object plugin) { listeners.add(listener); }
	public int scheduleSyncDelayedTask(Object plugin, Runnable task, long delay) {
		tasks.add(new Task(ticks + delay, task));
		return tasks.size();
	}
	/**
	 * An id never handed out throws here, while Bukkit ignores it.
	 */
	public void cancelTask(int id) { tasks.set(id - 1, null); }

	private void callEvent(Object event) throws Exception {
		for (Object listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Handlers run in listener order with no priorities, unlike Bukkit.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public void play(Scanner in) throws Exception {
		while (in.hasNextLine()) {
			String[] word = in.nextLine().split(" ");
			if (word[0].equals("tick")) {
				ticks += Integer.parseInt(word[1]);
				for (int i = 0; i < tasks.size(); i++) {
					Task task = tasks.get(i);
					if (task != null && task.due() <= ticks) {
						cancelTask(i + 1);
						task.task().run();
					}
				}
				continue;
			}
			CommandSender sender = senders.computeIfAbsent(word[0], Player::new);
			switch (word[1]) {
			case "grant" -> sender.permissions.add(word[2]);
			case "move" -> {
				Player player = (Player) sender;
				player.teleport(new Location(getWorld(word[2]), Double.parseDouble(word[3]), Double.parseDouble(word[4]), Double.parseDouble(word[5])));
				callEvent(new PlayerMoveEvent(player));
				System.out.println(word[0] + " is at " + player.getLocation());
			}
			case "damage" -> {
				EntityDamageEvent event = new EntityDamageEvent((Player) sender, EntityDamageEvent.DamageCause.valueOf(word[2]));
				callEvent(event);
				System.out.println(word[0] + (event.cancelled ? " is spared " : " takes ") + word[2] + " damage");
			}
			default -> {
				String label = word[1].replace("/", "");
				Command command = plugin.getCommand(label.toLowerCase());
				command.executor.onCommand(sender, command, label, new String[0]);
			}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		new Server(new File("plugins")).play(new Scanner(System.in));
	}
}
