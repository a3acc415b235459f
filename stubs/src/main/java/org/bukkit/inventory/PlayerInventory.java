// Stand-in for the Bukkit API's PlayerInventory: 36 slots, of which one hotbar slot (0 to 8) is in hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
	private int heldSlot;

	public PlayerInventory() {
		super(36, "Inventory");
	}

	public int getHeldItemSlot() {
		return heldSlot;
	}

	public void setHeldItemSlot(int slot) {
		if (slot < 0 || slot > 8)
			throw new IllegalArgumentException("hotbar slots are 0 to 8");
		heldSlot = slot;
	}

	// The stack itself, so that a change to it shows in the inventory; AIR with no meta when the slot is empty.
	public ItemStack getItemInHand() {
		ItemStack item = getItem(heldSlot);
		return item == null ? new ItemStack(Material.AIR, 0) : item;
	}

	public void setItemInHand(ItemStack item) {
		setItem(heldSlot, item);
	}
}
