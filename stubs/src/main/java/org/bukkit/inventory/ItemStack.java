// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private String name;
	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}
	public Material getType() {
		return type;
	}
	public ItemMeta getItemMeta() {
		// Never null here; Bukkit gives null meta for AIR.
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(name);
		return meta;
	}
	public void setItemMeta(ItemMeta meta) {
		name = meta.name;
	}
	public String toString() {
		return amount + " " + type + (name == null ? "" : " named " + name);
	}
}
