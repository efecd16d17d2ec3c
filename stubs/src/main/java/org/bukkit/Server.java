// Minecraft server stand-in: runs plug-in jars from console lines.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long now;
	/**
	 * Returns the server itself, where Bukkit returns a separate plugin manager and scheduler.
	 */
	public Server getPluginManager() {
		return this;
	}
	public Server getScheduler() {
		return this;
	}
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}
	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		// Keyed by the task object, so scheduling one task twice moves its due tick instead of
		// running it twice, and no task id is returned as in Bukkit.
		tasks.put(task, now + delay);
	}
	private void call(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Handlers run in registration order with no priority sorting, unlike Bukkit.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}
	private void tick(long ticks) {
		now += ticks;
		for (Runnable task : new ArrayList<>(tasks.keySet())) {
			if (tasks.get(task) <= now) {
				tasks.remove(task);
				task.run();
			}
		}
	}
	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		List<JavaPlugin> plugins = new ArrayList<>();
		for (String arg : args) {
			File jar = new File(arg);
			URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
			Map<String, Object> yml;
			try (InputStream in = loader.findResource("plugin.yml").openStream()) {
				yml = new Yaml().load(in);
			}
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
			plugin.server = server;
			plugin.dataFolder = new File(jar.getParentFile(), (String) yml.get("name"));
			plugin.commands = (Map<String, Map<String, String>>) yml.get("commands");
			plugins.add(plugin);
			plugin.onEnable();
		}
		World world = new World();
		Player player = new Player();
		player.location = new Location(3, 65, 1);
		player.world = world;
		CommandSender console = new CommandSender();
		Arrow arrow = null;
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String line = in.nextLine();
			String[] words = line.split(" ");
			switch (words[0]) {
			case "hold":
				player.setItemInHand(new ItemStack(Material.valueOf(words[1]), Integer.parseInt(words[2])));
				break;
			case "grant":
				player.permissions.add(words[1]);
				break;
			case "shoot":
				arrow = new Arrow() {};
				arrow.location = player.location;
				arrow.world = world;
				arrow.shooter = player;
				server.call(new EntityShootBowEvent(player, arrow));
				world.entities.add(arrow);
				break;
			case "land":
			case "hit":
				arrow.location = new Location(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
				arrow.onGround = true;
				server.call(new ProjectileHitEvent(arrow));
				if (words[0].equals("hit")) {
					LivingEntity mob = new LivingEntity();
					mob.location = arrow.location;
					mob.world = world;
					server.call(new EntityDamageByEntityEvent(arrow, mob));
					world.entities.remove(arrow);
				}
				break;
			case "tick":
				server.tick(Long.parseLong(words[1]));
				break;
			default:
				CommandSender sender = line.startsWith("/") ? player : console;
				String label = words[0].replace("/", "");
				for (JavaPlugin plugin : plugins) {
					Map<String, String> command = plugin.commands.get(label);
					if (command != null && !plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 1, words.length))) {
						sender.sendMessage(command.get("usage").replace("<command>", label));
					}
				}
			}
		}
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}
}
