/*
 * Turns arrows shot by tagged players into rockets, with a yellow large-ball firework and an
 * optional explosion. Two hit handlers run the ground effects and read groundExplosion,
 * groundPower, destroyBlocks and particles from the config on each event. The bow handler
 * schedules a task airFuse ticks later that applies particles, airExplosion and airPower if the
 * arrow still exists and is off the ground.
 */
package io.github.melnotro.bottlerockets;

import java.util.Iterator;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;

public class BottleRocketsListener implements Listener {
	private BottleRockets plugin; 
	/**
	 * Holds the latest arrow shot by a marked shooter; each delayed task keeps its own.
	 */
	public Arrow arrow;
	/**
	 * Each instance registers its handlers, so building a second one would run every effect twice.
	 */
	public BottleRocketsListener(BottleRockets plugin){
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	@EventHandler
	public void onBottleRocket(ProjectileHitEvent e){
		// Arrows with no shooter are skipped before the metadata check is made.
		if(e.getEntity() instanceof Arrow && e.getEntity().getShooter() != null && e.getEntity().getShooter().hasMetadata("brEnabled")){
			FireworkEmitter fplayer = new FireworkEmitter();
			FireworkEffect.Builder builder = FireworkEffect.builder();
			builder.with(FireworkEffect.Type.BALL_LARGE);
			builder.withColor(Color.YELLOW);
			Location loc = e.getEntity().getLocation();
			if(plugin.getConfig().getBoolean("groundExplosion")){
				// Power is groundPower read as an int, and the false argument means the blast
				// starts no fire.
				e.getEntity().getWorld().createExplosion(loc.getX(), loc.getY(), loc.getZ(), plugin.getConfig().getInt("groundPower"),false,plugin.getConfig().getBoolean("destroyBlocks"));
			}
			try{

				// Only "both" or "ground" play the firework here. "air" or any other value skips
				// it.
				if(plugin.getConfig().getString("particles").equals("both") || plugin.getConfig().getString("particles").equals("ground")){
					fplayer.playFirework(e.getEntity().getWorld(), e.getEntity().getLocation(), builder.build());
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}
	@EventHandler
	public void onBottleRocket(EntityDamageByEntityEvent e){
		// These are the same ground effects, but centred on the struck entity rather than on the
		// arrow.
		if(e.getDamager() instanceof Arrow && ((Arrow)e.getDamager()).getShooter() != null && ((Arrow)e.getDamager()).getShooter().hasMetadata("brEnabled")){
			FireworkEmitter fplayer = new FireworkEmitter();
			FireworkEffect.Builder builder = FireworkEffect.builder();
			builder.with(FireworkEffect.Type.BALL_LARGE);
			builder.withColor(Color.YELLOW);
			Location loc = e.getEntity().getLocation();
			if(plugin.getConfig().getBoolean("groundExplosion")){
				e.getEntity().getWorld().createExplosion(loc.getX(), loc.getY(), loc.getZ(), plugin.getConfig().getInt("groundPower"),false,plugin.getConfig().getBoolean("destroyBlocks"));
			}
			try{

				if(plugin.getConfig().getString("particles").equals("both") || plugin.getConfig().getString("particles").equals("ground")){
					fplayer.playFirework(e.getEntity().getWorld(), e.getEntity().getLocation(), builder.build());
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}
	@EventHandler
	public void onBottleRocket(EntityShootBowEvent e){
		if (e.getProjectile() instanceof Arrow && e.getEntity().hasMetadata("brEnabled")) {
			// The field is overwritten on every tagged shot, while the final local pins this arrow
			// for the task.
			final Arrow arrow = this.arrow = (Arrow) e.getProjectile();
			final World world = arrow.getWorld();
			// The delay is counted in ticks: an airFuse of 20 waits about one second at 20 ticks
			// per second.
			plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				@Override
				public void run() {
					// The air burst happens only if the arrow is still in flight when the fuse ends.
					Iterator<Arrow> arrows = world.getEntitiesByClass(Arrow.class).iterator();
					// It scans every arrow in the shot's world to see whether this one still
					// exists.
					while(arrows.hasNext()){
						if(arrows.next().getUniqueId() == arrow.getUniqueId() && !arrow.isOnGround()){
							FireworkEmitter fplayer = new FireworkEmitter();
							FireworkEffect.Builder builder = FireworkEffect.builder();
							builder.with(FireworkEffect.Type.BALL_LARGE);
							builder.withColor(Color.YELLOW);
							try{

								// Only "both" or "air" play the air firework.
								if(plugin.getConfig().getString("particles").equals("both") || plugin.getConfig().getString("particles").equals("air")){
									fplayer.playFirework(world, arrow.getLocation(), builder.build());
								}
								if(plugin.getConfig().getBoolean("airExplosion")){
									// The power comes from airPower, and no fire is set.
									world.createExplosion(arrow.getLocation().getX(), arrow.getLocation().getY(), arrow.getLocation().getZ(), plugin.getConfig().getInt("airPower"),false,plugin.getConfig().getBoolean("destroyBlocks"));

								}
							}catch(Exception ex){
								ex.printStackTrace();
							}
							
						}
					}
				}
			}, plugin.getConfig().getInt("airFuse"));
		} 
	}
}
