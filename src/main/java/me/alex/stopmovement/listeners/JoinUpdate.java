/*
 * Tells a joining player about a newer plugin version, but only if they hold the updater
 * permission and the config's updater flag is on. Main supplies the update check and the version
 * text.
 */
package me.alex.stopmovement.listeners;

import me.alex.stopmovement.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinUpdate implements Listener{
	
	/**
	 * Captured once when the listener is constructed, not looked up on each join.
	 */
	Main plugin = Main.getInstance();

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if(p.hasPermission("stopmovement.updater") && this.plugin.getConfig().getBoolean("updater")) {
			if(Main.hasNewUpdates()) {
				p.sendMessage("§6Found a new version of StopMovement:§7 " + Main.getNewVersion());
				p.sendMessage("§7https://www.spigotmc.org/resources/stopmovement-the-most-efficient-freeze-plugin.53978/updates");
			}
		}
	}
	
	
}
