// Stand-in of the Bukkit 1.8.8 API (stubs/): only the members the plugins call.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private Meta meta = new Meta();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public boolean hasItemMeta() {
		return !meta.equals(new Meta());
	}

	public ItemMeta getItemMeta() {
		return meta.copy();
	}

	/**
	 * Always true here; Bukkit returns false and leaves the meta as it was when the meta does not
	 * apply to the item's material.
	 */
	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? new Meta() : ((Meta) itemMeta).copy();
		return true;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ItemStack)) {
			return false;
		}
		ItemStack stack = (ItemStack) other;
		// Equality here checks type, amount and meta only; Bukkit's ItemStack also compares
		// durability.
		return type == stack.type && amount == stack.amount && meta.equals(stack.meta);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, meta);
	}

	@Override
	public String toString() {
		return type + " x" + amount + (hasItemMeta() ? " " + meta : "");
	}

	private static final class Meta implements ItemMeta {
		private String name;
		private List<String> lore;

		Meta copy() {
			Meta copy = new Meta();
			copy.name = name;
			copy.lore = lore == null ? null : new ArrayList<String>(lore);
			return copy;
		}

		public void setDisplayName(String name) {
			this.name = name;
		}

		public String getDisplayName() {
			return name;
		}

		public boolean hasDisplayName() {
			return name != null;
		}

		public void setLore(List<String> lore) {
			this.lore = lore == null ? null : new ArrayList<String>(lore);
		}

		public boolean hasLore() {
			return lore != null;
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof Meta && Objects.equals(name, ((Meta) other).name) && Objects.equals(lore, ((Meta) other).lore);
		}

		@Override
		public int hashCode() {
			return Objects.hash(name, lore);
		}

		@Override
		public String toString() {
			return "name=" + name + " lore=" + lore;
		}
	}
}
