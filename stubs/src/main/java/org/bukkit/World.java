// Stand-in of the Bukkit 1.8.8 API (stubs/): only the members the plugins call.
package org.bukkit;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
	String getName();

	<T extends Entity> T spawn(Location location, Class<T> clazz);

	Item dropItemNaturally(Location location, ItemStack item);

	boolean setSpawnLocation(int x, int y, int z);

	Location getSpawnLocation();

	void playSound(Location location, Sound sound, float volume, float pitch);

	Spigot spigot();

	class Spigot {
		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
				float offsetZ, float speed, int particleCount, int radius) {
			throw new UnsupportedOperationException("Not supported yet.");
		}
	}
}
