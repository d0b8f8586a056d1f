/*
 * Offers a nine-slot chat colour menu opened by a named stick, records the chosen colour as a
 * PermissionsEx permission, and colours each chat line from it. A click on an entry checks a
 * chats.<colour> node that allows the choice. It then grants the matching chat.<colour> node and
 * removes the other four. The chat handler reads those five nodes on every message and rewrites
 * the line format. The menu and its five entry stacks are static and shared. The constructor must
 * run before the menu is opened, to name the entries and place them in slots 2 to 6.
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
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class ColorChat implements Listener {

    /**
     * Builds a fresh opener on each call, compared with equals. So the held stack must be a single
     * stick with this exact bold name and lore; a stick with other lore, or a stack of two, does
     * not open the menu.
     */
    public static ItemStack Chat() {
        ItemStack item = new ItemStack(Material.STICK, 1);
        ItemMeta im = item.getItemMeta();
        im.setDisplayName(ChatColor.BOLD + "Chat Color");
        List<String> lore = new ArrayList<String>();
        lore.add(ChatColor.BOLD + "Chat Color");
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }
    
    /**
     * These stacks start unnamed. The constructor names them Red, Aqua, Green, Black and Gold, and
     * those words are what the click handler looks for.
     */
    public static ItemStack Red = new ItemStack(Material.REDSTONE_BLOCK);
    public static ItemStack Aqua = new ItemStack(Material.DIAMOND_BLOCK);
    public static ItemStack Green = new ItemStack(Material.EMERALD_BLOCK);
    public static ItemStack Black = new ItemStack(Material.OBSIDIAN);
    public static ItemStack Gold = new ItemStack(Material.GOLD_BLOCK);
    
    /**
     * The title differs from the animal menu's, so each class's click handler only reacts to its
     * own menu, even though both static fields are named inv.
     */
    public static Inventory inv = Bukkit.createInventory(null, 9, ChatColor.GOLD + "ChatColor");
    /**
     * Fills the shared stacks with coloured names and matching one-line lore and places them in
     * slots 2 to 6 of the nine. A second construction overwrites the same stacks and slots.
     */
    public ColorChat() {
        ItemMeta redMeta = Red.getItemMeta();
        ArrayList<String> redLore = new ArrayList<String>();
        redMeta.setDisplayName(ChatColor.RED.toString() + ChatColor.BOLD + "Red");
        redLore.add(ChatColor.RED + "Red Chat Color");
        redMeta.setLore(redLore);
        Red.setItemMeta(redMeta);
        ItemMeta aquaMeta = Aqua.getItemMeta();
        ArrayList<String> aquaLore = new ArrayList<String>();
        aquaMeta.setDisplayName(ChatColor.AQUA.toString() + ChatColor.BOLD + "Aqua");
        aquaLore.add(ChatColor.AQUA + "Aqua Chat Color");
        aquaMeta.setLore(aquaLore);
        Aqua.setItemMeta(aquaMeta);
        ItemMeta greenMeta = Green.getItemMeta();
        ArrayList<String> greenLore = new ArrayList<String>();
        greenMeta.setDisplayName(ChatColor.GREEN.toString() + ChatColor.BOLD + "Green");
        greenLore.add(ChatColor.GREEN + "Green Chat Color");
        greenMeta.setLore(greenLore);
        Green.setItemMeta(greenMeta);
        ItemMeta blackMeta = Black.getItemMeta();
        ArrayList<String> blackLore = new ArrayList<String>();
        blackMeta.setDisplayName(ChatColor.BLACK.toString() + ChatColor.BOLD + "Black");
        blackLore.add(ChatColor.BLACK + "Black Chat Color");
        blackMeta.setLore(blackLore);
        Black.setItemMeta(blackMeta);
        ItemMeta goldMeta = Gold.getItemMeta();
        ArrayList<String> goldLore = new ArrayList<String>();
        goldMeta.setDisplayName(ChatColor.GOLD.toString() + ChatColor.BOLD + "Gold");
        goldLore.add(ChatColor.GOLD + "Gold Chat Color");
        goldMeta.setLore(goldLore);
        Gold.setItemMeta(goldMeta);
        inv.setItem(2, Red);
        inv.setItem(3, Aqua);
        inv.setItem(4, Green);
        inv.setItem(5, Black);
        inv.setItem(6, Gold);
        }
    @SuppressWarnings("deprecation")
    @EventHandler
  public void PickColor(InventoryClickEvent e){
	  Player player = (Player) e.getWhoClicked();
	  // Recognises the menu by title, ignoring case. The gold colour code is part of the title
	  // string, so it must match too.
	  if(e.getInventory().getName().equalsIgnoreCase(inv.getName())){
          // Every click in the shared menu is cancelled, so no entry is taken out and nothing is put
          // in, whatever the permissions.
          e.setCancelled(true);
          // Empty slots and unnamed items are not menu entries
          if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta()
                  || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
              return;
          }
          // Separate ifs test each colour word in the clicked name. Each of the constructor's
          // names contains only its own word, and the colour codes add no letters that could
          // match, so one branch runs per click.
          if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Red")) {
              // chats.red only allows the choice. The choice itself is stored as chat.red, a
              // separate node that the chat handler reads.
              if (player.hasPermission("chats.red")) {
                  e.setCancelled(true);
                  // Each call looks the user up again through PermissionsEx. Removing the other
                  // four colour nodes leaves red as the only one of the five set on the user.
                  PermissionsEx.getUser(player).addPermission("chat.red");
                  PermissionsEx.getUser(player).removePermission("chat.aqua");
                  PermissionsEx.getUser(player).removePermission("chat.green");
                  PermissionsEx.getUser(player).removePermission("chat.black");
                  PermissionsEx.getUser(player).removePermission("chat.gold");
                  // The menu closes on both grant and refusal, so one click ends the choice.
                  e.getWhoClicked().closeInventory();
              } else {
                  player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "You don't have permission");
                  e.getWhoClicked().closeInventory();
              }
          }
          if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Aqua")) {
              if (player.hasPermission("chats.aqua")) {
                  e.setCancelled(true);
                  PermissionsEx.getUser(player).addPermission("chat.aqua");
                  PermissionsEx.getUser(player).removePermission("chat.red");
                  PermissionsEx.getUser(player).removePermission("chat.green");
                  PermissionsEx.getUser(player).removePermission("chat.black");
                  PermissionsEx.getUser(player).removePermission("chat.gold");
                  e.getWhoClicked().closeInventory();
              } else {
                  player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "You don't have permission");
                  e.getWhoClicked().closeInventory();
              }
          }
          if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Green")) {
              if (player.hasPermission("chats.green")) {
                  e.setCancelled(true);
                  PermissionsEx.getUser(player).addPermission("chat.green");
                  PermissionsEx.getUser(player).removePermission("chat.red");
                  PermissionsEx.getUser(player).removePermission("chat.aqua");
                  PermissionsEx.getUser(player).removePermission("chat.black");
                  PermissionsEx.getUser(player).removePermission("chat.gold");
                  e.getWhoClicked().closeInventory();
              } else {
                  player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "You don't have permission");
                  e.getWhoClicked().closeInventory();
              }
          }
          if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Black")) {
              if (player.hasPermission("chats.black")) {
                  e.setCancelled(true);
                  PermissionsEx.getUser(player).addPermission("chat.black");
                  PermissionsEx.getUser(player).removePermission("chat.red");
                  PermissionsEx.getUser(player).removePermission("chat.aqua");
                  PermissionsEx.getUser(player).removePermission("chat.green");
                  PermissionsEx.getUser(player).removePermission("chat.gold");
                  e.getWhoClicked().closeInventory();
              } else {
                  player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "You don't have permission");
                  e.getWhoClicked().closeInventory();
              }
          }
          if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Gold")) {
              if (player.hasPermission("chats.gold")) {
                  e.setCancelled(true);
                  PermissionsEx.getUser(player).addPermission("chat.gold");
                  PermissionsEx.getUser(player).removePermission("chat.red");
                  PermissionsEx.getUser(player).removePermission("chat.aqua");
                  PermissionsEx.getUser(player).removePermission("chat.black");
                  PermissionsEx.getUser(player).removePermission("chat.green");
                  e.getWhoClicked().closeInventory();
              } else {
                  player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "You don't have permission");
                  e.getWhoClicked().closeInventory();
              }
          }
      }    
	    
    }
    /**
     * Runs for every chat message. The five checks are independent and each overwrites the format,
     * so with several chat.* nodes the last match wins, in the order red, aqua, green, black,
     * gold. For example, a player holding chat.aqua and chat.gold chats in gold. With none of the
     * five, the format is left as it was.
     */
    @EventHandler
    public void Chat(AsyncPlayerChatEvent event) {
        Player p = event.getPlayer();
        if (p.hasPermission("chat.red")) {
            // The name is written into the format as literal text, and %2$s is the message
            // argument that the chat event fills in. The line reads as the name, a coloured colon,
            // then the message in the same colour.
            event.setFormat(p.getName() + ChatColor.RED + " :" + ChatColor.RED + " %2$s");
        }
        if (p.hasPermission("chat.aqua")) {
            event.setFormat(p.getName() + ChatColor.AQUA + " :" + ChatColor.AQUA + " %2$s");
        }
        if (p.hasPermission("chat.green")) {
            event.setFormat(p.getName() + ChatColor.GREEN + " :" + ChatColor.GREEN + " %2$s");
        }
        if (p.hasPermission("chat.black")) {
            event.setFormat(p.getName() + ChatColor.BLACK + " :" + ChatColor.BLACK + " %2$s");
        }
        if (p.hasPermission("chat.gold")) {
            event.setFormat(p.getName() + ChatColor.GOLD + " :" + ChatColor.GOLD + " %2$s");
        }
    }
    @EventHandler
    public void OpenMenu(PlayerInteractEvent event) {
        // Same opener test as onInteract below. Both run on one right-click with the stick and
        // open the same inventory.
        if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK) || event.getAction().equals(Action.RIGHT_CLICK_AIR)) {
            Player player = event.getPlayer();
            if (player.getItemInHand() != null) {
                final ItemStack iteminhand = player.getItemInHand();
                if (iteminhand.hasItemMeta()) {
                    if (iteminhand.getItemMeta().hasDisplayName()) {
                        if (iteminhand.getItemMeta().hasLore()) {
                            if (iteminhand.equals(Chat()) ) {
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
        // Cancels slot drops in every inventory, not only this menu. Animalss has an identical
        // handler, so when both listeners are registered each such click is cancelled twice, with
        // the same result.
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
           // Opens the menu only for the named opener, not for a plain stick. It prints a line to the
           // console on every right-click, whatever is held.
           if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction()== Action.RIGHT_CLICK_BLOCK) {
        	   System.out.println("Abriendo Menu");
        	   // The type test runs before equals, which then compares the whole held stack
        	   // against a new opener.
        	   if (mat == Material.STICK && p.getItemInHand().equals(Chat())) {
                   p.openInventory(inv);
               }
        }
        
    }
}
