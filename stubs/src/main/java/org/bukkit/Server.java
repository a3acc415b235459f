// Stand-in for a Bukkit server: loads the plugin that plugin.yml names, with one world and one player
// online, and takes console lines from standard input until "stop". A line that starts with a slash is
// typed by the player; op and deop set the player's operator status; click N, inv, hold N, swing and
// wait N act for the player and the server's ticks; any other line is a command run by the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final World world = new World("world");
	private final Player player = new Player("Steve", new Location(world, 0, 64, 0));
	private final CommandSender console = new CommandSender("CONSOLE");
	private Map<String, Object> commands;
	private JavaPlugin plugin;

	public Server() {
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load();
		server.run(new BufferedReader(new InputStreamReader(System.in, "UTF-8")));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public World getWorld() {
		return world;
	}

	public Player getPlayer() {
		return player;
	}

	// Creates the class that plugin.yml's main names, and enables it.
	@SuppressWarnings("unchecked")
	public JavaPlugin load() throws Exception {
		Map<String, Object> description;
		InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml");
		try {
			description = (Map<String, Object>) new Yaml().load(in);
		} finally {
			in.close();
		}
		commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this, (String) description.get("name"));
		// Bukkit calls onLoad before onEnable; this stub does not.
		plugin.onEnable();
		return plugin;
	}

	// Runs console lines until "stop" or the end of input, then disables the plugin.
	public void run(BufferedReader in) throws IOException {
		String line;
		while ((line = in.readLine()) != null && !(line = line.trim()).equals("stop")) {
			try {
				if (!line.isEmpty())
					console(line);
			} catch (IllegalArgumentException e) {
				System.out.println("Not a slot or a number of ticks: " + e.getMessage());
			}
		}
		// Bukkit's disable also unregisters listeners and cancels tasks; here only onDisable runs.
		plugin.onDisable();
	}

	public void console(String line) {
		String[] words = line.split(" +");
		if (line.startsWith("/")) {
			dispatchCommand(player, line.substring(1));
		} else if (line.equals("op") || line.equals("deop")) {
			player.setOp(line.equals("op"));
			System.out.println(player.getName() + (player.isOp() ? " is now an operator" : " is no operator now"));
		} else if (words[0].equals("click") && words.length == 2) {
			Inventory open = player.getOpenInventory();
			if (open == null) {
				System.out.println(player.getName() + " has no inventory open");
				return;
			}
			int slot = Integer.parseInt(words[1]);
			InventoryClickEvent event = new InventoryClickEvent(player, open, slot >= 0 && slot < open.getSize() ? open.getItem(slot) : null);
			pluginManager.callEvent(event);
			System.out.println("click " + slot + (event.isCancelled() ? " cancelled" : " not cancelled"));
		} else if (line.equals("inv")) {
			System.out.println("[" + player.getName() + "'s inventory] " + player.getInventory() + "\n  in hand: slot "
					+ player.getInventory().getHeldItemSlot());
		} else if (words[0].equals("hold") && words.length == 2) {
			player.getInventory().setHeldItemSlot(Integer.parseInt(words[1]));
			System.out.println(player.getName() + " holds slot " + words[1] + ": " + player.getItemInHand());
		} else if (line.equals("swing")) {
			PlayerAnimationEvent event = new PlayerAnimationEvent(player);
			pluginManager.callEvent(event);
			System.out.println("swing" + (event.isCancelled() ? " cancelled" : " not cancelled") + ", in hand: " + player.getItemInHand());
		} else if (words[0].equals("wait") && words.length == 2) {
			for (int ticks = Integer.parseInt(words[1]); ticks > 0; ticks--)
				scheduler.tick();
			System.out.println("tick " + scheduler.getCurrentTick());
		} else {
			dispatchCommand(console, line);
		}
	}

	// Hands a command that plugin.yml names to the plugin, with the label lowercased.
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		String label = words[0].toLowerCase();
		if (commands == null || !commands.containsKey(label)) {
			sender.sendMessage("Unknown command");
			return false;
		}
		// Unlike Bukkit: no aliases, no permission check from plugin.yml, and no usage message
		// when onCommand gives false.
		return plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 1, words.length));
	}
}
