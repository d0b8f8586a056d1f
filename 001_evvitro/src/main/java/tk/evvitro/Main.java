/*
 * Bukkit plugin entry point that wires up the server lobby features and handles three player-only
 * commands. On enable it registers five event listeners, loads the config file and publishes
 * itself through a static instance. The lobby command switches a static server status between
 * public and maintenance and toggles the whitelist with it. The set command writes the player's
 * current position into the config as the lobby spawn, and the simple command only prints help.
 * The status and the instance are static, so other classes can read them through the static
 * getters without holding a reference to this object.
 */
package tk.evvitro;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
  List<Location> boxes = new ArrayList();
  HashMap<Player, Location> access = new HashMap();
  /**
   * Nothing in onEnable assigns this, so it stays null after startup until a player runs /lobby
   * public or /lobby maintenance.
   */
  public static Game stato;
  /**
   * Assigned in onEnable, so getInstance returns null before the plugin has been enabled.
   */
  public static Main instance;

  /**
   * The listeners are constructed and registered before the static instance is set, so getInstance
   * still returns null while those constructors run.
   */
  public void onEnable() {
    Bukkit.getServer().getPluginManager().registerEvents(new ColorChat(), this);
    Bukkit.getServer().getPluginManager().registerEvents(new Games(), this);
    Bukkit.getServer().getPluginManager().registerEvents(new Animalss(), this);
    Bukkit.getServer().getPluginManager().registerEvents(new Shopp(), this);
    Bukkit.getServer().getPluginManager().registerEvents(new Manager(), this);
    

		// saveDefaultConfig writes the bundled config.yml only when no file exists yet, and
		// copyDefaults(true) fills keys missing from the on-disk file with the bundled values.
		saveDefaultConfig();
		getConfig().options().copyDefaults(true);
		instance = this;
		 
		
	
    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "----------------------------------");
    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + "\t\t\t\t\t\t\t\t  ");
    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.AQUA.toString() + ChatColor.BOLD + ">>>>>>>SIMPLE LOBBY PLUGIN<<<<<<<<");
    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + "\t\t\t\t\t\t\t\t  ");
    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.AQUA.toString() + ChatColor.BOLD + "-----(Created by SampleDev)-----");
    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + "\t\t\t\t\t\t\t\t  ");
    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.AQUA.toString() + ChatColor.BOLD + "      \t\tENABLED      \t\t  ");
    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + "\t\t\t\t\t\t\t\t  ");
    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "----------------------------------");
     Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + "\t\t\t\t\t\t\t\t  ");
    
