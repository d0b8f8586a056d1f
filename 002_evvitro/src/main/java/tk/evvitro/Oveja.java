package tk.evvitro;

import org.bukkit.entity.Sheep;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class Oveja implements Listener 
{
	@EventHandler
	public void Damage(EntityDamageEvent event) {
		
		// Cancels every damage event on any sheep, not only summoned ones.
		if(event.getEntity() instanceof Sheep) {
			event.setCancelled(true);
		}
		
	}

}
