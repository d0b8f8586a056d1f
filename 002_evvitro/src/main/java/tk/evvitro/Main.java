/*
 * Bukkit plugin that registers Oveja as an event listener on enable and handles the /magic
 * command. With no arguments the command prints usage; with setsheep it spawns a slowed sheep at
 * the player, adds it to the shared ovejas set and starts a repeating sync task for that sheep.
 * Oveja reads the same set to cancel damage, and each task removes its sheep from the set once the
 * sheep is no longer valid.
 */
package tk.evvitro;

import java.util.HashSet;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.DyeColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin
{
	/**
	 * Set in onEnable and passed as the task owner when scheduling, so it must be assigned before
	 * any command runs.
	 */
	static Plugin plugin;
	/**
	 * Each setsheep overwrites this with the newest task id, so it only ever holds the id of the
	 * last sheep's task.
	 */
	int ultimaTarea;
	/**
	 * The magic sheep still in the world: the only sheep that Oveja keeps from damage.
	 */
	static Set<Sheep> ovejas = new HashSet<Sheep>();

	public void onEnable()
	{
		plugin = this;
		// One listener serves every magic sheep, because it checks the static ovejas set.
		getServer().getPluginManager().registerEvents(new Oveja(), this);
	}
	
	public static Plugin getPlugin(){
		return plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// Compares the alias the player typed; any other label returns false, so Bukkit shows the
		// command's usage.
		if (label.equalsIgnoreCase("magic"))
		{
			// A sender that is not a player gets no reply, but the method still returns true.
			if ((sender instanceof Player))
			{
				Player p = (Player)sender;
				if (args.length == 0)
				{
					if (!p.hasPermission("magic.command"))
					{
						p.sendMessage("" + ChatColor.RED + "No permission");
						return true;
					}
					p.sendMessage("" + ChatColor.GOLD + "-----------------------------------");
					p.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD + "Magic: " + 
							ChatColor.GRAY + "Usa /magic setsheep");
					p.sendMessage("" + ChatColor.GOLD + "-----------------------------------");
				}
				else if ((args.length == 1) && (args[0].equalsIgnoreCase("setsheep")))
				{
					// Unlike the bare command, a missing permission here fails without any
					// message.
					if (!p.hasPermission("magic.sheep")) {
						return true;
					}
					
					Sheep oveja = p.getLocation().getWorld().spawn(p.getLocation(), 
							Sheep.class);
					// The duration of 10000000 ticks and amplifier of 100000 keep the sheep nearly
					// still for a very long time.
					oveja.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 10000000, 100000));
					ovejas.add(oveja);
					p.sendMessage(ChatColor.GRAY + "Magic Sheep:" + ChatColor.RED + " Summoned!");
					
					// Cycles the sheep's colour, name and particles every 15 ticks, until the sheep is gone
					final int[] tarea = new int[1];
					// The id goes into a one-element array so that the anonymous Runnable, which
					// can only read effectively final locals, can cancel its own task; it starts
					// at once and repeats every 15 ticks.
					ultimaTarea = tarea[0] = getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
						// Each sheep's task steps its own colour, so every sheep goes through all five.
						int color = 5;

						public void run() {
						// A dead or removed sheep ends its own task.
						if (!oveja.isValid()) {
							ovejas.remove(oveja);
							getServer().getScheduler().cancelTask(tarea[0]);
							return;
						}
						color -= 1;
						
						// Starting from 5, the branches see 4, 3, 2, 1, 0. Below 0 it wraps to 4, so
						// one cycle is 5 runs, or 75 ticks.
						if(color < 0) {
							color = 4;
						}
						
						// Only the step at 4 shows the large explosion; every other step shows
						// normal smoke, always 2 blocks above the sheep.
						if(color == 4) {
							ParticleEffects.EXPLOSION_LARGE.display(10F, 15F, 0F , 0F , 0 , oveja.getLocation().add(0 , 2 , 0) , 10);
							oveja.setColor(DyeColor.BLUE);
							oveja.setCustomName(ChatColor.GREEN + "Magic Sheep");
						}
						
						if(color == 3) {
							oveja.setColor(DyeColor.RED);
							ParticleEffects.SMOKE_NORMAL.display(10F, 15F, 0F , 0F , 0 , oveja.getLocation().add(0 , 2 , 0) , 10);
							oveja.setCustomName(ChatColor.AQUA + "Magic Sheep");
						}
						
						if(color == 2) {
							oveja.setColor(DyeColor.BROWN);
							ParticleEffects.SMOKE_NORMAL.display(10F, 15F, 0F , 0F , 0 , oveja.getLocation().add(0 , 2 , 0) , 10);
							oveja.setCustomName(ChatColor.GOLD + "Magic Sheep");
						}
						
						if(color == 1) {
							oveja.setColor(DyeColor.GREEN);
							ParticleEffects.SMOKE_NORMAL.display(10F, 15F, 0F , 0F , 0 , oveja.getLocation().add(0 , 2 , 0) , 10);
							oveja.setCustomName(ChatColor.RED + "Magic Sheep");
						}
						
						if(color == 0) {
							ParticleEffects.SMOKE_NORMAL.display(10F, 15F, 0F , 0F , 0 , oveja.getLocation().add(0 , 2 , 0) , 10);
							oveja.setColor(DyeColor.MAGENTA);
							oveja.setCustomName(ChatColor.LIGHT_PURPLE + "Magic Sheep");
						}
						
						}
			
						},0L , 15L);
				}
			}
			// Any other argument list also ends here with true and no message.
			return true;
		}
		return false;
	}
}
