// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.metadata.MetadataValue;

public class Entity extends CommandSender {
	public Location location;
	public World world;
	public boolean onGround;
	private final UUID id = UUID.randomUUID();
	private final Map<String, MetadataValue> metadata = new HashMap<>();
	public Location getLocation() {
		return location;
	}
	public World getWorld() {
		return world;
	}
	public boolean isOnGround() {
		return onGround;
	}
	public UUID getUniqueId() {
		return id;
	}
	/**
	 * Prints each call and keeps one value per key, unlike Bukkit's per-plugin values.
	 */
	public void setMetadata(String key, MetadataValue value) {
		metadata.put(key, value);
		System.out.println("metadata: " + key + " = " + value.asString());
	}
	public boolean hasMetadata(String key) {
		return metadata.containsKey(key);
	}
}
