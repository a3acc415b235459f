/*
 * Checks clicks on the menu that the @Before opens for an operator. A granate icon gives a stick
 * bearing the granate's name and the click is cancelled, and other clicks in the menu are also
 * cancelled. Clicks in another inventory are left alone and give nothing, and registering the
 * listeners a second time makes one click give two.
 */
package IxlaVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

public class MenuClickTest extends PluginTestBase {

	@Before
	public void openMenu() {
		server.console("op");
		server.console("/ixlavio");
	}

	@Test
	public void clickGivesTheGranateAndKeepsTheIcon() throws Exception {
		server.console("click 2");
		ItemStack tool = server.getPlayer().getInventory().getItem(0);
		assertEquals(Material.STICK, tool.getType());
		assertEquals(GRANATE_NAMES[2], tool.getItemMeta().getDisplayName());
		assertTrue(output().contains("click 2 cancelled"));

		server.console("click 2");
		// tool is the slot 0 stack object itself, so the second gift raising it to 2 shows through
		// it, while plugin.ToolGranate still has amount 1.
		assertEquals(2, tool.getAmount());
		assertEquals(1, plugin.ToolGranate.getAmount());
	}

	@Test
	public void signOutsideAndOtherInventoriesGiveNothing() {
		// Slot 9 holds a "Want more Granates?" item, and -999 is a click outside the window, built
		// with a null item.
		for (int slot : new int[] { 9, -999 }) {
			InventoryClickEvent click = new InventoryClickEvent(server.getPlayer(), IxlaVio.GranatesInv,
					slot < 0 ? null : IxlaVio.GranatesInv.getItem(slot));
			server.getPluginManager().callEvent(click);
			assertTrue(click.isCancelled());
		}

		Inventory chest = new Inventory(18, "Chest");
		chest.setItem(0, IxlaVio.GranatesInv.getItem(0));
		InventoryClickEvent click = new InventoryClickEvent(server.getPlayer(), chest, chest.getItem(0));
		server.getPluginManager().callEvent(click);
		assertFalse(click.isCancelled());
		assertNull(server.getPlayer().getInventory().getItem(0));
	}

	@Test
	public void foodIconShowsTheFoodLore() {
		assertEquals(plugin.FoodGranate.getItemMeta().getLore(), IxlaVio.GranatesInv.getItem(4).getItemMeta().getLore());
	}

	@Test
	public void listenersRegistersTheHandlersOnceMore() {
		plugin.Listeners(plugin);
		server.console("click 0");
		assertEquals(2, server.getPlayer().getInventory().getItem(0).getAmount());
	}
}
