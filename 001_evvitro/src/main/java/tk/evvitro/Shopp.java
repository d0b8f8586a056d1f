/*
 * Builds the chest menu item that Manager puts in hotbar slot 8, and runs the config "Buy" command
 * as the player when they right-click while holding it.
 */
package tk.evvitro;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Shopp implements Listener {

	public static ItemStack Shop() {
		ItemStack item = new ItemStack(Material.CHEST, 1);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(ChatColor.GREEN.toString()+ChatColor.BOLD+"Shop");
		List<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GREEN+"Buy better things for the server! And be the best.");
		im.setLore(lore);
		item.setItemMeta(im);
		return item;
	}
	
	@EventHandler
    public void Interact(PlayerInteractEvent event) {
		if((event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) || (event.getAction().equals(Action.RIGHT_CLICK_AIR))) {
		    Player player = event.getPlayer();
		    if(player.getItemInHand() != null) {
		        ItemStack iteminhand = player.getItemInHand();
		        // equals compares against a newly built Shop(), so only a stack of exactly one
		        // chest with the same name and lore counts; the cheaper meta checks come first and
		        // skip building the item for most clicks.
		        if(iteminhand.hasItemMeta() && iteminhand.getItemMeta().hasDisplayName() && iteminhand.getItemMeta().hasLore() && iteminhand.equals(Shop())) {
		        	player.performCommand(Main.getInstance().getConfig().getString("Buy")); 
		        }
		    }
		}
    }
}
