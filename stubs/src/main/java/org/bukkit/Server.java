// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Declares only these two getters; Bukkit's Server has many more.
 */
public interface Server {
	PluginManager getPluginManager();
	BukkitScheduler getScheduler();
}
