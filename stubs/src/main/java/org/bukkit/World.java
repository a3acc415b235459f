// Stand-in for the Bukkit API's World: keeps the item entities dropped in it and prints what happens.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
	private final String name;
	private final List<Item> entities = new ArrayList<Item>();

	public World(String name) {
		this.name = name;
	}

	public List<Item> getEntities() {
		return entities;
	}

	public Item dropItem(Location location, ItemStack item) {
		Item entity = new Item(location, item);
		entities.add(entity);
		System.out.println("[" + name + "] drop " + item.getType() + (item.getDurability() == 0 ? "" : ":" + item.getDurability())
				+ " at " + location);
		return entity;
	}

	public void playEffect(Location location, Effect effect, int data) {
		System.out.println("[" + name + "] effect " + effect + " at " + location);
	}

	/**
	 * Only prints a line in this stub, as playEffect does; Bukkit plays the sound for players
	 * nearby.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("[" + name + "] sound " + sound + " at " + location);
	}
}
