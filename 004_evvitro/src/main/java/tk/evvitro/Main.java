/*
 * Runs as a Bukkit plugin: on enable it merges the default config into the loaded one and saves
 * it. Each info command then replies with the string stored under its fixed config key, and
 * sreload rereads the file for senders with the s.reload permission.
 */
package tk.evvitro;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * These four values only feed the startup progress lines printed in onEnable.
	 */
	int One = 25;
	int Two = 50;
	int Three = 75;
	int Four = 100;
	
	private static Plugin plugin;
	FileConfiguration config;
	File cfile;
    @Override
    public void onEnable(){
    	System.out.print("Opening" +One+"%");
    	System.out.print("Opening" +Two+"%");
    	System.out.print("Opening" +Three+"%");
    	System.out.print("Opening" +Four+"%");
    	System.out.print("ON");
    	System.out.print("Author: PluginAuthor");
    	config = getConfig();
		// Copying defaults before saveConfig makes the saved file gain any keys it lacked.
		config.options().copyDefaults(true);
		saveConfig();
        cfile = new File(getDataFolder(), "config.yml");
    }

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		if(cmd.getName().equalsIgnoreCase("twitter")){
			// getConfig returns the in-memory copy, so replies show the last load or sreload, not
			// later file edits.
			sender.sendMessage(getConfig().getString("Twitter"));
			
		}
		
		if(cmd.getName().equalsIgnoreCase("contact")){
			sender.sendMessage(getConfig().getString("Contact"));
			
		}
		
		if(cmd.getName().equalsIgnoreCase("skype")){
			sender.sendMessage(getConfig().getString("Skype"));
			
		}
		if(cmd.getName().equalsIgnoreCase("staff")){
			sender.sendMessage(getConfig().getString("Staff"));
			
		}
		if(cmd.getName().equalsIgnoreCase("web")){
			sender.sendMessage(getConfig().getString("Webpage"));
			
		}
		if(cmd.getName().equalsIgnoreCase("youtube")){
			sender.sendMessage(getConfig().getString("Youtube"));
			
		}
		
		
		
		if(cmd.getName().equalsIgnoreCase("sreload")){
			
	        // A sender without the permission gets no reply, and the method still returns true.
	        if(sender.hasPermission("s.reload")){
	        	
	        reloadConfig();
	        sender.sendMessage(ChatColor.DARK_RED + "Configuration file reloaded!");
	        }
			return true;
		}
		// Every command of this plugin is handled above, so true keeps Bukkit from printing the
		// usage text after the reply.
		return true;
}
}
