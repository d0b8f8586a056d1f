// Stand-in of the Bukkit 1.8.8 API (stubs/): only the members the plugins call.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	void setCustomName(String name);

	boolean isValid();
}
