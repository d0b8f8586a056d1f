package tk.evvitro.servidor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** Starts the stand-in server on the module's plugin classes and runs console lines, as a person types them. */
public abstract class ConsolaDePrueba {
	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();
	protected final ByteArrayOutputStream salida = new ByteArrayOutputStream();
	private Servidor servidor;

	@Before
	public void iniciar() throws Exception {
		servidor = new Servidor(new PrintStream(salida, true, "UTF-8"), carpeta.getRoot(), new File("target/classes"));
	}

	/** What the lines printed. */
	protected String correr(String... lineas) throws Exception {
		salida.reset();
		for (String linea : lineas) {
			servidor.linea(linea);
		}
		return salida.toString("UTF-8");
	}

	protected String archivo(String ruta) throws Exception {
		return new String(Files.readAllBytes(new File(carpeta.getRoot(), ruta).toPath()), "UTF-8");
	}
}
