// Stand-in for the Minecraft server API, not the server: the host that loads the plugin and runs it.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads plugins, then takes one action a line, each followed by one server tick. Everything is
 * printed to out, each line beginning with the name of the player who is shown it, or console.
 */
public class Server {

	private final File folder;
	private final PrintStream out;
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final CommandSender console;

	/**
	 * A server in folder: each plugin keeps its data in folder/plugins/NAME.
	 */
	public Server(File folder, final PrintStream out) {
		this.folder = folder;
		this.out = out;
		this.console = new CommandSender() {
			@Override
			public void sendMessage(String message) {
				out.println("console " + ChatColor.stripColor(message));
			}
		};
		Bukkit.setServer(this);
	}

	/**
	 * Starts a server in the working folder with the plugin jar given, and reads actions from
	 * standard input until stop.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			server.handle(line);
		}
		server.stop();
	}

	/**
	 * Loads the plugin whose plugin.yml the loader finds: creates its main class, registers the
	 * commands it declares and enables it.
	 */
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		Map<String, PluginCommand> declared = new HashMap<String, PluginCommand>();
		Map<?, ?> names = (Map<?, ?>) description.get("commands");
		for (Object name : names == null ? Collections.emptySet() : names.keySet()) {
			declared.put(name.toString().toLowerCase(), new PluginCommand());
		}
		commands.putAll(declared);
		plugin.init(new File(folder, "plugins/" + description.get("name")), declared);
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	/**
	 * Does one action, then one tick, and waits for the asynchronous tasks. See README.md.
	 */
	public void handle(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].equals("join")) {
				Player player = new Player(words[1], new Location(world, 0, 64, 0), Arrays.asList(words).subList(2, words.length), out);
				players.put(words[1].toLowerCase(), player);
			} else if (words[0].equals("tab") && words.length > 2) {
				// A line that ends in a space completes a new, empty argument.
				List<String> args = new ArrayList<String>(Arrays.asList(words).subList(3, words.length));
				if (line.endsWith(" ")) {
					args.add("");
				}
				complete(player(words[1]), words[2].substring(1), args.toArray(new String[0]));
			} else if (words[0].equals("click") && words.length == 3) {
				click(player(words[1]), Integer.parseInt(words[2]));
			} else if (words[0].equals("close") && words.length == 2) {
				player(words[1]).closeInventory();
			} else if (words[0].equals("inv") && words.length == 2) {
				show(player(words[1]));
			} else if (words[0].equals("kill") && words.length > 1) {
				Player victim = player(words[1]);
				victim.setKiller(words.length > 2 ? player(words[2]) : null);
				pluginManager.callEvent(new PlayerDeathEvent(victim));
			} else if (words.length > 1 && words[1].startsWith("/")) {
				CommandSender sender = words[0].equals("console") ? console : player(words[0]);
				PluginCommand command = command(sender, words[1].substring(1));
				// A command that returns false is taken as misused, and its usage is sent.
				if (command != null && !command.getExecutor().onCommand(sender, command, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length))) {
					// The typed label is sent, while Bukkit sends the usage that plugin.yml
					// declares.
					sender.sendMessage(words[1]);
				}
			} else if (!words[0].isEmpty()) {
				out.println("console unknown action: " + line);
			}
			scheduler.tick();
			scheduler.finishAsync();
		} catch (Exception e) {
			out.println("console error: " + e);
		}
	}

	public Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	public Player getPlayer(String name) {
		// Only an exact name matches, ignoring case, while Bukkit also matches a unique name
		// prefix.
		return players.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	private Player player(String name) {
		Player player = getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException("no player " + name + " online");
		}
		return player;
	}

	private PluginCommand command(CommandSender sender, String label) {
		PluginCommand command = commands.get(label.toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
		}
		return command;
	}

	private void complete(Player player, String label, String[] args) {
		PluginCommand command = command(player, label);
		if (command != null && command.getExecutor() instanceof TabCompleter) {
			List<String> completions = ((TabCompleter) command.getExecutor()).onTabComplete(player, command, label, args);
			player.receive("completions: " + String.join(" ", completions));
		}
	}

	/**
	 * Clicks a slot of the player's open inventory; unless a listener cancels the click, the
	 * player takes the item.
	 */
	private void click(Player player, int slot) {
		Inventory inventory = open(player);
		InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot);
		pluginManager.callEvent(event);
		if (!event.isCancelled() && inventory.getItem(slot) != null) {
			player.receive("takes " + inventory.getItem(slot).getType());
			inventory.setItem(slot, null);
		}
	}

	private void show(Player player) {
		Inventory inventory = open(player);
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				String meta = item.hasItemMeta() ? " " + item.getItemMeta().getDisplayName() + " / " + String.join(" / ", item.getItemMeta().getLore()) : "";
				player.receive("slot " + slot + ": " + item.getType() + meta);
			}
		}
	}

	private Inventory open(Player player) {
		if (player.getOpenInventory() == null) {
			throw new IllegalStateException(player.getName() + " has no inventory open");
		}
		return player.getOpenInventory();
	}
}
