// Stand-in of the Bukkit 1.8.8 API (stubs/): only the members the plugins call.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {
	void setDisplayName(String name);

	String getDisplayName();

	boolean hasDisplayName();

	void setLore(List<String> lore);

	boolean hasLore();
}
