/*
 * Builds a nine-slot animal menu with three entries, plus a named cooked-beef opener item. A
 * right-click while holding exactly that opener opens the menu. A click on an entry spawns a baby
 * wolf, cow or horse at the player, if they hold the matching animal.* permission. The menu
 * inventory and its three entry stacks are static, so every instance shares them. The constructor
 * must run before the menu is opened, since it names the entries and puts them in slots 3 to 5.
 */
package tk.evvitro;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Animalss implements Listener{

	
      
      
	    /**
	     * Returns a fresh opener stack on each call. The open handlers compare the held item to it
	     * with Bukkit's ItemStack.equals, which checks type, amount and meta. So only a single
	     * cooked beef with exactly this name and one-line lore matches.
	     */
	    public static ItemStack Animals() {
	        ItemStack item = new ItemStack(Material.COOKED_BEEF, 1);
	        ItemMeta im = item.getItemMeta();
	        im.setDisplayName(ChatColor.BLUE.toString() + ChatColor.BOLD + "Animals");
	        List<String> lore = new ArrayList<String>();
	        lore.add(ChatColor.GREEN + "Animals");
	        im.setLore(lore);
	        item.setItemMeta(im);
	        return item;
	    }
	    
	    /**
	     * These stacks start unnamed. The constructor gives them names containing Dog, Cow and
	     * Horse, and the click handler finds those words with contains.
	     */
	    public static ItemStack Dog = new ItemStack(Material.BONE);
	    public static ItemStack Cow = new ItemStack(Material.BREAD);
	    public static ItemStack Horse = new ItemStack(Material.APPLE);
	    
	    /**
	     * Created once when the class loads, with no holder. Its title is what the click handler
	     * compares against to recognise the menu.
	     */
	    public static Inventory inv = Bukkit.createInventory(null, 9, ChatColor.BOLD + "Animals");
	    /**
	     * Writes names and lore into the shared static stacks and places them in the middle three
	     * of the nine slots. Constructing again rewrites the same stacks and slots rather than
	     * making a second menu.
	     */
	    public Animalss() {
	        ItemMeta dogMeta = Dog.getItemMeta();
	        ArrayList<String> dogLore = new ArrayList<String>();
	        dogMeta.setDisplayName(ChatColor.DARK_BLUE.toString() + ChatColor.BOLD + "Dog");
	        dogLore.add(ChatColor.GRAY + "Dog");
	        dogMeta.setLore(dogLore);
	        Dog.setItemMeta(dogMeta);
	        ItemMeta cowMeta = Cow.getItemMeta();
	        ArrayList<String> cowLore = new ArrayList<String>();
	        cowMeta.setDisplayName(ChatColor.RED.toString() + ChatColor.BOLD + "Cow");
	        cowLore.add(ChatColor.GRAY + "Cow");
	        cowMeta.setLore(cowLore);
	        Cow.setItemMeta(cowMeta);
	        ItemMeta horseMeta = Horse.getItemMeta();
	        ArrayList<String> horseLore = new ArrayList<String>();
	        horseMeta.setDisplayName(ChatColor.YELLOW.toString() + ChatColor.BOLD + "Horse");
	        horseLore.add(ChatColor.GRAY + "Horse");
	        horseMeta.setLore(horseLore);
	        Horse.setItemMeta(horseMeta);
	        inv.setItem(3, Dog);
	        inv.setItem(4, Cow);
	        inv.setItem(5, Horse);
	        
	    }
	    @SuppressWarnings("deprecation")
		@EventHandler
	  public void Anim(InventoryClickEvent e){
		  Player player = (Player) e.getWhoClicked();
		  // Menus are told apart by title only, ignoring case, so any inventory with this title is
		  // handled as the animal menu.
		  if(e.getInventory().getName().equalsIgnoreCase(inv.getName())){
	            // Every click in the shared menu is cancelled, so no entry is taken out and nothing is
	            // put in, whatever the permissions.
	            e.setCancelled(true);
	            // Empty slots and unnamed items are not menu entries
	            if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta()
	                    || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
	                return;
	            }
	            // The three checks are separate ifs, not else-ifs, so a name holding several
	            // animal words would run each matching branch. With the constructor's names,
	            // exactly one matches.
	            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Dog")) {
	                if (player.hasPermission("animal.dog")) {
	                    e.setCancelled(true);
	                    // Spawns at the player's own location. 500 no-damage ticks is about 25
	                    // seconds at 20 ticks per second.
	                    final Wolf wolf = player.getLocation().getWorld().spawn(player.getLocation(), Wolf.class);
	                    wolf.setBaby();
	                    wolf.setNoDamageTicks(500);
	                    // The menu closes whether the spawn happened or permission was refused, so
	                    // reopening is needed for another animal.
	                    e.getWhoClicked().closeInventory();
	                } else {
	                    player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "You don't have permission");
	                    e.getWhoClicked().closeInventory();
	                }
	            }
	            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Cow")) {
	                if (player.hasPermission("animal.cow")) {
	                    e.setCancelled(true);
	                    final Cow cow = player.getLocation().getWorld().spawn(player.getLocation(), Cow.class);
	                    cow.setBaby();
	                    cow.setNoDamageTicks(500);
	                    e.getWhoClicked().closeInventory();
	                } else {
	                    player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "You don't have permission");
	                    e.getWhoClicked().closeInventory();
	                }
	            }
	            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Horse")) {
	                if (player.hasPermission("animal.horse")) {
	                    e.setCancelled(true);
	                    final Horse horse = player.getLocation().getWorld().spawn(player.getLocation(), Horse.class);
	                    horse.setBaby();
	                    horse.setNoDamageTicks(500);
	                    e.getWhoClicked().closeInventory();
	                } else {
	                    player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "You don't have permission");
	                    e.getWhoClicked().closeInventory();
	                }
	            }
            }    
	    }
	    
	  @EventHandler
	    public void Animal(PlayerInteractEvent event) {
	        // Only right-clicks on air or a block count. The nested meta, name and lore checks
	        // skip the equals comparison for ordinary items.
	        if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK) || event.getAction().equals(Action.RIGHT_CLICK_AIR)) {
	            Player player = event.getPlayer();
	            if (player.getItemInHand() != null) {
	                final ItemStack iteminhand = player.getItemInHand();
	                if (iteminhand.hasItemMeta()) {
	                    if (iteminhand.getItemMeta().hasDisplayName()) {
	                        if (iteminhand.getItemMeta().hasLore()) {
	                            if (iteminhand.equals(Animals()) ) {
	                            	player.openInventory(inv);
	                            }
	                        }
	                    }
	                }
	            }
	        }
	    }

    @EventHandler
    public void onDropClick(InventoryClickEvent e) {
        // Applies to every inventory, not just the menu, so while this listener is registered no
        // stack or single item can be dropped straight from a slot.
        if (e.getAction().equals(InventoryAction.DROP_ALL_SLOT)) {
            e.setCancelled(true);
        }
        if (e.getAction().equals(InventoryAction.DROP_ONE_SLOT)) {
            e.setCancelled(true);
        }
    }
      @EventHandler
      public void onInteract(PlayerInteractEvent e) {
      	         

        	   Player p = e.getPlayer();
               Material mat = p.getItemInHand().getType();
               // Opens the menu only for the named opener, so plain cooked beef stays food. It prints
               // a line to the console on every right-click, whatever is held.
               if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction()== Action.RIGHT_CLICK_BLOCK) {
            	   System.out.println("Abriendo Menu");
            	   // The type test runs before equals. This handler and Animal both run on the
            	   // same right-click and open the same inventory.
            	   if (mat == Material.COOKED_BEEF && p.getItemInHand().equals(Animals())) {
                       p.openInventory(inv);
                   }
            }
            
        }	  
      
 }
