// Bukkit API stand-in.
package org.bukkit.entity;

public class LivingEntity extends Entity {
}
