// Stand-in server (stubs/): not a Minecraft server; it plays the host's part for the plugins.
package tk.evvitro.servidor;

import java.util.Arrays;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A chest menu or a player's own inventory: a title and its slots. */
public class Inventario implements PlayerInventory {
	private final String titulo;
	final ItemStack[] casillas;

	Inventario(int tamano, String titulo) {
		this.titulo = titulo;
		casillas = new ItemStack[tamano];
	}

	public String getName() {
		return titulo;
	}

	public void setItem(int index, ItemStack item) {
		casillas[index] = item;
	}

	public void clear() {
		Arrays.fill(casillas, null);
	}

	@Override
	public String toString() {
		StringBuilder texto = new StringBuilder(titulo);
		for (int i = 0; i < casillas.length; i++) {
			if (casillas[i] != null) {
				texto.append("\n  ").append(i).append(": ").append(casillas[i]);
			}
		}
		return texto.toString();
	}
}
