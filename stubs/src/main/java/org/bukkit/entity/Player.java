// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Player extends LivingEntity {
	private ItemStack hand = new ItemStack(Material.AIR, 0);
	public ItemStack getItemInHand() {
		return hand;
	}
	public void setItemInHand(ItemStack stack) {
		hand = stack;
		// Prints each change, unlike Bukkit.
		System.out.println("hand: " + stack);
	}
}
