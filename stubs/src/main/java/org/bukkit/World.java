// Stand-in for Bukkit's API.
package org.bukkit;

public interface World {
	String getName();
}
