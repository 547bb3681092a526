// Stand-in for the Bukkit server: loads the plug-in named by plugin.yml on the classpath and plays
// console lines (see README.md); it is also the plug-in's plugin manager and scheduler.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PrintStream out;
	private final CommandSender console;
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, Material> world = new HashMap<>();
	private final Map<Long, List<Runnable>> tasks = new HashMap<>();
	private long tick;

	public Server(PrintStream out) {
		this.out = out;
		console = new CommandSender("console", null, out);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		server.load(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.run(line);
			} catch (Exception e) {
				System.out.println("Error: " + e);
			}
		}
	}

	/** Makes the main class of plugin.yml, with its data folder in pluginsFolder, and enables it. */
	public void load(File pluginsFolder) throws Exception {
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		((Map<String, Map<String, String>>) description.get("commands"))
				.forEach((name, command) -> commands.put(name, new Command(name, command.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
		out.println("Enabled " + description.get("name") + " " + description.get("version"));
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public Server getPluginManager() {
		return this;
	}

	public Server getScheduler() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/** A delay under one tick runs on the next tick. */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		// Returns no task id, unlike Bukkit's scheduler, which returns one.
		tasks.computeIfAbsent(tick + Math.max(delay, 1), due -> new ArrayList<>()).add(task);
	}

	private void fire(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Handlers run in the order their listeners were registered, with no event
				// priorities, unlike Bukkit, which orders handlers by priority.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	/** Plays one console line. */
	public void run(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
		case "":
			break;
		case "join":
			Player player = new Player(words[1], Arrays.asList(words).subList(2, words.length), out);
			players.put(words[1], player);
			fire(new PlayerJoinEvent(player));
			break;
		case "move":
			fire(new PlayerMoveEvent(players.get(words[1]), location(words, 2)));
			break;
		case "block":
			Block block = location(words, 1).getBlock();
			if (words.length > 4) {
				block.setType(Material.valueOf(words[4]));
			}
			out.println(words[1] + " " + words[2] + " " + words[3] + " " + block.getType());
			break;
		case "tick":
			for (int i = Integer.parseInt(words[1]); i > 0; i--) {
				List<Runnable> due = tasks.remove(++tick);
				if (due != null) {
					due.forEach(Runnable::run);
				}
			}
			break;
		default:
			int at = words[0].startsWith("/") ? 0 : 1;
			Command command = commands.get(words[at].substring(1).toLowerCase());
			if (command == null || !words[at].startsWith("/")) {
				out.println("Unknown command: " + line);
			} else {
				command.execute(at == 0 ? console : players.get(words[0]), words[at].substring(1),
						Arrays.copyOfRange(words, at + 1, words.length));
			}
		}
	}

	private Location location(String[] words, int from) {
		return new Location(world, Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]),
				Double.parseDouble(words[from + 2]));
	}
}
