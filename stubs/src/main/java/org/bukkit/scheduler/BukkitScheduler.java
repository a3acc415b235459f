// Stand-in for the Bukkit API's BukkitScheduler: runs delayed tasks on the server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<Runnable> tasks = new ArrayList<Runnable>();
	private final List<Long> dueTicks = new ArrayList<Long>();
	private long currentTick;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(task);
		// Unlike Bukkit, delays below 1 never run.
		dueTicks.add(currentTick + delay);
		return tasks.size();
	}

	public long getCurrentTick() {
		return currentTick;
	}

	// Moves on one tick and runs, in the order they were given, the tasks that are due.
	public void tick() {
		currentTick++;
		for (int i = 0; i < tasks.size(); i++) {
			if (dueTicks.get(i) == currentTick)
				tasks.get(i).run();
		}
	}
}
