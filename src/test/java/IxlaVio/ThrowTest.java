/*
 * Checks what a swing does with a granate from the menu in hand. One granate is thrown as an item
 * with the largest pickup delay, and 60 ticks later 30 items drawn from that granate's list stand
 * in its place. Each test first makes Steve an operator and opens the menu, then drives clicks,
 * swings and ticks as console lines.
 */
package IxlaVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

public class ThrowTest extends PluginTestBase {

	// What each granate, in menu order, may burst into.
	static final String[] BURST_LISTS = { "INK_SACK", "ROTTEN_FLESH STRING SPIDER_EYE BONE SULPHUR ARROW ENDER_PEARL",
			"WOOD_AXE WOOD_HOE WOOD_SPADE WOOD_PICKAXE STONE_AXE STONE_HOE STONE_SPADE STONE_PICKAXE IRON_AXE IRON_HOE IRON_SPADE"
					+ " IRON_PICKAXE DIAMOND_AXE DIAMOND_HOE DIAMOND_SPADE DIAMOND_PICKAXE",
			"COAL INK_SACK IRON_INGOT GOLD_INGOT DIAMOND",
			"APPLE MELON BREAD CARROT_ITEM BAKED_POTATO COOKED_FISH COOKED_CHICKEN COOKED_BEEF PUMPKIN_PIE MUSHROOM_SOUP COOKIE CAKE"
					+ " GOLDEN_APPLE GOLDEN_CARROT",
			"ARROW WOOD_SWORD BOW STONE_SWORD IRON_SWORD DIAMOND_SWORD", "DIRT COBBLESTONE STONE WOOD",
			"FLOWER_POT_ITEM BED ITEM_FRAME PAINTING BOOKSHELF BREWING_STAND_ITEM JACK_O_LANTERN CHEST GLOWSTONE SIGN FURNACE JUKEBOX",
			"REDSTONE DISPENSER DROPPER HOPPER DIODE PISTON_BASE" };

	List<Item> entities;

	@Before
	public void openMenu() {
		server.console("op");
		server.console("/ixlavio");
		// The world's own list, so later drops and removals show here without fetching it again.
		entities = server.getWorld().getEntities();
	}

	@Test
	public void throwsOneAndBurstsIntoThirtyItemsAfterSixtyTicks() {
		server.console("click 3");
		server.console("click 3");
		// Two clicks stacked two granates in slot 0, and one swing throws one and leaves one in
		// hand.
		server.console("swing");
		assertEquals(1, server.getPlayer().getItemInHand().getAmount());
		assertEquals(1, entities.size());
		assertEquals(Integer.MAX_VALUE, entities.get(0).getPickupDelay());
		// Steve has yaw 0 and pitch 0, so his direction is (0, 0, 1) and all of the 1.6 speed is
		// on z.
		assertEquals(1.6, entities.get(0).getVelocity().getZ(), 1e-9);

		// At tick 59 only the thrown item exists; at tick 60 the count is 30, not 31, so the
		// thrown item is gone and 30 drops took its place.
		server.console("wait 59");
		assertEquals(1, entities.size());
		server.console("wait 1");
		assertEquals(30, entities.size());
		for (Item item : entities) {
			ItemStack stack = item.getItemStack();
			assertTrue(stack.toString(), (" " + BURST_LISTS[3] + " ").contains(" " + stack.getType() + " "));
			assertTrue(stack.getType() != Material.INK_SACK || stack.getDurability() == 4);
			assertFalse(stack.hasItemMeta());
		}
	}

	@Test
	public void lastGranateEmptiesTheHand() {
		server.console("click 0");
		server.console("swing");
		assertEquals(Material.AIR, server.getPlayer().getItemInHand().getType());
	}

	@Test
	public void eachGranateBurstsIntoItsOwnList() {
		for (int granate = 0; granate < 9; granate++) {
			// The list is kept across rounds, so it is emptied first to count only this granate's
			// drops.
			entities.clear();
			server.console("click " + granate);
			server.console("swing");
			server.console("wait 60");
			assertEquals(GRANATE_NAMES[granate], 30, entities.size());
			for (Item item : entities)
				assertTrue(GRANATE_NAMES[granate] + " gave " + item.getItemStack(),
						(" " + BURST_LISTS[granate] + " ").contains(" " + item.getItemStack().getType() + " "));
		}
	}

	@Test
	public void emptyHandAndUnnamedItemsAreIgnored() {
		// No click has run, so the hand is empty (AIR) and the swing must stay uncancelled.
		PlayerAnimationEvent swing = new PlayerAnimationEvent(server.getPlayer());
		server.getPluginManager().callEvent(swing);
		assertFalse(swing.isCancelled());

		ItemStack unnamed = new ItemStack(Material.STICK, 1);
		// This gives the stick a meta with no display name, so it is unnamed though hasItemMeta is
		// true.
		unnamed.setItemMeta(unnamed.getItemMeta());
		server.getPlayer().getInventory().setItemInHand(unnamed);
		swing = new PlayerAnimationEvent(server.getPlayer());
		server.getPluginManager().callEvent(swing);
		assertFalse(swing.isCancelled());
		assertTrue(entities.isEmpty());
	}
}
