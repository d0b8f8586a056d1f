package tk.evvitro;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class teleport extends JavaPlugin implements Listener {
    static Object ReflectionUtils;

    @Override
    public void onEnable() {

        getLogger().info("Activado");
    }


    @Override
    public void onDisable() {

        getLogger().info("Desactivado");
    }



    public boolean onCommand (CommandSender sender, Command cmd, String label, String[] args){
        // Both commands act on the player's own place, so the console is turned away.
        if(!(sender instanceof Player)){
            sender.sendMessage(ChatColor.RED + "Only players can use this command");
            return true;
        }
        if(cmd.getName().equalsIgnoreCase("setstart")){
            Player p = (Player) sender;
            Location loc = p.getLocation();
            if(p.hasPermission("set.spawn")){
                // Spawn coordinates are stored as the player's block, so a Y of 64.7 is saved as 64.
                p.getWorld().setSpawnLocation(loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
                p.getWorld().playSound(p.getLocation(), Sound.ANVIL_USE,1,1);
                p.sendMessage(ChatColor.YELLOW + "Spawn Defined");
                return true;
            }
        }
        if(cmd.getName().equalsIgnoreCase("start")){
            Player p = (Player) sender;
            Location loc = p.getWorld().getSpawnLocation();
            p.teleport(loc);
            p.sendMessage(ChatColor.YELLOW + "You have been teleport to spawn");
            // The location is read after the teleport, so the sound plays at the spawn point.
            p.getWorld().playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT,1,1);
            return true;
        }

        // Bukkit shows the command's usage text on false; /setstart without set.spawn reaches here.
        return false;
    }
}
