// Stand-in for the Bukkit API's Inventory: a titled row of slots.
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] slots;
	private final String name;

	public Inventory(int size, String name) {
		slots = new ItemStack[size];
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return slots.length;
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	// Stores copies: tops up similar stacks to 64, then fills the first empty slots. What does not fit
	// is lost.
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (int slot = 0; slot < slots.length && left > 0; slot++) {
				if (slots[slot] != null && slots[slot].isSimilar(item)) {
					// Every material stacks to 64 here; Bukkit uses each material's own maximum.
					int added = Math.min(left, 64 - slots[slot].getAmount());
					slots[slot].setAmount(slots[slot].getAmount() + added);
					left -= added;
				}
			}
			for (int slot = 0; slot < slots.length && left > 0; slot++) {
				if (slots[slot] == null) {
					slots[slot] = new ItemStack(item);
					slots[slot].setAmount(Math.min(left, 64));
					left -= slots[slot].getAmount();
				}
			}
		}
	}

	// The title and, a line each, the slots that hold an item.
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("\"" + name + "\", " + slots.length + " slots");
		for (int slot = 0; slot < slots.length; slot++) {
			if (slots[slot] != null)
				text.append("\n  ").append(slot).append(": ").append(slots[slot]);
		}
		return text.toString();
	}
}
