// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.*;

public class EntityShootBowEvent {
	private final LivingEntity entity;
	private final Entity projectile;
	/**
	 * No bow, force or cancellation here.
	 */
	public EntityShootBowEvent(LivingEntity entity, Entity projectile) {
		this.entity = entity;
		this.projectile = projectile;
	}
	public LivingEntity getEntity() {
		return entity;
	}
	public Entity getProjectile() {
		return projectile;
	}
}
