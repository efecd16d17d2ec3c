/*
 * Spawns a firework entity at the location and gives it a single effect at power zero. The meta is
 * edited as a separate object, so it is set back on the firework afterwards.
 */
package io.github.melnotro.bottlerockets;

import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;

public class FireworkEmitter {
	public void playFirework(World world, Location loc, FireworkEffect effect) throws Exception {
		Firework firework = world.spawn(loc, Firework.class);
		FireworkMeta meta = firework.getFireworkMeta();
		meta.addEffect(effect);
		meta.setPower(0);
		firework.setFireworkMeta(meta);
	}
}
