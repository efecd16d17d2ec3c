// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin implements Plugin {
	public Server server;
	public File dataFolder;
	public Map<String, Map<String, String>> commands;
	private FileConfiguration config;
	public Server getServer() {
		return server;
	}
	/**
	 * Null until reloadConfig runs; Bukkit loads the file on first call.
	 */
	public FileConfiguration getConfig() {
		return config;
	}
	public void saveDefaultConfig() {
		dataFolder.mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			Files.copy(in, new File(dataFolder, "config.yml").toPath());
		} catch (IOException e) {
			// Kept when already there.
		}
	}
	public void reloadConfig() {
		// A missing file throws here; Bukkit yields an empty config.
		try (InputStream in = new FileInputStream(new File(dataFolder, "config.yml"))) {
			config = new FileConfiguration(new Yaml().load(in));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	public void onEnable() {
	}
	public void onDisable() {
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
