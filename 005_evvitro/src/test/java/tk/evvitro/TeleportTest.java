/*
 * Checks the teleport plugin: /setstart, with set.spawn, moves the world spawn to the player's
 * block, and /start sends a player there.
 */
package tk.evvitro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import tk.evvitro.servidor.ConsolaDePrueba;

/** Drives the teleport plugin through the stand-in server's console lines. */
public class TeleportTest extends ConsolaDePrueba {
	@Test
	public void setstartPutsTheSpawnOnThePlayersBlock() throws Exception {
		// Without set.spawn the spawn stays at 0 64 0, where Alex joins.
		String salida = correr("join Steve", "tp Steve -3.7 64.5 -3.7", "say Steve /setstart", "join Alex", "show Alex");
		assertFalse(salida.contains("Spawn Defined"));
		assertTrue(salida.contains("Alex at world 0.0 64.0 0.0"));
		salida = correr("perm Steve set.spawn", "say Steve /setstart", "join Bob", "show Bob");
		// The sound plays at the exact spot, but the spawn is the floored block, so -3.7 becomes
		// -4.
		assertTrue(salida.contains("sound ANVIL_USE at world -3.7 64.5 -3.7"));
		assertTrue(salida.contains("[Steve] \u00A7eSpawn Defined"));
		assertTrue(salida.contains("Bob at world -4.0 64.0 -4.0"));
	}

	@Test
	public void startTeleportsToTheSpawnAndLogsEnableAndDisable() throws Exception {
		// Enabling happened before this line, so its log line is read from the salida field.
		assertTrue(salida.toString("UTF-8").contains("[Teleport] Activado"));
		String salida = correr("join Steve", "tp Steve 9 9 9", "say Steve /start", "show Steve");
		assertTrue(salida.contains("[Steve] \u00A7eYou have been teleport to spawn"));
		assertTrue(salida.contains("sound ENDERMAN_TELEPORT at world 0.0 64.0 0.0"));
		assertTrue(salida.contains("Steve at world 0.0 64.0 0.0"));
		assertTrue(correr("stop").contains("[Teleport] Desactivado"));
	}
}
