// Stand-in for the Bukkit API's PlayerAnimationEvent: a player swings an arm.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerAnimationEvent extends Event {
	private final Player player;

	public PlayerAnimationEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
