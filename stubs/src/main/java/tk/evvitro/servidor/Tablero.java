// Stand-in server (stubs/): not a Minecraft server; it plays the host's part for the plugins.
package tk.evvitro.servidor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/** A scoreboard; its sidebar shows the lines of the objective in that slot, highest score first. */
public class Tablero implements Scoreboard {
	private final List<Objetivo> objetivos = new ArrayList<Objetivo>();

	public Objective registerNewObjective(String name, String criteria) {
		Objetivo objetivo = new Objetivo();
		objetivos.add(objetivo);
		return objetivo;
	}

	String barraLateral() {
		for (Objetivo objetivo : objetivos) {
			if (objetivo.lugar == DisplaySlot.SIDEBAR) {
				StringBuilder texto = new StringBuilder(objetivo.titulo);
				objetivo.puntos.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
						.forEach(linea -> texto.append("\n  ").append(linea.getValue()).append(" [").append(linea.getKey()).append("]"));
				return texto.toString();
			}
		}
		return "none";
	}

	static class Objetivo implements Objective {
		String titulo;
		DisplaySlot lugar;
		final Map<String, Integer> puntos = new LinkedHashMap<String, Integer>();

		public void setDisplayName(String displayName) {
			titulo = displayName;
		}

		public void setDisplaySlot(DisplaySlot slot) {
			lugar = slot;
		}

		public Score getScore(String entry) {
			return score -> puntos.put(entry, score);
		}
	}
}
