/*
 * Gives every test its own server and plugin. Standard output is swapped for a UTF-8 buffer in
 * @Before and put back in @After, so output() holds only what the current test printed.
 */
package IxlaVio;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;

/**
 * Starts the stand-in server with the plugin loaded from plugin.yml, as the start command does, and
 * keeps what it prints.
 */
public abstract class PluginTestBase {

	/**
	 * The menu's display names in slot order: index i is what slot i shows and what "click i"
	 * should hand out.
	 */
	static final String[] GRANATE_NAMES = {
			ChatColor.AQUA + "C" + ChatColor.RED + "o" + ChatColor.GOLD + "l" + ChatColor.DARK_PURPLE + "o" + ChatColor.DARK_GREEN + "r"
					+ ChatColor.GRAY + " Granate",
			"\u00a72MobDrop\u00a77 Granate", "\u00a72Tool\u00a77 Granate", "\u00a72Material\u00a77 Granate", "\u00a72Food\u00a77 Granate",
			"\u00a72Weapon\u00a77 Granate", "\u00a72Crap\u00a77 Granate", "\u00a72Deco\u00a77 Granate", "\u00a72Redstone\u00a77 Granate" };

	Server server;
	IxlaVio plugin;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream standardOut;

	@Before
	public void startServer() throws Exception {
		standardOut = System.out;
		// Swapped before the server is built, so the plugin's enable lines are captured too.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server();
		plugin = (IxlaVio) server.load();
	}

	@After
	public void restoreOutput() {
		System.setOut(standardOut);
	}

	String output() throws Exception {
		return out.toString("UTF-8");
	}
}
