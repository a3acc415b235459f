// Stand-in for the Bukkit API's Item: an item stack lying or flying in a world. There are no physics,
// so it stays where it was spawned.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Item {
	private final Location location;
	private final ItemStack stack;
	private Vector velocity = new Vector(0, 0, 0);
	private int pickupDelay;

	public Item(Location location, ItemStack stack) {
		this.location = location.clone();
		this.stack = new ItemStack(stack);
	}

	public Location getLocation() {
		return location.clone();
	}

	public ItemStack getItemStack() {
		return stack;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public int getPickupDelay() {
		return pickupDelay;
	}

	public void setPickupDelay(int delay) {
		pickupDelay = delay;
	}

	public void remove() {
		location.getWorld().getEntities().remove(this);
	}
}
