package me.alex.stopmovement.listeners;

import me.alex.stopmovement.Main;
import me.alex.stopmovement.managers.FreezeManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Holds a player whose UUID is in Main.freeze: no moving, no clicking items out of inventories,
 * and no closing the freeze GUI. A player who is not frozen is left alone.
 */
public class FreezeListener implements Listener {

	Main plugin = Main.getInstance();

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		if(Main.freeze.contains(e.getPlayer().getUniqueId())) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if(Main.freeze.contains(e.getWhoClicked().getUniqueId())) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onClose(InventoryCloseEvent e) {
		final Player p = (Player) e.getPlayer();
		if(Main.freeze.contains(p.getUniqueId()) && plugin.getConfig().getBoolean("options.freeze.inventory-gui")) {
			// The GUI opens again on the next tick, once this close is done, and only if the player
			// is still frozen then: /unlock and an unfreeze take them off the list before closing.
			Bukkit.getScheduler().runTask(plugin, () -> {
				if(Main.freeze.contains(p.getUniqueId())) {
					FreezeManager.openFreeze(p);
				}
			});
		}
	}
}
