// Stand-in of the PermissionsEx plugin (stubs/): only the members the lobby plugin calls.
package ru.tehkode.permissions;

import org.bukkit.entity.Player;

import tk.evvitro.servidor.Jugador;

/** Changes the nodes of the stand-in server's player at once, so hasPermission answers with them. */
public class PermissionUser {
	private final Jugador player;

	public PermissionUser(Player player) {
		this.player = (Jugador) player;
	}

	public void addPermission(String permission) {
		player.getPermisos().add(permission);
	}

	public void removePermission(String permission) {
		player.getPermisos().remove(permission);
	}
}
