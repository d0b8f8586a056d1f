// Stand-in of the Bukkit 1.8.8 API (stubs/): only the members the plugins call.
package org.bukkit.entity;

import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity {
	Player getPlayer();

	boolean performCommand(String command);

	void setFoodLevel(int value);

	void setScoreboard(Scoreboard scoreboard);
}
