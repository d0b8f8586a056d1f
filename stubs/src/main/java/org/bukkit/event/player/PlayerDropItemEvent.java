// Stand-in of the Bukkit 1.8.8 API (stubs/): only the members the plugins call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class PlayerDropItemEvent extends Event implements Cancellable {
	private final Player player;
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	public PlayerDropItemEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
