// Example: does the server's part with Mockito's mocks.
package me.ObnoLix.PerWorldSpawn;

import static org.mockito.Mockito.*;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public class Example {

	/**
	 * Deep stubs make getPluginManager() and getScheduler() return the same mocks on every call,
	 * so onEnable can use them and tests can verify them afterwards; the server must be set before
	 * onEnable.
	 */
	public static PerWorldSpawnMain enable() {
		PerWorldSpawnMain plugin = new PerWorldSpawnMain();
		plugin.server = mock(Server.class, RETURNS_DEEP_STUBS);
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Every player built here is named Steve, holds every permission and prints each message to
	 * standard output.
	 */
	public static Player steve(String world) {
		Player player = mock(Player.class, RETURNS_DEEP_STUBS);
		when(player.getName()).thenReturn("Steve");
		when(player.getWorld().getName()).thenReturn(world);
		when(player.hasPermission(anyString())).thenReturn(true);
		doAnswer(call -> {
			System.out.println(call.getArguments()[0]);
			return null;
		}).when(player).sendMessage(anyString());
		return player;
	}

	public static void main(String[] args) {
		PerWorldSpawnMain plugin = enable();
		Player steve = steve("world");
		for (String label : args) {
			// Each argument is run as a command label with no arguments.
			plugin.onCommand(steve, new Command(), label, new String[0]);
		}
		plugin.onDisable();
	}
}
