// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity {
	/**
	 * Always blank; ignores earlier set meta.
	 */
	public FireworkMeta getFireworkMeta() {
		return new FireworkMeta();
	}
	public void setFireworkMeta(FireworkMeta meta) {
		System.out.println("firework at " + location + " power " + meta.power + " effects " + meta.effects);
	}
}
