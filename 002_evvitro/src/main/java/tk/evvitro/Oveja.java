package tk.evvitro;

import org.bukkit.entity.Sheep;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class Oveja implements Listener 
{
	@EventHandler
	public void Damage(EntityDamageEvent event) {
		
		// Cancels damage only on the magic sheep, not on other sheep.
		if(event.getEntity() instanceof Sheep && Main.ovejas.contains(event.getEntity())) {
			event.setCancelled(true);
		}
		
	}

}
