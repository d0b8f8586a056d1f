// Stand-in of the Bukkit 1.8.8 API (stubs/): only the members the plugins call.
package org.bukkit.event.inventory;

public enum InventoryAction {
	PICKUP_ALL, DROP_ONE_SLOT, DROP_ALL_SLOT
}
