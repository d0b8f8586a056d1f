// Stand-in server (stubs/): not a Minecraft server; it plays the host's part for the plugins.
package tk.evvitro.servidor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Item;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Wolf;
import org.bukkit.inventory.ItemStack;

/** The world: its spawn, its entities and dropped items, and the signs placed in it. */
public class Mundo implements World {
	private final Servidor servidor;
	private final String nombre;
	private Location spawn;
	final List<Ente> entes = new ArrayList<Ente>();
	final Map<String, String[]> carteles = new HashMap<String, String[]>();

	Mundo(Servidor servidor, String nombre) {
		this.servidor = servidor;
		this.nombre = nombre;
		spawn = new Location(this, 0, 64, 0);
	}

	public String getName() {
		return nombre;
	}

	/**
	 * Only wolves, cows, horses and sheep can be spawned; any other class throws
	 * IllegalArgumentException, where Bukkit spawns most entity classes.
	 */
	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		int id = servidor.nuevoId();
		Ente ente = clazz == Wolf.class ? new Ente.Lobo(id, location) : clazz == Cow.class ? new Ente.Vaca(id, location)
				: clazz == Horse.class ? new Ente.Caballo(id, location) : clazz == Sheep.class ? new Ente.Oveja(id, location) : null;
		if (ente == null) {
			throw new IllegalArgumentException("Cannot spawn " + clazz.getSimpleName());
		}
		entes.add(ente);
		return clazz.cast(ente);
	}

	/**
	 * The item lies exactly at the location given; Bukkit's dropItemNaturally adds a small random
	 * offset.
	 */
	public Item dropItemNaturally(Location location, ItemStack item) {
		Ente.Objeto objeto = new Ente.Objeto(servidor.nuevoId(), location, item);
		entes.add(objeto);
		return objeto;
	}

	public boolean setSpawnLocation(int x, int y, int z) {
		spawn = new Location(this, x, y, z);
		return true;
	}

	public Location getSpawnLocation() {
		return Ente.copia(spawn);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		servidor.imprimir("sound " + sound + " at " + location + " volume " + volume + " pitch " + pitch);
	}

	public Spigot spigot() {
		return new Spigot() {
			@Override
			public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
					float offsetZ, float speed, int particleCount, int radius) {
				servidor.imprimir("effect " + effect + " at " + location + " offset " + offsetX + " " + offsetY + " " + offsetZ
						+ " speed " + speed + " count " + particleCount + " radius " + radius);
			}
		};
	}

	/** The state of the block at x y z: a sign when one was placed there. */
	BlockState estado(String lugar) {
		String[] lineas = carteles.get(lugar);
		return lineas == null ? new BlockState() {
		} : (Sign) index -> lineas[index];
	}
}
