// Stand-in of the Bukkit 1.8.8 API (stubs/): only the members the plugins call.
package org.bukkit.entity;

import org.bukkit.potion.PotionEffect;

public interface LivingEntity extends Entity {
	void setHealth(double health);

	void setNoDamageTicks(int ticks);

	boolean addPotionEffect(PotionEffect effect);
}
