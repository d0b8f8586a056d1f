// Stand-in of the Bukkit 1.8.8 API (stubs/): only the members the plugins call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerLoginEvent extends Event {
	private final Player player;
	private Result result;
	private String kickMessage;

	public PlayerLoginEvent(Player player, Result result, String kickMessage) {
		this.player = player;
		this.result = result;
		this.kickMessage = kickMessage;
	}

	public Player getPlayer() {
		return player;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public Result getResult() {
		return result;
	}

	public void setKickMessage(String message) {
		kickMessage = message;
	}

	public String getKickMessage() {
		return kickMessage;
	}

	public enum Result {
		ALLOWED, KICK_FULL, KICK_WHITELIST
	}
}
