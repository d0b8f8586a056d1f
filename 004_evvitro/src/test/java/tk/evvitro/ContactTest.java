/*
 * Checks the contact plugin: each command sends its text from config.yml, and /sreload, with
 * s.reload, rereads the file.
 */
package tk.evvitro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import tk.evvitro.servidor.ConsolaDePrueba;

/** Drives the contact commands plugin through the stand-in server's console lines. */
public class ContactTest extends ConsolaDePrueba {
	@Test
	public void eachCommandSendsItsConfiguredText() throws Exception {
		// The config file exists before any command, so enabling writes it.
		assertTrue(new File(carpeta.getRoot(), "plugins/Contact/config.yml").isFile());
		String salida = correr("join Steve", "say Steve /twitter", "say Steve /contact", "say Steve /skype", "say Steve /staff",
				"say Steve /web", "say Steve /youtube");
		assertTrue(salida.contains("[Steve] Twitter: @LobbyServer\n"));
		assertTrue(salida.contains("[Steve] Contact: contact@example.com\n"));
		assertTrue(salida.contains("[Steve] Skype: lobby.server\n"));
		assertTrue(salida.contains("[Steve] Staff: Admin, Moderator\n"));
		assertTrue(salida.contains("[Steve] Web: www.example.com\n"));
		assertTrue(salida.contains("[Steve] Youtube: youtube.com/LobbyServer\n"));
	}

	@Test
	public void sreloadTakesAnEditInWithItsPermission() throws Exception {
		// Overwriting the file leaves only the Twitter key and replaces its whole text.
		Files.write(new File(carpeta.getRoot(), "plugins/Contact/config.yml").toPath(), "Twitter: '@Edited'\n".getBytes("UTF-8"));
		String salida = correr("join Steve", "say Steve /sreload", "say Steve /twitter");
		// Without s.reload nothing reloads, and /twitter keeps the text loaded on enable.
		assertFalse(salida.contains("reloaded"));
		assertTrue(salida.contains("[Steve] Twitter: @LobbyServer\n"));
		salida = correr("perm Steve s.reload", "say Steve /sreload", "say Steve /twitter", "say Steve /skype");
		assertTrue(salida.contains("Configuration file reloaded!"));
		// After reloading, /twitter sends @Edited with no prefix, so the configured value is the
		// full message, while /skype, missing from the file, still gets its default text.
		assertTrue(salida.contains("[Steve] @Edited\n"));
		assertTrue(salida.contains("[Steve] Skype: lobby.server\n"));
	}
}
