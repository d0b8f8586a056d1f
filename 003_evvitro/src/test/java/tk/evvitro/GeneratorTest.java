/*
 * Checks the items generator plugin: each spot is set under its own permission and saved as block
 * coordinates, and every twenty ticks one item of each kind drops at its spot.
 */
package tk.evvitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import tk.evvitro.servidor.ConsolaDePrueba;

/** Drives the items generator plugin through the stand-in server's console lines. */
public class GeneratorTest extends ConsolaDePrueba {
	@Test
	public void generatorSavesEachSpotUnderItsOwnPermission() throws Exception {
		assertTrue(correr("join Steve", "say Steve /generator").contains("No permission"));
		assertTrue(correr("perm Steve generator.command", "say Steve /generator").contains("Items Generator"));
		assertTrue(correr("tp Steve 10.7 64 -3.2", "say Steve /generator setgold").contains("No permission"));
		assertTrue(correr("perm Steve generator.gold", "say Steve /generator setgold").contains("Spawn Gold Defined"));
		// Standing at 10.7 64 -3.2 saves X 10, Y 64 and Z -4, the floors of the coordinates.
		assertTrue(archivo("plugins/ItemsGenerator/config.yml").contains("world: world\nGold:\n  X: 10\n  Y: 64\n  Z: -4\n"));
	}

	@Test
	public void everyTwentyTicksEachItemDropsAtItsSpot() throws Exception {
		correr("join Steve", "perm Steve generator.diamond", "tp Steve 5 70 5", "say Steve /generator setdiamond");
		String salida = correr("tick 20", "entities");
		// Spots never set drop at 0.0 0.0 0.0; after a second twenty ticks the five items have
		// doubled to ten.
		assertTrue(salida.contains("Item IRON_INGOT at world 0.0 0.0 0.0 yaw"));
		assertTrue(salida.contains("Item GOLD_INGOT at world 0.0 0.0 0.0 yaw"));
		assertTrue(salida.contains("Item DIAMOND at world 5.0 70.0 5.0 yaw"));
		assertTrue(salida.contains("Item REDSTONE at world 0.0 0.0 0.0 yaw"));
		assertTrue(salida.contains("Item COAL at world 0.0 0.0 0.0 yaw"));
		assertEquals(10, correr("tick 20", "entities").split("Item ").length - 1);
	}
}
