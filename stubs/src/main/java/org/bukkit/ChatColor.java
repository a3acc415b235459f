// Stand-in for the Bukkit API's ChatColor: only the codes that IxlaVio uses.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), RED('c'), GOLD('6'), DARK_PURPLE('5'), DARK_GREEN('2'), GRAY('7'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
