// Stand-in for the Bukkit API's Effect: only the effect that IxlaVio plays.
package org.bukkit;

public enum Effect {
	MOBSPAWNER_FLAMES;
}
