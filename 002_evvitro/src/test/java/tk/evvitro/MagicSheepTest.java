/*
 * Checks the magic sheep plugin through console lines: /magic needs magic.command, summoning needs
 * magic.sheep, and each summoned sheep steps through colour, name and particle every fifteen ticks
 * while ignoring damage.
 */
package tk.evvitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Sheep;
import org.junit.Test;

import tk.evvitro.servidor.ConsolaDePrueba;

/** Drives the magic sheep plugin through the stand-in server's console lines. */
public class MagicSheepTest extends ConsolaDePrueba {
	@Test
	public void magicNeedsItsPermissions() throws Exception {
		assertTrue(correr("join Steve", "say Steve /magic").contains("No permission"));
		assertTrue(correr("perm Steve magic.command", "say Steve /magic").contains("Usa /magic setsheep"));
		// magic.command alone shows the usage but summons no sheep.
		assertFalse(correr("say Steve /magic setsheep", "entities").contains("Sheep"));
	}

	@Test
	public void sheepCyclesThroughFiveColoursEveryFifteenTicks() throws Exception {
		String salida = correr("join Steve", "perm Steve magic.sheep", "say Steve /magic setsheep", "entities");
		assertTrue(salida.contains("Summoned!"));
		assertTrue(salida.contains("Sheep name=null baby=false health=20.0 effects=[SLOW amplifier 100000 for 10000000 ticks]"));
		// pasos holds triples of particle, name and colour, one per fifteen ticks: five steps,
		// then the cycle restarts at BLUE with the large explosion, which only the first step
		// plays.
		String[] pasos = { "EXPLOSION_LARGE", "\u00A7aMagic Sheep", "BLUE", "PARTICLE_SMOKE", "\u00A7bMagic Sheep", "RED",
				"PARTICLE_SMOKE", "\u00A76Magic Sheep", "BROWN", "PARTICLE_SMOKE", "\u00A7cMagic Sheep", "GREEN",
				"PARTICLE_SMOKE", "\u00A7dMagic Sheep", "MAGENTA", "EXPLOSION_LARGE", "\u00A7aMagic Sheep", "BLUE" };
		for (int i = 0; i < pasos.length; i += 3) {
			salida = correr("tick 15", "entities");
			// startsWith and endsWith require the particle to be the first output of the tick and
			// the sheep's colour to end the entity list.
			assertTrue(salida, salida.startsWith("effect " + pasos[i] + " at world 0.0 66.0 0.0"));
			assertTrue(salida, salida.contains("name=" + pasos[i + 1]) && salida.endsWith("color=" + pasos[i + 2] + "\n"));
		}
	}

	@Test
	public void twoSheepEachCycleFromBlue() throws Exception {
		String salida = correr("join Steve", "perm Steve magic.sheep", "say Steve /magic setsheep", "say Steve /magic setsheep", "tick 1", "entities");
		assertEquals(2, salida.split("color=BLUE").length - 1);
	}

	@Test
	public void onlyMagicSheepTakeNoDamage() throws Exception {
		correr("join Steve", "perm Steve magic.sheep", "say Steve /magic setsheep");
		// Entity 2 is the summoned sheep and takes no damage; a sheep spawned directly as entity 3
		// does take it, 20 minus 5 leaving 15.
		assertTrue(correr("damage 2 5").contains("damage cancelled"));
		World world = Bukkit.getWorld("world");
		world.spawn(world.getSpawnLocation(), Sheep.class);
		assertTrue(correr("damage 3 5").contains("3 health 15.0"));
	}
}
