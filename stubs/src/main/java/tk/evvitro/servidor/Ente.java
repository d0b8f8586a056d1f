// Stand-in server (stubs/): not a Minecraft server; it plays the host's part for the plugins.
package tk.evvitro.servidor;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Item;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Wolf;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

/** An entity of the world, with the kinds the plugins spawn as nested classes. */
public class Ente implements Ageable {
	final int id;
	final String tipo;
	Location ubicacion;
	String nombre;
	double vida = 20;
	int inmune;
	boolean bebe;
	final List<PotionEffect> efectos = new ArrayList<PotionEffect>();

	Ente(int id, String tipo, Location ubicacion) {
		this.id = id;
		this.tipo = tipo;
		this.ubicacion = copia(ubicacion);
	}

	static Location copia(Location l) {
		return new Location(l.getWorld(), l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
	}

	public Location getLocation() {
		return copia(ubicacion);
	}

	public World getWorld() {
		return ubicacion.getWorld();
	}

	public boolean teleport(Location location) {
		ubicacion = copia(location);
		return true;
	}

	public void setCustomName(String name) {
		nombre = name;
	}

	/** Dead once its health is gone, as Bukkit's entities are. */
	public boolean isValid() {
		return vida > 0;
	}

	/**
	 * Any value is stored; Bukkit's setHealth throws IllegalArgumentException outside 0 to the
	 * maximum health.
	 */
	public void setHealth(double health) {
		vida = health;
	}

	public void setNoDamageTicks(int ticks) {
		inmune = ticks;
	}

	/**
	 * Effects of one type pile up and true is always returned; Bukkit returns false and keeps the
	 * old effect when that type is already active.
	 */
	public boolean addPotionEffect(PotionEffect effect) {
		return efectos.add(effect);
	}

	public void setBaby() {
		bebe = true;
	}

	@Override
	public String toString() {
		return id + " " + tipo + " name=" + nombre + " baby=" + bebe + " health=" + vida + " effects=" + efectos + " at " + ubicacion;
	}

	static class Lobo extends Ente implements Wolf {
		Lobo(int id, Location ubicacion) {
			super(id, "Wolf", ubicacion);
		}
	}

	static class Vaca extends Ente implements Cow {
		Vaca(int id, Location ubicacion) {
			super(id, "Cow", ubicacion);
		}
	}

	static class Caballo extends Ente implements Horse {
		Caballo(int id, Location ubicacion) {
			super(id, "Horse", ubicacion);
		}
	}

	static class Oveja extends Ente implements Sheep {
		DyeColor color;

		Oveja(int id, Location ubicacion) {
			super(id, "Sheep", ubicacion);
		}

		public void setColor(DyeColor color) {
			this.color = color;
		}

		@Override
		public String toString() {
			return super.toString() + " color=" + color;
		}
	}

	static class Objeto extends Ente implements Item {
		final ItemStack item;

		Objeto(int id, Location ubicacion, ItemStack item) {
			super(id, "Item", ubicacion);
			this.item = item;
		}

		@Override
		public String toString() {
			return id + " Item " + item.getType() + " at " + ubicacion;
		}
	}
}
