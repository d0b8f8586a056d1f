// Stand-in of the Bukkit 1.8.8 API (stubs/): only the members the plugins call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {
	private Result result;
	private String kickMessage;

	public PlayerLoginEvent(Player player, Result result, String kickMessage) {
		super(player);
		this.result = result;
		this.kickMessage = kickMessage;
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

	/**
	 * Bukkit's Result also has KICK_BANNED and KICK_OTHER, which this stub lacks.
	 */
	public enum Result {
		ALLOWED, KICK_FULL, KICK_WHITELIST
	}
}
