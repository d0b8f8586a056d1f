// Stand-in of the Bukkit 1.8.8 API (stubs/): only the members the plugins call.
package org.bukkit.scoreboard;

public interface Objective {
	void setDisplayName(String displayName);

	void setDisplaySlot(DisplaySlot slot);

	Score getScore(String entry);
}
