// Stand-in for Bukkit's API; writing config.yml to disk is the server's part and is not rebuilt.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	public Server server;
	private FileConfiguration config;

	public Server getServer() {
		return server;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
		}
		return config;
	}

	public void saveConfig() {
	}

	public void saveDefaultConfig() {
	}
}
