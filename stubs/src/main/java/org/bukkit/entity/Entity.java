// Stand-in for Bukkit's API.
package org.bukkit.entity;

public interface Entity {
}
