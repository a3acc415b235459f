/*
 * Checks the ixlavio command end to end: after op, Steve typing it opens an 18-slot menu with the
 * granate names in slots 0 to 8 and the gold "Want more Granates?" name in slots 9 to 17. Without
 * op, Steve is refused and gets no window, and the console is told the command is for players.
 */
package IxlaVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.ChatColor;
import org.bukkit.inventory.Inventory;
import org.junit.Test;

public class CommandTest extends PluginTestBase {

	@Test
	public void operatorOpensTheMenu() {
		server.console("op");
		server.console("/ixlavio");

		Inventory menu = server.getPlayer().getOpenInventory();
		assertEquals(ChatColor.RED + "" + ChatColor.BOLD + "IxlaVio", menu.getName());
		assertEquals(18, menu.getSize());
		for (int slot = 0; slot < 9; slot++)
			assertEquals(GRANATE_NAMES[slot], menu.getItem(slot).getItemMeta().getDisplayName());
		for (int slot = 9; slot < 18; slot++)
			assertEquals(ChatColor.GOLD + "Want more Granates?", menu.getItem(slot).getItemMeta().getDisplayName());
	}

	@Test
	public void refusesPlayersWithoutPermissionAndTheConsole() throws Exception {
		server.console("/ixlavio");
		assertTrue(output().contains("[to Steve] No Permissions"));
		assertNull(server.getPlayer().getOpenInventory());

		// A line with no leading slash is dispatched with the console as sender.
		server.console("ixlavio");
		assertTrue(output().contains("Player Only!"));
	}
}
