/*
 * Handles a server-wide toggle. With no arguments it walks every online player, skips those
 * holding the configured bypass permission or the wildcard node, and flips each remaining player's
 * frozen state one by one. Freezing and unfreezing mirror the single-player command, including the
 * optional GUI and the head-lock armor swap, with armor kept in this executor's own map. Each
 * toggled player gets their line-by-line message, while the sender gets a single summary.
 */
package me.alex.stopmovement.commands;

import java.util.HashMap;
import java.util.UUID;

import me.alex.stopmovement.Main;
import me.alex.stopmovement.managers.FreezeManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class FreezeAll implements CommandExecutor {

	Main plugin = Main.getInstance();

    /**
     * Separate from Freeze's map, so armor saved here is restored only when this command later
     * unfreezes the same player.
     */
    public HashMap<UUID, ItemStack[]> ArmorSaves = new HashMap<>();
    
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(plugin.getConfig().getBoolean("freezeall.enabled") == true){
            if(!(sender instanceof Player)) {
                sender.sendMessage("Only player can execute this command.");
                return false;

            } else {
                Player p = (Player)sender;

                if (!p.hasPermission(plugin.getConfig().getString("freezeall.permission")) && !p.hasPermission("stopmovement.*")) {
                	p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("freezeall.messages.no-permission-message").replaceAll("%prefix%", plugin.getConfig().getString("settings.prefix"))));
                    return false;
                }

                // Any argument skips the whole block, so the command then does nothing and returns
                // true.
                if (args.length < 1) {

                    // Stays false if every online player bypasses, in which case the sender gets
                    // no message at all.
                    boolean told = false;
                    for (Player online : Bukkit.getOnlinePlayers()) {

                    	// The sender is not exempt by default: if they hold only the freezeall
                    	// permission, without the bypass or wildcard node, they are toggled like
                    	// everyone else.
                    	if (online.hasPermission(plugin.getConfig().getString("freezeall.bypass-permission")) || online.hasPermission("stopmovement.*")) {
                            continue;
                        }

                        ItemStack ice = new ItemStack(Material.ICE);

                        // The direction is decided per player, not once for the whole server, so
                        // mixed states stay mixed: with A frozen and B not, one run unfreezes A
                        // and freezes B.
                        if (Main.freeze.contains(online.getUniqueId())) {

                            Main.freeze.remove(online.getUniqueId());
                            online.closeInventory();

                            // Armor is only saved when head-lock replaced it
                            ItemStack[] savedArmor = ArmorSaves.remove(online.getUniqueId());
                            if (savedArmor != null) {
                                online.getInventory().setArmorContents(savedArmor);
                            }

                            for (String line : plugin.getConfig().getStringList("freezeall.messages.unfrozen-message")) {
                            	online.sendMessage(ChatColor.translateAlternateColorCodes('&', line).replaceAll("%player%", p.getName()).replaceAll("%prefix%", plugin.getConfig().getString("settings.prefix")));
                            }
                            
                            // Continuing that example, the sender is told only the unfreeze
                            // summary, because A was toggled first and told then blocks B's freeze
                            // summary.
                            if (!told) p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("freezeall.messages.unfreeze-allserver").replaceAll("%prefix%", plugin.getConfig().getString("settings.prefix"))));
                            told = true;

                        } else {

                            Main.freeze.add(online.getUniqueId());

                            if (plugin.getConfig().getBoolean("options.freeze.inventory-gui") == true) {
                            	FreezeManager.openFreeze(online);
                            }

                            if (plugin.getConfig().getBoolean("options.freeze.head-lock") == true) {
                            	// Saved before clearing, so the original armor is what gets
                            	// stored.
                            	ArmorSaves.put(online.getUniqueId(), online.getInventory().getArmorContents());
                                online.getInventory().setArmorContents(null);
                                online.getInventory().setHelmet(ice);
                            }

                            for (String line : plugin.getConfig().getStringList("freezeall.messages.frozen-message")) {
                            	online.sendMessage(ChatColor.translateAlternateColorCodes('&', line).replaceAll("%player%", p.getName()).replaceAll("%prefix%", plugin.getConfig().getString("settings.prefix")));
                            }
                            
                            // Unlike Freeze, the sender gets one server-wide message, for the
                            // first player toggled, and staff are not notified.
                            if (!told) p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("freezeall.messages.freeze-allserver").replaceAll("%prefix%", plugin.getConfig().getString("settings.prefix"))));
                            told = true;
                        }
                    }
                }
            }
        }

        return true;
    }
}
