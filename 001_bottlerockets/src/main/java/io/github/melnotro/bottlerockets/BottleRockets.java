/*
 * Lets a player with the bottlerockets.use permission mark the arrows in hand with the display
 * name BottleRocket and tag themselves with brEnabled metadata through the rocket command.
 * Enabling writes and reloads the config, then builds the listener that reacts to arrows from
 * tagged shooters. The tag sits on the player, not the item, so any arrow that player later shoots
 * counts.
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
	public void onEnable(){
		// Writes the bundled config only when none exists, then reloads so the listener reads the
		// values on disk.
		saveDefaultConfig();
		reloadConfig();
			
		// The listener registers itself in its constructor, so no reference is kept here.
		new BottleRocketsListener(this);
	}
	public void onDisable(){

	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("rocket")){
			// Console senders and players lacking the permission both get this message and a false
			// result.
			if (!(sender instanceof Player) || !sender.hasPermission("bottlerockets.use")) {
				sender.sendMessage("[BottleRockets] Not available from console.");
				return false;
			}
			ItemStack stack = ((Player)sender).getItemInHand();
			if (!(stack.getType() == Material.ARROW)){
				sender.sendMessage("§9[BottleRockets] §cOnly available on arrows.");
				return false;
			}else{
				ItemMeta exmeta = stack.getItemMeta();
				exmeta.setDisplayName("BottleRocket");
				stack.setItemMeta(exmeta);
				((Player)sender).setMetadata("brEnabled",new MetadataValue(){
					@Override
					public Object value() {
						return null;
					}
					@Override
					public void invalidate() {
						
					}
					@Override
					public Plugin getOwningPlugin() {
						return BottleRockets.this;
					}
					@Override
					public String asString() {
						return "true";
					}
					@Override
					public short asShort() {
						return 0;
					}
					@Override
					public long asLong() {
						return 0;
					}
					@Override
					public int asInt() {
						return 1;
					}
					@Override
					public float asFloat() {
						return 0;
					}
					@Override
					public double asDouble() {
						return 0;
					}
					@Override
					public byte asByte() {
						return 0;
					}
					@Override
					public boolean asBoolean() {
						return true;
					}
					
				});
				((Player)sender).setItemInHand(stack);
			}
		}
		return true;
	}
}
