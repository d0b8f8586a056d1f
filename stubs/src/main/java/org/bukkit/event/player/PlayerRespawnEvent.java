// Stand-in of the Bukkit 1.8.8 API (stubs/): only the members the plugins call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerRespawnEvent extends Event {
	private final Player player;

	public PlayerRespawnEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
