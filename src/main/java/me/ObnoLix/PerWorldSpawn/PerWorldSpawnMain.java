/*
 * Bukkit plugin that keeps one spawn location per world in its config under "spawns.<world name>"
 * and lets players set, delete and teleport to the spawn of the world they stand in. Players
 * without the delay bypass permission get a scheduled teleport: their name goes into the pvp map,
 * the damage listener removes it, and the task checks the map when it runs to decide between
 * teleporting and sending the cancel message. All player messages come from config, with
 * {USERNAME} and {WORLD} filled in and & turned into the colour code sign.
 */
package me.ObnoLix.PerWorldSpawn;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PerWorldSpawnMain extends JavaPlugin implements Listener {
	
	// Players with a pending delayed teleport; taking damage removes them and cancels it
	public HashMap<String, Boolean> pvp = new HashMap<String, Boolean>();

    public void onEnable(){
    	// Registering this object as a listener is what routes damage events to onPlayerHit.
    	// Without it, delayed teleports could never be cancelled.
    	getServer().getPluginManager().registerEvents(this, this);
    	saveDefaultConfig();
    }
    
    public void onDisable() {
    	saveConfig();
    }
    
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	if(sender instanceof Player) {
    		Player player = (Player) sender;
    		if(label.equalsIgnoreCase("setspawn") && player.hasPermission("pws.setspawn")) {
    			final Location loc = player.getLocation();
    			// The key uses the current world's name, so setting a spawn again in the same
    			// world overwrites the earlier entry.
    			getConfig().set("spawns." + player.getWorld().getName(), loc);
    			saveConfig();
    			player.sendMessage(getConfig().getString("messages.spawnset").replace("{USERNAME}", player.getName()).replace("{WORLD}", player.getWorld().getName()).replace("&", "§"));
    			return true;
    		}
    		if(label.equalsIgnoreCase("delspawn") && player.hasPermission("pws.delspawn")) {
    			if(getConfig().get("spawns." + player.getWorld().getName()) == null) {
    				player.sendMessage(getConfig().getString("messages.nospawnset").replace("{USERNAME}", player.getName()).replace("{WORLD}", player.getWorld().getName()).replace("&", "§"));
    				return false;
    			} else {
    				// Setting the path to null removes the entry. It is written to disk by the
    				// next saveConfig, at the latest in onDisable.
    				getConfig().set("spawns." + player.getWorld().getName(), null);
    				player.sendMessage(getConfig().getString("messages.delspawn").replace("{USERNAME}", player.getName()).replace("{WORLD}", player.getWorld().getName()).replace("&", "§"));
    				return true;
    			}
    		}
    		if(label.equalsIgnoreCase("spawn") && player.hasPermission("pws.spawn")) {
    			if(getConfig().get("spawns." + player.getWorld().getName()) == null) {
    				player.sendMessage(getConfig().getString("messages.nospawnset").replace("{USERNAME}", player.getName()).replace("{WORLD}", player.getWorld().getName()).replace("&", "§"));
    				// Returning false makes Bukkit show the command's usage text after this
    				// message.
    				return false;
    			}
    			if(player.hasPermission("pws.delaybypass")) {
    				final Location loc = (Location) getConfig().get("spawns." + player.getWorld().getName());
    				player.teleport(loc);
    				player.sendMessage(getConfig().getString("messages.teleported").replace("{USERNAME}", player.getName()).replace("{WORLD}", player.getWorld().getName()).replace("&", "§"));
    				return true;
    			} else {
    				player.sendMessage(getConfig().getString("messages.teleporting").replace("{USERNAME}", player.getName()).replace("{WORLD}", player.getWorld().getName()).replace("&", "§"));
    				pvp.put(player.getName(), true);
    				// The delay is given in ticks at 20 per second, so settings.seconds = 5 waits
    				// 100 ticks.
    				getServer().getScheduler().scheduleSyncDelayedTask( this, new Runnable() {
    					public void run() {
    						if(pvp.containsKey(player.getName())) {
    							// The spawn is looked up again when the task runs, using whatever
    							// world the player is in at that moment.
    							Location loc = (Location) getConfig().get("spawns." + player.getWorld().getName());
    							player.teleport(loc);
    							player.sendMessage(getConfig().getString("messages.teleported").replace("{USERNAME}", player.getName()).replace("{WORLD}", player.getWorld().getName()).replace("&", "§"));
    							pvp.remove(player.getName());
    						} else {
    							player.sendMessage(getConfig().getString("messages.teleportcancel").replace("{USERNAME}", player.getName()).replace("{WORLD}", player.getWorld().getName()).replace("&", "§"));
    						}
    					}
    				}, getConfig().getInt("settings.seconds") * 20L);
    			}
    		}
    	} else {
    		sender.sendMessage("This is a player only command!");
    	}
    	// Reached by console senders, by the delayed teleport path and by labels or permissions
    	// that match no branch.
    	return false;
    }
    
    @EventHandler
    public void onPlayerHit(EntityDamageByEntityEvent e) {
    	// Only the victim is checked, so any damaging entity cancels the teleport, not just other
    	// players.
    	if(! (e.getEntity() instanceof Player)) return;
    	Player player = (Player) e.getEntity();
    	if(pvp.containsKey(player.getName())) {
    		pvp.remove(player.getName());
    	}
    }

}
