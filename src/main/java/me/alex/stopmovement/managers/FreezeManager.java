package me.alex.stopmovement.managers;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Opens the freeze GUI, which Freeze, FreezeAll and FreezeListener show to a frozen player.
 */
public class FreezeManager {

	public static void openFreeze(Player p) {
		Inventory gui = Bukkit.createInventory(null, 9, "§b§lYou are frozen!");
		gui.setItem(4, new ItemStack(Material.ICE));
		p.openInventory(gui);
	}
}
