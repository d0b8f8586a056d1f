// Stand-in of the Bukkit 1.8.8 API (stubs/): only the members the plugins call.
package org.bukkit;

public enum ChatColor {
	BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), BLUE('9'), GREEN('a'),
	AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), BOLD('l');

	private final String code;

	ChatColor(char code) {
		this.code = "\u00A7" + code;
	}

	@Override
	public String toString() {
		return code;
	}
}
