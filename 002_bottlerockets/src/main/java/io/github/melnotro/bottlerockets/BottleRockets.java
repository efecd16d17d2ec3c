/*
 * Adds a Bukkit plugin that loads its config, builds its listener on enable, and handles the "br"
 * command. For a permitted player holding arrows, the command renames that stack to
 * "BottleRocket", flags the player with "brEnabled" metadata, and writes the stack back into their
 * hand.
 */
package io.github.melnotro.bottlerockets;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class BottleRockets extends JavaPlugin {
	@Override
	public void onEnable() {
		// Copies the bundled config.yml only if none exists on disk, so reloading next reads the
		// user's file.
		this.saveDefaultConfig();
		this.reloadConfig();
		
		// The listener receives this plugin instance, and no reference to it is kept here.
		new BottleRocketsListener(this);
	}
	
	@Override
	public void onDisable() {
		
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args ) {
		if(cmd.getName().equalsIgnoreCase("br")) {
			if(sender instanceof Player && sender.hasPermission("bottlerockets.use")) {
				ItemStack arrow = ((Player) sender).getItemInHand();
				
				if(arrow.getType() == Material.ARROW) {
					ItemMeta arrowMeta = arrow.getItemMeta();
					
					arrowMeta.setDisplayName("BottleRocket");
					arrow.setItemMeta(arrowMeta);
					// Marks the player as having bottle rockets enabled
					((Player) sender).setMetadata("brEnabled", new MetadataValue() {
						// value() yields null, so readers must use asBoolean, asString or asInt,
						// which give true, "true" and 1.
						public Object value() {
							return null;
						}
						public void invalidate() {
							
						}
						// Ties the metadata entry to this plugin instance.
						public Plugin getOwningPlugin() {
							return BottleRockets.this;
						}
						public String asString() {
							return "true";
						}
						public short asShort() {
							return 0;
						}
						public long asLong() {
							return 0;
						}
						public int asInt() {
							return 1;
						}
						public float asFloat() {
							return 0.f;
						}
						public double asDouble() {
							return 0.0d;
						}
						public byte asByte() {
							return 0x00;
						}
						public boolean asBoolean() {
							return true;
						}
					});
					((Player) sender).setItemInHand(arrow);
					// Returning true suppresses the usage text that Bukkit shows when false is
					// returned.
					return true;
				}else {
					sender.sendMessage("§9[BottleRockets] §cOnly available on arrows.");
				}
			}else {
				sender.sendMessage("[BottleRockets] Not available from console.");
			}
		}
		return false;
	}
}
