// Bukkit API stand-in.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
	public final Set<String> permissions = new HashSet<>();
	public void sendMessage(String message) {
		System.out.println("message: " + message);
	}
	/**
	 * Only granted names count; Bukkit applies permission defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}
}
