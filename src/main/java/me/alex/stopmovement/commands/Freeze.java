/*
 * Handles a toggle command that freezes or unfreezes one named player. It first checks that the
 * feature is enabled in config, that the sender is a player with the configured or wildcard
 * permission, and that exactly one argument names an online player; then it flips the target's
 * UUID in the shared frozen list. Freezing can open the freeze GUI and swap the target's armor for
 * an ice helmet, saving the armor in this executor's map. Unfreezing closes the inventory and
 * restores that armor. Both directions message the target, the sender and online staff, using
 * config templates with %prefix%, %player% and %target% filled in.
 */
package me.alex.stopmovement.commands;

import java.util.HashMap;
import java.util.UUID;

import me.alex.stopmovement.Main;
import me.alex.stopmovement.managers.FreezeManager;
import me.alex.stopmovement.utils.WrongUsage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Freeze implements CommandExecutor {

	/**
	 * Read when the executor is constructed, so Main must have set its instance first.
	 */
	Main plugin = Main.getInstance();

    /**
     * Keyed by target UUID. An entry exists only between a head-lock freeze and the matching
     * unfreeze by this same executor, since FreezeAll keeps its own separate map.
     */
    public HashMap<UUID, ItemStack[]> ArmorSaves = new HashMap<>();
    

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // When disabled, the command does nothing and still returns true, so Bukkit prints no
        // usage text.
        if(plugin.getConfig().getBoolean("freeze.enabled") == true){
            if(!(sender instanceof Player)) {
                sender.sendMessage("Only player can execute this command.");
                return false;

            } else {
                Player p = (Player)sender;

                if (!p.hasPermission(plugin.getConfig().getString("freeze.permission")) && !p.hasPermission("stopmovement.*")) {
                	p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("freeze.messages.no-permission-message").replaceAll("%prefix%", plugin.getConfig().getString("settings.prefix"))));
                    return false;
                }

                //Command > Usage

                if (args.length != 1) {
                    WrongUsage.sendUsage(p);
                    return false;

                } else {
                    //Command > Target
                    Player t = Bukkit.getServer().getPlayer(args[0]);

                    // getPlayer matches online players by name prefix, so the exact-name check
                    // below is what rejects partial names. For example, an argument of "Ste" that
                    // resolves to Steve falls through with no action and no message.
                    if (t == null) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("freeze.messages.target-not-found").replace("%target%", args[0]).replaceAll("%prefix%", plugin.getConfig().getString("settings.prefix"))));
                        return false;

                    } else if (args[0].equalsIgnoreCase(t.getName())) {
                    
                        // Self-targeting is refused only when this option is false; when it is
                        // true, a sender may freeze or unfreeze themselves.
                        if (t == p && plugin.getConfig().getBoolean("options.freeze.yourself") == false) {
                        	p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("freeze.messages.your-self").replaceAll("%prefix%", plugin.getConfig().getString("settings.prefix"))));
                            return false;

                        } else {
                            //Command > Item
                            ItemStack ice = new ItemStack(Material.ICE);

                            // The frozen list alone decides the direction, so running the command
                            // twice on the same target freezes and then unfreezes it.
                            if (Main.freeze.contains(t.getUniqueId())) {
                                
                                Main.freeze.remove(t.getUniqueId());
                                // Closes whatever inventory view is open, which includes the
                                // freeze GUI when it was shown.
                                t.closeInventory();

                                // Armor is only saved when head-lock replaced it
                                ItemStack[] savedArmor = ArmorSaves.remove(t.getUniqueId());
                                // Null when head-lock was off at freeze time, or when the player
                                // was frozen by another command; in that case the current armor is
                                // left as it is.
                                if (savedArmor != null) {
                                    t.getInventory().setArmorContents(savedArmor);
                                }

                                for (String line : plugin.getConfig().getStringList("freeze.messages.unfrozen-message")) {
                                	t.sendMessage(ChatColor.translateAlternateColorCodes('&', line).replaceAll("%player%", p.getName()).replaceAll("%prefix%", plugin.getConfig().getString("settings.prefix")));
                                }
                                
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("freeze.messages.unfreeze-message").replaceAll("%target%", t.getName()).replaceAll("%prefix%", plugin.getConfig().getString("settings.prefix"))));
                                
                                // Staff are those holding the configured notify permission or the
                                // wildcard node. The sender also receives this notice if they
                                // qualify, after their own message.
                                for (Player staff : Bukkit.getOnlinePlayers()) {
                                	
                                	if (staff.hasPermission(plugin.getConfig().getString("freeze.notify_permission")) || staff.hasPermission("stopmovement.*")) {
                                		staff.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("freeze.messages.notify_unfreeze").replaceAll("%player%", p.getName()).replaceAll("%target%", t.getName()).replaceAll("%prefix%", plugin.getConfig().getString("settings.prefix"))));
                                	}
                                }

                            } else {
                                
                                Main.freeze.add(t.getUniqueId());

                                if (plugin.getConfig().getBoolean("options.freeze.inventory-gui") == true) {
                                	FreezeManager.openFreeze(t);
                                }

                                if (plugin.getConfig().getBoolean("options.freeze.head-lock") == true) {
                                	// The armor is saved before it is cleared; reversing these
                                	// steps would store empty slots and lose the player's armor.
                                	ArmorSaves.put(t.getUniqueId(), t.getInventory().getArmorContents());
                                    t.getInventory().setArmorContents(null);
                                    // The helmet is set after clearing, so the ice block is the
                                    // only armor piece left.
                                    t.getInventory().setHelmet(ice);
                                }
                                
                                // Each configured line is colour-translated and sent to the target
                                // as its own message.
                                for (String line : plugin.getConfig().getStringList("freeze.messages.frozen-message")) {
                                    t.sendMessage(ChatColor.translateAlternateColorCodes('&', line).replaceAll("%player%", p.getName()).replaceAll("%prefix%", plugin.getConfig().getString("settings.prefix")));
                                }
                                
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("freeze.messages.freeze-message").replaceAll("%target%", t.getName()).replaceAll("%prefix%", plugin.getConfig().getString("settings.prefix"))));
                                
                                for (Player staff : Bukkit.getOnlinePlayers()) {
                                	
                                	if (staff.hasPermission(plugin.getConfig().getString("freeze.notify_permission")) || staff.hasPermission("stopmovement.*")) {
                                		staff.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("freeze.messages.notify_freeze").replaceAll("%player%", p.getName()).replaceAll("%target%", t.getName()).replaceAll("%prefix%", plugin.getConfig().getString("settings.prefix"))));
                                	}
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached after a successful toggle, and also in silent cases such as a disabled command
        // or a name that matched only partly.
        return true;
    }
}
