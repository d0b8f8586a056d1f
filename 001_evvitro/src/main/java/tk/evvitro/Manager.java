/*
 * Runs a lobby hub as a set of event handlers that all read the plugin config through
 * Main.getInstance(). On join and on respawn a player gets full health and food, survival mode, a
 * cleared inventory holding four menu items, a sidebar built from config text, and is placed at
 * the coordinates saved under "lobby". Hunger, damage to players, item drops, pickups and death
 * drops are cancelled, so that kit stays as given. Game signs work in two steps: ChangeSign
 * rewrites a typed tag into a fixed first line, and ClickSign matches that line to run a command
 * named in the config.
 */
package tk.evvitro;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class Manager implements Listener{
	
	/**
	 * Runs at NORMAL priority, before Join at HIGH, so the sidebar is set before the inventory
	 * reset and teleport of the same join event.
	 */
	@EventHandler
	public void score(PlayerJoinEvent event){
		Player p = event.getPlayer();
		
		updateScoreboard(p);
	}
	/**
	 * Builds a fresh scoreboard on every call, so each player has a separate sidebar and the call
	 * on respawn replaces the old one whole.
	 */
	public void updateScoreboard(Player p){
		Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = scoreboard.registerNewObjective("aaa","bbb");
		
		obj.setDisplayName(ChatColor.GREEN.toString()+ ChatColor.BOLD+Bukkit.getServerName());//change this like you want
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		
		// Sidebar entries are keyed by their text, so each spacer uses a different number of
		// spaces; two equal strings would collapse into one row.
		Score trece = obj.getScore("         ");
		Score doce = obj.getScore(ChatColor.LIGHT_PURPLE.toString()+ChatColor.BOLD+"Twitter");
		// Config text becomes a row as it stands; if two values are equal, for example Shop and
		// Web, ocho and dos are one entry and the later setScore(2) leaves a single row at 2.
		Score once = obj.getScore(Main.getInstance().getConfig().getString("Twitter"));
		
		
		Score diez = obj.getScore("           ");
		Score nueve = obj.getScore(ChatColor.RED.toString()+ChatColor.BOLD+"Shop");
		Score ocho = obj.getScore(Main.getInstance().getConfig().getString("Shop"));
		
		
		Score siete = obj.getScore("              ");
		Score seis = obj.getScore(ChatColor.AQUA.toString()+ChatColor.BOLD+"Lobby");
		Score cinco = obj.getScore(Main.getInstance().getConfig().getString("LobbyName"));
		
		Score cuatro = obj.getScore("                ");
		Score tres = obj.getScore(ChatColor.YELLOW.toString()+ChatColor.BOLD+"Webpage");
		Score dos = obj.getScore(Main.getInstance().getConfig().getString("Web"));
		
		Score uno = obj.getScore("                  ");
		
		
		// The sidebar lists higher scores first, so 13 down to 1 puts each header directly above
		// its config value, with a spacer row between groups.
		trece.setScore(13);
		doce.setScore(12);
		once.setScore(11);
		
		diez.setScore(10);
		nueve.setScore(9);
		ocho.setScore(8);
		
		siete.setScore(7);
		seis.setScore(6);
		cinco.setScore(5);
		
		cuatro.setScore(4);
		tres.setScore(3);
		dos.setScore(2);
		
		uno.setScore(1);
		
		
		p.setScoreboard(scoreboard);
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void Join(PlayerJoinEvent event){
		Player p = event.getPlayer();
		// Same reset as in Respawn; a change to the kit or its slots here has to be made there
		// too.
		p.setHealth(20);
		p.setFoodLevel(20);
		p.getInventory().clear();
		p.setGameMode(GameMode.SURVIVAL);
		// Menu items go in hotbar slots 0, 1, 3 and 8; the other slots stay empty after clear().
		p.getInventory().setItem(0, Games.Game());
		p.getInventory().setItem(1, Animalss.Animals());
		p.getInventory().setItem(3, ColorChat.Chat());
		p.getInventory().setItem(8, Shopp.Shop());
		event.setJoinMessage(ChatColor.GREEN.toString()+ChatColor.BOLD+p.getName()+ ChatColor.AQUA.toString()+ ChatColor.BOLD + " joined the game");
		
		 // A missing lobby section only triggers the warning; the teleport below still runs, and
		 // getDouble reads 0 for each missing coordinate.
		 if(Main.getInstance().getConfig().getConfigurationSection("lobby") == null) {
		        p.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "The lobby is not defined use /set lobby");
		    }
		// The lobby is in the world that /set lobby saved, "world" until then. Yaw and pitch are
		// stored as doubles and cast to float for Location.
		World w = Bukkit.getServer().getWorld(Main.getInstance().getConfig().getString("world"));
		double x = Main.getInstance().getConfig().getDouble("lobby.x");
		double y = Main.getInstance().getConfig().getDouble("lobby.y");
		double z = Main.getInstance().getConfig().getDouble("lobby.z");
		double yaw = Main.getInstance().getConfig().getDouble("lobby.yaw");
		double pitch = Main.getInstance().getConfig().getDouble("lobby.pitch");
		p.teleport(new Location(w,x,y,z,(float)yaw,(float)pitch));
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onFoodLevelChange(FoodLevelChangeEvent event) {
		// Hunger never changes, so the food level of 20 set on join and respawn holds for the
		// whole stay.
		event.setCancelled(true);
	}
	@EventHandler(priority = EventPriority.HIGH)
	public void VIP(PlayerLoginEvent event){
		Player player = event.getPlayer();
		// VIPs may join a full server; everyone else gets the custom kick message
		if (player.hasPermission("lobby.vip") && Bukkit.getOnlinePlayers().size() >= Bukkit.getMaxPlayers()) {
			// Overrides the refusal the server sets when it is full.
			event.setResult(PlayerLoginEvent.Result.ALLOWED);
		} else {
			// Only the message is set here; the login result is left as it was, so a login the
			// server allows still succeeds and this text shows only when the login is refused.
			event.setKickMessage("The server is full buy vip or wait to enter");
		}
	}
	
	
	/**
	 * Rebuilds the scoreboard, makes the lobby the respawn point, since the server places the
	 * player there after this event, and does the same reset as on join.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void Respawn(PlayerRespawnEvent event){
		Player p = event.getPlayer();
		updateScoreboard(p);
		if(Main.getInstance().getConfig().getConfigurationSection("lobby") == null) {
	        p.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "The lobby is not defined use /set lobby");
	    }
		World w = Bukkit.getServer().getWorld(Main.getInstance().getConfig().getString("world"));
		double x = Main.getInstance().getConfig().getDouble("lobby.x");
		double y = Main.getInstance().getConfig().getDouble("lobby.y");
		double z = Main.getInstance().getConfig().getDouble("lobby.z");
		double yaw = Main.getInstance().getConfig().getDouble("lobby.yaw");
		double pitch = Main.getInstance().getConfig().getDouble("lobby.pitch");
		// HIGHEST runs after every lower priority listener, so this location replaces any set by
		// them.
		event.setRespawnLocation(new Location(w,x,y,z,(float)yaw,(float)pitch));
		p.setHealth(20);
		p.setFoodLevel(20);
		p.getInventory().clear();
		p.setGameMode(GameMode.SURVIVAL);
		p.getInventory().setItem(0, Games.Game());
		p.getInventory().setItem(1, Animalss.Animals());
		p.getInventory().setItem(3, ColorChat.Chat());
		p.getInventory().setItem(8, Shopp.Shop());
	}
	@EventHandler(priority = EventPriority.HIGH)
	public void NoDrop(PlayerDeathEvent event){
		// Emptying the drop list means nothing falls when a player dies, so menu items never end
		// up on the ground.
		event.getDrops().clear();
	}
	@EventHandler
	public void Ping(ServerListPingEvent event){
	  event.setMotd(ChatColor.RED.toString()+ChatColor.BOLD+"Annihilation "+ChatColor.GOLD.toString()+ChatColor.BOLD+"Skywars "+ChatColor.GREEN.toString()+ChatColor.BOLD+"TeamSkywars "+ChatColor.LIGHT_PURPLE.toString()+ChatColor.BOLD+"AND MORE!");
	}
	@EventHandler
	public void Pick(PlayerPickupItemEvent event){
		// Pickups are cancelled so the inventory holds only the menu items.
		event.setCancelled(true);
	}
	@EventHandler
	public void onDamage(EntityDamageEvent e){
		// Only players are protected; other entities still take damage as usual.
		if (!(e.getEntity() instanceof Player))
		return;
		e.setCancelled(true);
	 }
	
	
	@EventHandler
	public void ChangeSign(SignChangeEvent event) {
		// Tags match case-insensitively and are rewritten to the exact text ClickSign checks; the
		// first line stays uncolored because a color code would become part of the text ClickSign
		// compares.
		if (event.getLine(0).equalsIgnoreCase("[Annihilation]")) {
			event.setLine(0, ("[Annihilation]"));
			event.setLine(1, ChatColor.RED + "Join");
		}
		if (event.getLine(0).equalsIgnoreCase("[Skywars]")) {
			event.setLine(0, ("[Skywars]"));
			event.setLine(1, ChatColor.RED + "Join");
		}
		if (event.getLine(0).equalsIgnoreCase("[TeamSkywars]")) {
			event.setLine(0, ("[TeamSkywars]"));
			event.setLine(1, ChatColor.RED + "Join");
		}
		// Short tags are expanded: [HG] becomes [HungerGames] and [TNT] becomes [TnTRun], the
		// names ClickSign looks for; no later check matches a rewritten line, so at most one
		// branch applies.
		if (event.getLine(0).equalsIgnoreCase("[HG]")) {
			event.setLine(0, ("[HungerGames]"));
			event.setLine(1, ChatColor.RED + "Join");
		}
		if (event.getLine(0).equalsIgnoreCase("[TNT]")) {
			event.setLine(0, ("[TnTRun]"));
			event.setLine(1, ChatColor.RED + "Join");
		}
		if (event.getLine(0).equalsIgnoreCase("[TheTowers]")) {
			event.setLine(0, ("[TheTowers]"));
			event.setLine(1, ChatColor.RED + "Join");
		}
		if (event.getLine(0).equalsIgnoreCase("[Factions]")) {
			event.setLine(0, ("[Factions]"));
			event.setLine(1, ChatColor.RED + "Join");
		}
		if (event.getLine(0).equalsIgnoreCase("[KitPvP]")) {
			event.setLine(0, ("[KitPvP]"));
			event.setLine(1, ChatColor.RED + "Join");
		}
		if (event.getLine(0).equalsIgnoreCase("[FFA]")) {
			event.setLine(0, ("[FFA]"));
			event.setLine(1, ChatColor.RED + "Join");
		}
	}

	@EventHandler
	public void ClickSign(PlayerInteractEvent event) {
		Player p = event.getPlayer();

		// Only right clicks on a block pass, which also ensures getClickedBlock() is not null
		// below.
		if (event.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}

		// Any sign with a matching first line works, including ones not made through ChangeSign;
		// the config key does not always match the tag, such as Sky for [Skywars] or KitPVP for
		// [KitPvP].
		if (event.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign) event.getClickedBlock().getState();

			if (s.getLine(0).equalsIgnoreCase("[Annihilation]")) {
				// The command runs as the player, so that player's permissions apply.
				p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "Connecting...");
				p.performCommand(Main.getInstance().getConfig().getString("Annihilation"));
			}
			if (s.getLine(0).equalsIgnoreCase("[Skywars]")) {
				p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "Connecting...");
				p.performCommand(Main.getInstance().getConfig().getString("Sky"));
			}
			if (s.getLine(0).equalsIgnoreCase("[TeamSkywars]")) {
				p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "Connecting...");
				p.performCommand(Main.getInstance().getConfig().getString("TeamSky"));
			}
			if (s.getLine(0).equalsIgnoreCase("[HungerGames]")) {
				p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "Connecting...");
				p.performCommand(Main.getInstance().getConfig().getString("HG"));
			}
			if (s.getLine(0).equalsIgnoreCase("[TnTRun]")) {
				p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "Connecting...");
				p.performCommand(Main.getInstance().getConfig().getString("TnTRun"));
			}
			if (s.getLine(0).equalsIgnoreCase("[TheTowers]")) {
				p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "Connecting...");
				p.performCommand(Main.getInstance().getConfig().getString("TheTowers"));
			}
			if (s.getLine(0).equalsIgnoreCase("[Factions]")) {
				p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "Connecting...");
				p.performCommand(Main.getInstance().getConfig().getString("Factions"));
			}
			if (s.getLine(0).equalsIgnoreCase("[KitPvP]")) {
				p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "Connecting...");
				p.performCommand(Main.getInstance().getConfig().getString("KitPVP"));
			}
			if (s.getLine(0).equalsIgnoreCase("[FFA]")) {
				p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "Connecting...");
				p.performCommand(Main.getInstance().getConfig().getString("FFA"));
			}
		}
	}
	@EventHandler
	public void Throw(PlayerDropItemEvent event){
		
		// Drops are cancelled so menu items cannot be thrown away.
		event.setCancelled(true);
	}
}
