// Stand-in of the Bukkit 1.8.8 API (stubs/): only the members the plugins call.
package org.bukkit.potion;

public abstract class PotionEffectType {
	public static final PotionEffectType SLOW = new PotionEffectType("SLOW") {
	};

	private final String name;

	private PotionEffectType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
