// Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import java.util.stream.Collectors;

import org.bukkit.entity.Entity;

public class World {
	public final List<Entity> entities = new ArrayList<>();
	public <T extends Entity> Collection<T> getEntitiesByClass(Class<T> type) {
		return entities.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
	}
	public <T extends Entity> T spawn(Location location, Class<T> type) throws Exception {
		T entity = type.newInstance();
		entity.location = location;
		entity.world = this;
		entities.add(entity);
		return entity;
	}
	/**
	 * Only prints the call; Bukkit's returns a boolean and explodes.
	 */
	public void createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
		System.out.println("explosion at " + new Location(x, y, z) + " power " + power + " setFire " + setFire + " breakBlocks " + breakBlocks);
	}
}
