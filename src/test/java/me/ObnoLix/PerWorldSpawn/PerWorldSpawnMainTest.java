/*
 * Drives the plugin through its command and damage handlers with mocked players and server, then
 * checks the messages, teleports and scheduler calls they cause. JUnit builds a new instance for
 * each test, so each test gets a freshly enabled plugin with its own in-memory config and a new
 * player. Mocked players hold every permission unless a test revokes one.
 */
package me.ObnoLix.PerWorldSpawn;

import static org.mockito.Mockito.*;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class PerWorldSpawnMainTest {
	private final PerWorldSpawnMain plugin = Example.enable();
	private final Player steve = Example.steve("world");
	/**
	 * Deep stubs return the same mock on each getLocation() call, so this is the instance the
	 * teleports are verified against.
	 */
	private final Location loc = steve.getLocation();

	private void type(CommandSender sender, String label) {
		plugin.onCommand(sender, new Command(), label, new String[0]);
	}

	@Test
	public void keepsTheSpawnOfEachWorld() {
		// onEnable must have registered the plugin as its own listener.
		verify(plugin.server.getPluginManager()).registerEvents(plugin, plugin);
		// Also named Steve, but standing in nether, which never gets a spawn here.
		Player alex = Example.steve("nether");
		type(steve, "setspawn");
		type(steve, "spawn");
		type(alex, "spawn");
		type(steve, "delspawn");
		type(steve, "spawn");
		verify(steve).sendMessage("§aSteve set the spawn of world.");
		verify(steve).teleport(loc);
		verify(steve).sendMessage("§aAt the spawn of world.");
		verify(alex).sendMessage("§cNo spawn in nether.");
		verify(steve).sendMessage("§aDeleted the spawn of world.");
		verify(steve).sendMessage("§cNo spawn in world.");
	}

	@Test
	public void damageCancelsTheDelayedTeleport() {
		// A specific stub overrides anyString, so only the delay bypass is lost and spawn goes
		// through the scheduler.
		when(steve.hasPermission("pws.delaybypass")).thenReturn(false);
		ArgumentCaptor<Runnable> task = ArgumentCaptor.forClass(Runnable.class);
		type(steve, "setspawn");
		type(steve, "spawn");
		verify(plugin.server.getScheduler()).scheduleSyncDelayedTask(eq(plugin), task.capture(), eq(100L));
		// Running the captured task by hand takes the place of the scheduler firing it.
		task.getValue().run();
		verify(steve).teleport(loc);
		type(steve, "spawn");
		plugin.onPlayerHit(new EntityDamageByEntityEvent(steve));
		// The captor only records during verify, so this reruns the task caught above.
		task.getValue().run();
		// verify defaults to times(1), so this fails if the run after the hit teleported again.
		verify(steve).teleport(loc);
		verify(steve).sendMessage("§cTeleport cancelled.");
	}

	@Test
	public void consoleIsRefused() {
		CommandSender console = mock(CommandSender.class);
		type(console, "spawn");
		// A plain CommandSender is not a Player.
		verify(console).sendMessage("This is a player only command!");
	}
}
