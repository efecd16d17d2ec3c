// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
	private final Map<String, Object> values;
	public FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}
	/**
	 * Flat keys only; no Bukkit dotted paths.
	 */
	public String getString(String key) {
		return Objects.toString(values.get(key), null);
	}
	public int getInt(String key) {
		return values.get(key) instanceof Number ? ((Number) values.get(key)).intValue() : 0;
	}
	public boolean getBoolean(String key) {
		return Boolean.TRUE.equals(values.get(key));
	}
}
