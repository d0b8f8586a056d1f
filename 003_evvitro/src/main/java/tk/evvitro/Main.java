/*
 * Runs a resource generator: a player with the matching permission uses /generator set<item> to
 * store their current block position for iron, gold, diamond, redstone or coal in the plugin
 * config. A repeating main-thread task, started on enable, reads those positions back every 20
 * ticks and drops one item of each kind at them. The command handler and the task share state only
 * through the config, reached through the static plugin reference. So a position changed by a
 * command takes effect on the task's next run without a restart.
 */
package tk.evvitro;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	    /**
	     * Set once in onEnable; getPlugin and the scheduled task reach the scheduler and config
	     * through it, so it is null until enable has run.
	     */
	    static Plugin plugin;
	  
	    public void onEnable() 
	    { 
	        // Must be assigned before Generator is called, because Generator calls getPlugin() for
	        // both the scheduler and the config.
	        plugin = this; 
	        Bukkit.getServer().getPluginManager().registerEvents(this, this);
	        
	        // Passed to Generator, but the task resolves its world from the config on each run and
	        // does not use this value.
	        World world = Bukkit.getServer().getWorld("world");
	        
	        Generator(world);
	       
	      
	        
	    } 
	      
	      
	    public static Plugin getPlugin() 
	    { 
	        return plugin; 
	    } 
	    


	    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
	    	// Matches the label the sender typed; returning false for any other label lets the
	    	// server answer with the command's usage.
	    	if (commandLabel.equalsIgnoreCase("generator")) {
	    		// Senders that are not players get no reply, yet true is still returned.
	    		if (sender instanceof Player) {
	    		Player p = (Player) sender;
	    	
	    		// With no arguments, a player holding generator.command gets the list of set
	    		// subcommands.
	    		if (args.length == 0) {
	    			if (p.hasPermission("generator.command")) {
	    			
	    				    			
	    				p.sendMessage(ChatColor.GRAY+ "-----------------------");
	    				p.sendMessage("" + ChatColor.RED.toString() + ChatColor.BOLD + "Items Generator");
	    				p.sendMessage("" + ChatColor.GOLD.toString() + ChatColor.BOLD + "/generator setdiamond");
	    				p.sendMessage("" + ChatColor.GOLD.toString() + ChatColor.BOLD + "/generator setgold");
	    				p.sendMessage("" + ChatColor.GOLD.toString() + ChatColor.BOLD + "/generator setredstone");
	    				p.sendMessage("" + ChatColor.GOLD.toString() + ChatColor.BOLD + "/generator setcoal");
	    				p.sendMessage("" + ChatColor.GOLD.toString() + ChatColor.BOLD + "/generator setiron");
	    				p.sendMessage(ChatColor.GRAY + "-----------------------");
	    			
	    			
	    			
	    		} else{
	    			p.sendMessage(ChatColor.RED+ "No permission");
	    			
	    		}
	    		}else if(args.length == 1) {
	    			
	    			// The set subcommands are separate ifs, but their names differ, so at most one
	    			// runs; an unrecognized single argument matches none and only reaches the save
	    			// below, and more than one argument does nothing visible.
	    			if (args[0].equalsIgnoreCase("setiron")) {
	    				
	    			
	    				if (p.hasPermission("generator.iron")) {
	    					// getConfig() and getPlugin().getConfig() are the same object because
	    					// plugin is this; block coordinates are whole numbers, so a player at
	    					// X 10.7 stores 10 and the drop later lands at 10.0, the block's
	    					// corner.
	    					getConfig().set("world", p.getLocation().getWorld().getName());
	    					getPlugin().getConfig().set("Iron.X", p.getLocation().getBlockX());
	    					getPlugin().getConfig().set("Iron.Y", p.getLocation().getBlockY());
	    					getPlugin().getConfig().set("Iron.Z", p.getLocation().getBlockZ());
	    					// Saving at once writes the position to disk so it survives a restart;
	    					// the running task already sees it in memory.
	    					getPlugin().saveConfig();
	    					p.sendMessage(ChatColor.GRAY + "Spawn Iron Defined");
	    				} else {
	    					p.sendMessage(ChatColor.RED+  "No permission");
	    					}
	    				
	    				
	    			}if (args[0].equalsIgnoreCase("setdiamond")) {
	    				
	    				
	    				if (p.hasPermission("generator.diamond")) {
	    					getConfig().set("world", p.getLocation().getWorld().getName());
	    					getPlugin().getConfig().set("Diamond.X", p.getLocation().getBlockX());
	    					getPlugin().getConfig().set("Diamond.Y", p.getLocation().getBlockY());
	    					getPlugin().getConfig().set("Diamond.Z", p.getLocation().getBlockZ());
	    					getPlugin().saveConfig();
	    					p.sendMessage(ChatColor.GRAY + "Spawn Diamond Defined");
	    				}else {
	    					p.sendMessage(ChatColor.RED+  "No permission");
	    					}	
	    				}
	    			if (args[0].equalsIgnoreCase("setgold")) {
	    				
	    				
	    				if (p.hasPermission("generator.gold")) {
	    					getConfig().set("world", p.getLocation().getWorld().getName());
	    					getPlugin().getConfig().set("Gold.X", p.getLocation().getBlockX());
	    					getPlugin().getConfig().set("Gold.Y", p.getLocation().getBlockY());
	    					getPlugin().getConfig().set("Gold.Z", p.getLocation().getBlockZ());
	    					getPlugin().saveConfig();
	    					p.sendMessage(ChatColor.GRAY + "Spawn Gold Defined");
	    				}else {
	    					p.sendMessage(ChatColor.RED+  "No permission");
	    					}	
	    				}
	    			
	    			if (args[0].equalsIgnoreCase("setredstone")) {
	    				
	    				
	    				if (p.hasPermission("generator.redstone")) {
	    					getConfig().set("world", p.getLocation().getWorld().getName());
	    					getPlugin().getConfig().set("Redstone.X", p.getLocation().getBlockX());
	    					getPlugin().getConfig().set("Redstone.Y", p.getLocation().getBlockY());
	    					getPlugin().getConfig().set("Redstone.Z", p.getLocation().getBlockZ());
	    					getPlugin().saveConfig();
	    					p.sendMessage(ChatColor.GRAY + "Spawn Redstone Defined");
	    				} else {
	    					p.sendMessage(ChatColor.RED+  "No permission");
	    					}
	    				
	    				
	    			}
	    			
	    			if (args[0].equalsIgnoreCase("setcoal")) {
	    				
	    				
	    				if (p.hasPermission("generator.coal")) {
	    					getConfig().set("world", p.getLocation().getWorld().getName());
	    					getPlugin().getConfig().set("Coal.X", p.getLocation().getBlockX());
	    					getPlugin().getConfig().set("Coal.Y", p.getLocation().getBlockY());
	    					getPlugin().getConfig().set("Coal.Z", p.getLocation().getBlockZ());
	    					getPlugin().saveConfig();
	    					p.sendMessage(ChatColor.GRAY + "Spawn Coal Defined");
	    				} else {
	    					p.sendMessage(ChatColor.RED+  "No permission");
	    					}
	    				
	    				
	    			}
	    			
		    		 // Runs after any single-argument command, even one matching no subcommand,
		    		 // and writes the config again.
		    		 saveConfig();
	    		}
	    		  		 
	    		 
	    		 
	    		
	    		}
	    		return true;
	    	}
	    	
		return false;
	    	
	    }

	    // Drops one of each configured item every 20 ticks.
	    public static void Generator(World world) {
	    	// Delay 0 and period 20 ticks: the first run comes on the next tick, then one per
	    	// second at the normal 20 ticks per second; running on the main thread lets it read
	    	// the config and drop items directly.
	    	getPlugin().getServer().getScheduler().scheduleSyncRepeatingTask(getPlugin(), new Runnable(){    
	    	@Override
	    	public void run() {
	    		
	    		// Every drop goes into the world that the last set command was run in, "world"
	    		// until one has run. Nothing drops while no world of that name is loaded.
	    		World world = Bukkit.getWorld(getPlugin().getConfig().getString("world"));
	    		if (world == null) {
	    			return;
	    		}
	    		// getDouble reads the stored integers as doubles; an item whose keys hold no value
	    		// gets 0 on that axis and drops near 0, 0, 0.
	    		double x = getPlugin().getConfig().getDouble("Iron.X");
	    		double y = getPlugin().getConfig().getDouble("Iron.Y");
	    		double z = getPlugin().getConfig().getDouble("Iron.Z");
	    		Location spawner = new Location(world, x, y, z);
	    		
	    		// dropItemNaturally gives the item a small random offset from the location, so
	    		// drops scatter slightly rather than stacking on one point.
	    		spawner.getWorld().dropItemNaturally(spawner, new ItemStack(Material.IRON_INGOT));
	    		
	    	
	    		x = getPlugin().getConfig().getDouble("Gold.X");
	    		y = getPlugin().getConfig().getDouble("Gold.Y");
	    		z = getPlugin().getConfig().getDouble("Gold.Z");
	    		Location spawner1 = new Location(world, x, y, z);
	    		
	    		spawner1.getWorld().dropItemNaturally(spawner1, new ItemStack(Material.GOLD_INGOT));
	    		
	    		
	    		x = getPlugin().getConfig().getDouble("Diamond.X");
	    		y = getPlugin().getConfig().getDouble("Diamond.Y");
	    		z = getPlugin().getConfig().getDouble("Diamond.Z");
	    		Location spawner2 = new Location(world, x, y, z);
	    		
	    		// spawner.getWorld() is the same world as spawner2's, since every location here is
	    		// built from the one looked-up world.
	    		spawner.getWorld().dropItemNaturally(spawner2, new ItemStack(Material.DIAMOND));
	    		
	    		
	    		x = getPlugin().getConfig().getDouble("Redstone.X");
	    		y = getPlugin().getConfig().getDouble("Redstone.Y");
	    		z = getPlugin().getConfig().getDouble("Redstone.Z");
	    		Location spawner3 = new Location(world, x, y, z);
	    		
	    		spawner.getWorld().dropItemNaturally(spawner3, new ItemStack(Material.REDSTONE));
	    		
	    		
	    		
	    		x = getPlugin().getConfig().getDouble("Coal.X");
	    		y = getPlugin().getConfig().getDouble("Coal.Y");
	    		z = getPlugin().getConfig().getDouble("Coal.Z");
	    		Location spawner4 = new Location(world, x, y, z);
	    		
	    		// Each run that finds the world drops five items, one per kind, whether or not
	    		// that kind's position was ever set.
	    		spawner.getWorld().dropItemNaturally(spawner4, new ItemStack(Material.COAL));
	    		
	    		
	    	}		
	    	}, 0, 20);     
	      
	        
	    	
	    }
	
}
