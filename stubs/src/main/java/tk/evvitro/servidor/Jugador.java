// Stand-in server (stubs/): not a Minecraft server; it plays the host's part for the plugins.
package tk.evvitro.servidor;

import java.util.Set;
import java.util.TreeSet;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/** A player, known by name from the first line that names them, with their permission nodes. */
public class Jugador extends Ente implements Player {
	private final Servidor servidor;
	private final Set<String> permisos = new TreeSet<String>();
	final Inventario inventario = new Inventario(36, "container.inventory");
	Inventario abierto;
	boolean conectado;
	int mano;
	int comida = 20;
	GameMode modo = GameMode.SURVIVAL;
	Tablero tablero;

	Jugador(Servidor servidor, int id, String nombre, Mundo mundo) {
		super(id, "Player", mundo.getSpawnLocation());
		this.servidor = servidor;
		setCustomName(nombre);
	}

	public Set<String> getPermisos() {
		return permisos;
	}

	public String getName() {
		return nombre;
	}

	public void sendMessage(String message) {
		servidor.imprimir("[" + nombre + "] " + message);
	}

	/**
	 * Only nodes in permisos count; Bukkit also grants a node whose declared default covers the
	 * player, such as one granted to ops.
	 */
	public boolean hasPermission(String name) {
		return permisos.contains(name);
	}

	public PlayerInventory getInventory() {
		return inventario;
	}

	public ItemStack getItemInHand() {
		ItemStack item = inventario.casillas[mano];
		return item == null ? new ItemStack(Material.AIR, 0) : item;
	}

	public InventoryView openInventory(Inventory inventory) {
		abierto = (Inventario) inventory;
		servidor.imprimir(nombre + " opens " + inventory.getName());
		return new InventoryView() {
		};
	}

	public void closeInventory() {
		if (abierto != null) {
			servidor.imprimir(nombre + " closes " + abierto.getName());
		}
		abierto = null;
	}

	public void setGameMode(GameMode mode) {
		modo = mode;
	}

	public Player getPlayer() {
		return this;
	}

	public boolean performCommand(String command) {
		return servidor.comando(this, command);
	}

	public void setFoodLevel(int value) {
		comida = value;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		tablero = (Tablero) scoreboard;
	}

	@Override
	public String toString() {
		return nombre + " at " + ubicacion + "\nhealth " + vida + ", food " + comida + ", game mode " + modo + ", holding slot " + mano
				+ "\ninventory " + inventario + "\nopen inventory " + (abierto == null ? "none" : abierto.toString())
				+ "\nsidebar " + (tablero == null ? "none" : tablero.barraLateral()) + "\npermissions " + permisos;
	}
}
