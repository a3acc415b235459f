// Stand-in for the Bukkit API's Sound: only the sounds that IxlaVio plays.
package org.bukkit;

public enum Sound {
	FIREWORK_LAUNCH, IRONGOLEM_THROW;
}
