// Bukkit API stand-in; config.yml stays in memory: the server writes it to disk.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	public Server server;
	private final FileConfiguration config = new FileConfiguration(new Yaml().load(getClass().getResourceAsStream("/config.yml")));

	public Server getServer() {
		return server;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
	}

	/**
	 * Does nothing; Bukkit copies the bundled config.yml into the data folder when none exists.
	 */
	public void saveDefaultConfig() {
	}
}
