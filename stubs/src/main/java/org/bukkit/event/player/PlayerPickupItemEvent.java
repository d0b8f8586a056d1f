// Stand-in of the Bukkit 1.8.8 API (stubs/): only the members the plugins call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerPickupItemEvent extends PlayerEvent implements Cancellable {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	public PlayerPickupItemEvent(Player player) {
		super(player);
	}
}
