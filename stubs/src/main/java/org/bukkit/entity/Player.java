// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Declares only a few of Bukkit's Player members.
 */
public interface Player extends Entity, CommandSender {
	String getName();
	boolean hasPermission(String name);
	Location getLocation();
	World getWorld();
	boolean teleport(Location location);
}
