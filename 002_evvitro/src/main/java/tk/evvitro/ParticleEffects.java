package tk.evvitro;

import org.bukkit.Effect;
import org.bukkit.Location;

/**
 * The particles that the magic sheep shows, played through the Spigot particle API.
 */
public enum ParticleEffects
{
	EXPLOSION_LARGE(Effect.EXPLOSION_LARGE), SMOKE_NORMAL(Effect.PARTICLE_SMOKE);

	private final Effect effect;

	ParticleEffects(Effect effect)
	{
		this.effect = effect;
	}

	/**
	 * Plays amount particles, spread by the offsets, around center for the players within range.
	 */
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range)
	{
		center.getWorld().spigot().playEffect(center, effect, 0, 0, offsetX, offsetY, offsetZ, speed, amount, (int) range);
	}
}
