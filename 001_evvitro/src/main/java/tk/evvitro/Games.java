/*
 * Builds a nine-slot "Games" chest menu of minigame icons and connects players to a game when they
 * click one. The constructor fills the shared static menu, and the book from Game() is the key
 * that opens it. onPlayerInteract opens the menu when a player right-clicks while holding that
 * exact book. onInventoryClick matches the clicked icon's display name and runs the command stored
 * under that game's config key. A Games instance must be constructed before the menu shows any
 * icons, since only the constructor places them.
 */
package tk.evvitro;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Games implements Listener{
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// Menus are recognised only by title, ignoring case, so any other inventory with the same
		// title is handled as this menu too.
		if(!(e.getInventory().getName().equalsIgnoreCase(inv.getName())))return;
		// Clicks on empty slots or items without meta leave the method before any cancel, so such
		// clicks are not blocked.
		if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null)return;
		if(!e.getCurrentItem().getItemMeta().hasDisplayName())return;
		// Matching uses contains on the coloured display name, so the colour and bold codes in
		// front of each title do not stop a match.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Annihilation")) {
			e.setCancelled(true);
			p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "Connecting...");
			// The command is read from config on every click, so editing a key's value changes
			// where the next click sends players.
			p.performCommand(Main.getInstance().getConfig().getString("Annihilation"));
			e.getWhoClicked().closeInventory();
		}if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Skywars") && !e.getCurrentItem().getItemMeta().getDisplayName().contains("TeamSkywars")) {
			e.setCancelled(true);
			p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "Connecting...");
			p.performCommand(Main.getInstance().getConfig().getString("Sky"));
			e.getWhoClicked().closeInventory();
		}if(e.getCurrentItem().getItemMeta().getDisplayName().contains("TeamSkywars")) {
			e.setCancelled(true);
			p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "Connecting...");
			p.performCommand(Main.getInstance().getConfig().getString("TeamSky"));
			e.getWhoClicked().closeInventory();
		}if(e.getCurrentItem().getItemMeta().getDisplayName().contains("HG")) {
			e.setCancelled(true);
			p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "Connecting...");
			p.performCommand(Main.getInstance().getConfig().getString("HG"));
			e.getWhoClicked().closeInventory();
		}if(e.getCurrentItem().getItemMeta().getDisplayName().contains("TNTRun")) {
			e.setCancelled(true);
			p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "Connecting...");
			p.performCommand(Main.getInstance().getConfig().getString("TnTRun"));
			e.getWhoClicked().closeInventory();
		}if(e.getCurrentItem().getItemMeta().getDisplayName().contains("TheTowers")) {
			e.setCancelled(true);
			p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "Connecting...");
			p.performCommand(Main.getInstance().getConfig().getString("TheTowers"));
			e.getWhoClicked().closeInventory();
		}if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Factions")) {
			e.setCancelled(true);
			p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "Connecting...");
			p.performCommand(Main.getInstance().getConfig().getString("Factions"));
			e.getWhoClicked().closeInventory();
		}if(e.getCurrentItem().getItemMeta().getDisplayName().contains("KitPvP")) {
			e.setCancelled(true);
			p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "Connecting...");
			p.performCommand(Main.getInstance().getConfig().getString("KitPVP"));
			e.getWhoClicked().closeInventory();
		}if(e.getCurrentItem().getItemMeta().getDisplayName().contains("FFA")) {
			e.setCancelled(true);
			p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "Connecting...");
			p.performCommand(Main.getInstance().getConfig().getString("FFA"));
			e.getWhoClicked().closeInventory();
		}
	}
	
	/**
	 * The icons and the menu are static, so every Games instance shares and edits the same stacks
	 * and inventory.
	 */
	public static ItemStack Anni = new ItemStack(Material.ENDER_STONE);
	public static ItemStack Sky = new ItemStack(Material.DIRT);
	public static ItemStack Team = new ItemStack(Material.SLIME_BALL);
	public static ItemStack HG = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
	public static ItemStack TNT = new ItemStack(Material.TNT);
	public static ItemStack TheTowers = new ItemStack(Material.ANVIL);
	public static ItemStack Factions = new ItemStack(Material.DIAMOND_PICKAXE);
	public static ItemStack KitPvP = new ItemStack(Material.IRON_SWORD);
	public static ItemStack FFA = new ItemStack(Material.IRON_HELMET);
	/**
	 * The menu is created when the class loads, with a null holder and 9 slots, which is exactly
	 * one slot per icon.
	 */
	public static Inventory inv = Bukkit.createInventory(null, 9, ChatColor.BOLD + "Games");
	
	/**
	 * Each icon gets a coloured bold display name, which the click handler matches on, and grey
	 * lore lines. The icons then go into slots 0 to 8. Building a second instance rewrites the
	 * same meta and slots with identical values.
	 */
	public Games() {
		ItemMeta itemmeta = Anni.getItemMeta();
		ArrayList<String> im = new ArrayList<>();
		itemmeta.setDisplayName(ChatColor.DARK_BLUE.toString() + ChatColor.BOLD + "Annihilation");
		im.add(ChatColor.GRAY + "Annihilation Minigame");
		im.add(ChatColor.GRAY + "4 Teams");
		im.add(ChatColor.GRAY + "You need to destroy the enemy nexus.");
		itemmeta.setLore(im);

		// getItemMeta hands back meta that must be stored again with setItemMeta, or the name and
		// lore never reach the stack.
		Anni.setItemMeta(itemmeta);

		ItemMeta itemmeta1 = Sky.getItemMeta();
		ArrayList<String> im1 = new ArrayList<>();
		itemmeta1.setDisplayName(ChatColor.AQUA.toString() + ChatColor.BOLD + "Skywars");
		im1.add(ChatColor.GRAY + "Skywars Minigame");
		im1.add(ChatColor.GRAY + "Fight in the Sky");
		im1.add(ChatColor.GRAY + "Kil others and be the winner.");
		itemmeta1.setLore(im1);

		Sky.setItemMeta(itemmeta1);

		ItemMeta itemmeta2 = Team.getItemMeta();
		ArrayList<String> im2 = new ArrayList<>();
		itemmeta2.setDisplayName(ChatColor.DARK_GREEN.toString() + ChatColor.BOLD + "TeamSkywars");
		im2.add(ChatColor.GRAY + "TeamSkywars Minigame");
		im2.add(ChatColor.GRAY + "Is the same that Skywars");
		im2.add(ChatColor.GRAY + "But you have a team.");
		itemmeta2.setLore(im2);
		
		Team.setItemMeta(itemmeta2);
		
		ItemMeta itemmeta3 = HG.getItemMeta();
		ArrayList<String> im3 = new ArrayList<>();
		itemmeta3.setDisplayName(ChatColor.YELLOW.toString() + ChatColor.BOLD + "HG");
		im3.add(ChatColor.GRAY + "HG Minigame");
		im3.add(ChatColor.GRAY + "Get armor and weapons");
		im3.add(ChatColor.GRAY + "Kill the other players.");
		itemmeta3.setLore(im3);
		
		HG.setItemMeta(itemmeta3);
		
		ItemMeta itemmeta4 = TNT.getItemMeta();
		ArrayList<String> im4 = new ArrayList<>();
		itemmeta4.setDisplayName(ChatColor.GREEN.toString() + ChatColor.BOLD + "TNTRun");
		im4.add(ChatColor.GRAY + "TNTRun Minigame");
		im4.add(ChatColor.GRAY + "Run if you don't want die.");
		itemmeta4.setLore(im4);
		
		TNT.setItemMeta(itemmeta4);
		
		ItemMeta itemmeta5 = TheTowers.getItemMeta();
		ArrayList<String> im5 = new ArrayList<>();
		itemmeta5.setDisplayName(ChatColor.DARK_PURPLE.toString() + ChatColor.BOLD + "TheTowers");
		im5.add(ChatColor.GRAY + "TheTowers Minigame");
		im5.add(ChatColor.GRAY + "2 Teams");
		im5.add(ChatColor.GRAY + "You need to get points.");
		itemmeta5.setLore(im5);
		
		TheTowers.setItemMeta(itemmeta5);
		
		ItemMeta itemmeta6 = Factions.getItemMeta();
		ArrayList<String> im6 = new ArrayList<>();
		itemmeta6.setDisplayName(ChatColor.RED.toString() + ChatColor.BOLD + "Factions");
		im6.add(ChatColor.GRAY + "Factions Minigame");
		im6.add(ChatColor.GRAY + "Make your factions");
		im6.add(ChatColor.GRAY + "Kill players and be the best.");
		itemmeta6.setLore(im6);
		
		Factions.setItemMeta(itemmeta6);
		
		ItemMeta itemmeta7 = KitPvP.getItemMeta();
		ArrayList<String> im7 = new ArrayList<>();
		itemmeta7.setDisplayName(ChatColor.GOLD.toString() + ChatColor.BOLD + "KitPvP");
		im7.add(ChatColor.GRAY + "KitPvP Minigame");
		im7.add(ChatColor.GRAY + "Kill players to get money");
		im7.add(ChatColor.GRAY + "And buy better things");
		itemmeta7.setLore(im7);
		KitPvP.setItemMeta(itemmeta7);
		
		ItemMeta itemmeta8 = FFA.getItemMeta();
		ArrayList<String> im8 = new ArrayList<>();
		itemmeta8.setDisplayName(ChatColor.AQUA.toString() + ChatColor.BOLD + "FFA");
		im8.add(ChatColor.GRAY + "FFA Minigame");
		im8.add(ChatColor.GRAY + "Kill players");
		itemmeta8.setLore(im8);
		FFA.setItemMeta(itemmeta8);
		
		
		// The slot order fixes the menu layout, from Annihilation at the far left to FFA at the
		// far right.
		inv.setItem(0, Anni);
		inv.setItem(1, Sky);
		inv.setItem(2, Team);
		inv.setItem(3, HG);
		inv.setItem(4, TNT);
		inv.setItem(5, TheTowers);
		inv.setItem(6, Factions);
		inv.setItem(7, KitPvP);
		inv.setItem(8, FFA);
	}
	
	/**
	 * Builds a new single book on every call. The book's name and lore must match the held item
	 * exactly for onPlayerInteract to open the menu, so any edit here changes which books work.
	 */
	public static ItemStack Game() {
		ItemStack item = new ItemStack(Material.BOOK, 1);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(ChatColor.DARK_PURPLE.toString() + ChatColor.BOLD + "Minigames");
		List<String> lore = new ArrayList<>();
		lore.add(ChatColor.GREEN + "List of Minigames from server. Enjoy!");
		im.setLore(lore);
		item.setItemMeta(im);
		return item;
	}
	
	/**
	 * Only right-clicks on a block or into the air are checked, and the event is never cancelled,
	 * so the normal effect of the click still happens.
	 */
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		if ((event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) || (event.getAction().equals(Action.RIGHT_CLICK_AIR))) {
			Player player = event.getPlayer();
			if (player.getItemInHand() != null) {
				ItemStack iteminhand = player.getItemInHand();
				// The cheap meta, name and lore checks run before building a fresh book to compare
				// with. ItemStack.equals also compares amounts, so a held stack of two such books
				// does not match the one-book template and opens nothing.
				if ((iteminhand.hasItemMeta()) && (iteminhand.getItemMeta().hasDisplayName()) && (iteminhand.getItemMeta().hasLore()) && (iteminhand.equals(Game()))) {
					// Opens the shared static inventory, so all players view the same menu object.
					player.openInventory(inv);
				}
			}
		}
	}

}
