package tk.evvitro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tk.evvitro.servidor.Servidor;

/** Drives the teleport plugin through the stand-in server's console lines. */
public class TeleportTest {
	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();
	private final ByteArrayOutputStream salida = new ByteArrayOutputStream();
	private Servidor servidor;

	@Before
	public void iniciar() throws Exception {
		servidor = new Servidor(new PrintStream(salida, true, "UTF-8"), carpeta.getRoot(), new File("target/classes"));
	}

	private String correr(String... lineas) throws Exception {
		salida.reset();
		for (String linea : lineas) {
			servidor.linea(linea);
		}
		return salida.toString("UTF-8");
	}

	@Test
	public void setstartPutsTheSpawnOnThePlayersBlock() throws Exception {
		String salida = correr("join Steve", "tp Steve -3.7 64.5 -3.7", "say Steve /setstart", "join Alex", "show Alex");
		assertFalse(salida.contains("Spawn Defined"));
		assertTrue(salida.contains("Alex at world 0.0 64.0 0.0"));
		salida = correr("perm Steve set.spawn", "say Steve /setstart", "join Bob", "show Bob");
		assertTrue(salida.contains("sound ANVIL_USE at world -3.7 64.5 -3.7"));
		assertTrue(salida.contains("[Steve] \u00A7eSpawn Defined"));
		assertTrue(salida.contains("Bob at world -4.0 64.0 -4.0"));
	}

	@Test
	public void startTeleportsToTheSpawnAndLogsEnableAndDisable() throws Exception {
		assertTrue(salida.toString("UTF-8").contains("[Teleport] Activado"));
		String salida = correr("join Steve", "tp Steve 9 9 9", "say Steve /start", "show Steve");
		assertTrue(salida.contains("[Steve] \u00A7eYou have been teleport to spawn"));
		assertTrue(salida.contains("sound ENDERMAN_TELEPORT at world 0.0 64.0 0.0"));
		assertTrue(salida.contains("Steve at world 0.0 64.0 0.0"));
		assertTrue(correr("stop").contains("[Teleport] Desactivado"));
	}
}