// Persists the merged defaults so that keys added to the bundled config reach the file on disk.
this.saveConfig();
  }

  /**
   * Returning true marks the command as handled. Every path that falls through to false makes
   * Bukkit print the usage text for the command, including a denied permission and an unknown
   * subcommand such as "/lobby foo".
   */
  public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
    // Every command here acts on the player who typed it, so the console is turned away.
    if (!(sender instanceof Player)) {
      sender.sendMessage(ChatColor.RED + "Only players can use this command");
      return true;
    }
    Player player = (Player)sender;
    // Command names are matched case-insensitively, and args[0] is read only after the empty-args
    // case has already returned.
    if (cmd.getName().equalsIgnoreCase("lobby")) {
      if (player.hasPermission("lobby.status")) {
        if (args.length == 0) {
          player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "----------------------------------");
          player.sendMessage("                                  ");
          player.sendMessage(ChatColor.AQUA.toString() + ChatColor.BOLD + "   >>>>>>>SIMPLE LOBBY PLUGIN<<<<<<<<");
          player.sendMessage("                                  ");
          player.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD + " -----(Created by SampleDev)-----");
          player.sendMessage("                                  ");
          player.sendMessage(ChatColor.DARK_PURPLE.toString() + ChatColor.BOLD + "        USE /Lobby public         ");
          player.sendMessage(ChatColor.DARK_PURPLE.toString() + ChatColor.BOLD + "      USE/Lobby maintenance       ");
          player.sendMessage("                                  ");
          player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "---------------------------------");
          player.sendMessage("                                  ");
          return true;
        }

        // Public mode turns the whitelist off, so any player can join.
        if (args[0].equalsIgnoreCase("public"))
        {
          setStatus(Game.PUBLIC);
          player.sendMessage(ChatColor.BOLD + "The server is in public mode");
          Bukkit.getServer().setWhitelist(false);
          
          return true;
        }
        // Maintenance mode turns the whitelist on, so only whitelisted players can join while it
        // lasts.
        if (args[0].equalsIgnoreCase("maintenance")) {
          setStatus(Game.MAINTENANCE);
          player.sendMessage(ChatColor.BOLD + "The server is in maintenance mode");
          Bukkit.getServer().setWhitelist(true);
          return true;
        }

      } else
      {
        player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "No permission");
      }
    }

    if (cmd.getName().equalsIgnoreCase("set")) {
      if (player.hasPermission("server.commands"))
      {
        if (args.length == 0) {
            player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "----------------------------------");
            player.sendMessage("                                  ");
            player.sendMessage(ChatColor.AQUA.toString() + ChatColor.BOLD + "   >>>>>>>SIMPLE LOBBY PLUGIN<<<<<<<<");
            player.sendMessage("                                  ");
            player.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD + " -----(Created by SampleDev)-----");
            player.sendMessage("                                  ");
            player.sendMessage(ChatColor.DARK_PURPLE.toString() + ChatColor.BOLD + "   USE /Set lobby         ");
            player.sendMessage("                                  ");
            player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "---------------------------------");
            player.sendMessage("                                  ");
          return true;
        }

        // The world name is stored at the top-level key "world", while the position goes under
        // "lobby.*". The x, y and z values are block coordinates, which floor the exact position,
        // so 10.7 becomes 10 and -0.3 becomes -1. Yaw and pitch are kept as exact floats, and
        // saveConfig writes everything to disk right away so the spawn survives a restart.
        if (args[0].equalsIgnoreCase("lobby")) {
          getConfig().set("world", player.getLocation().getWorld()
            .getName());
          getConfig().set("lobby.x", player.getLocation().getBlockX());
          getConfig().set("lobby.y", player.getLocation().getBlockY());
          getConfig().set("lobby.z", player.getLocation().getBlockZ());
          getConfig().set("lobby.yaw", player.getLocation().getYaw());
          getConfig().set("lobby.pitch", player.getLocation().getPitch());
          saveConfig();
          player.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD + "LOBBY HAS BEEN DEFINED");
          return true;
        }

      }
      else player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "No permission");

    }

    // Only the no-argument case is handled here; any argument falls through to return false and
    // the usage text.
    if (cmd.getName().equalsIgnoreCase("simple"))
    {
      if (player.hasPermission("simple.all"))
      {
        if (args.length == 0)
        {
          player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "                         ");
          player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "----- SERVER STATUS -----");
          player.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD + "  USE /lobby public   ");
          player.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD + " USE /lobby maintenance ");
          player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "                         ");
          player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "----- SERVER LOBBY -----");
          player.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD + " USE /set lobby   ");
          player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "                         ");

          return true;
        }

      }
      else player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "No permission");

    }

    return false;
  }

  /**
   * Static access point for classes that need the plugin object, valid only after onEnable has
   * run.
   */
  public static Main getInstance() {
    return instance;
  }

  /**
   * Returns whichever Game value the last lobby subcommand set, or null if none has run since
   * startup.
   */
  public static Game getStatus()
  {
    return stato;
  }

  /**
   * Only records the status; the whitelist is changed separately by the lobby command, so calling
   * this alone leaves the whitelist as it was.
   */
  public static void setStatus(Game stato) {
    Main.stato = stato;
  }

  /**
   * Only logs a banner to the console; the config is not saved here, and the set command has
   * already saved its changes when it ran.
   */
  public void onDisable()
  {
    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.AQUA.toString() + ChatColor.BOLD + "----------------------------------");
    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.AQUA.toString() + ChatColor.BOLD + "\t\t\t\t\t\t\t\t  ");
    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.AQUA.toString() + ChatColor.BOLD + ">>>>>>>SIMPLE LOBBY PLUGIN<<<<<<<<");
    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.AQUA.toString() + ChatColor.BOLD + "\t\t\t\t\t\t\t\t  ");
    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.AQUA.toString() + ChatColor.BOLD + "-----(Created by SampleDev)-----");
    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.AQUA.toString() + ChatColor.BOLD + "\t\t\t\t\t\t\t\t  ");
    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.AQUA.toString() + ChatColor.BOLD + "      \t\tDISABLED      \t\t  ");
    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.AQUA.toString() + ChatColor.BOLD + "\t\t\t\t\t\t\t\t  ");
    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.AQUA.toString() + ChatColor.BOLD + "----------------------------------");
    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.AQUA.toString() + ChatColor.BOLD + "\t\t\t\t\t\t\t\t  ");
  }
}
