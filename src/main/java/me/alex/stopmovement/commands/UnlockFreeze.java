/*
 * Handles a command that releases one named frozen player, after the same enabled, player-sender,
 * permission and single-argument checks as the freeze command. It acts only while the
 * inventory-GUI option is on. In that case it removes the target from the shared frozen list and
 * closes their inventory.
 */
package me.alex.stopmovement.commands;

import me.alex.stopmovement.Main;
import me.alex.stopmovement.utils.WrongUsage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UnlockFreeze implements CommandExecutor {

	/**
	 * Given through the constructor by registerCommands instead of being read from the static
	 * getter as Freeze does.
	 */
	Main plugin;
	
	public UnlockFreeze(Main instance) {
		plugin = instance;
	}

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(plugin.getConfig().getBoolean("unlock.enabled") == true){
            if(!(sender instanceof Player)) {

                sender.sendMessage("Only player can execute this command.");
                return false;

            } else {
                Player p = (Player)sender;

                if (!p.hasPermission(plugin.getConfig().getString("unlock.permission")) && !p.hasPermission("stopmovement.*")) {
                	p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("unlock.messages.no-permission-message").replaceAll("%prefix%", plugin.getConfig().getString("settings.prefix"))));
                    return false;
                }

                //Command > Usage

                if (args.length != 1) {

                    WrongUsage.sendUsage(p);
                    return false;

                } else {

                    // As in Freeze, getPlayer may match a name prefix; a match that is not exact
                    // skips everything below and ends silently.
                    Player t = Bukkit.getPlayer(args[0]);

                    if (t == null) {
                    	
                    	p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("unlock.messages.target-not-found").replace("%target%", args[0]).replaceAll("%prefix%", plugin.getConfig().getString("settings.prefix"))));
                        return false;

                    } else if (args[0].equalsIgnoreCase(t.getName())) {
                        
                        // An online target with an exact name who is not frozen gets the
                        // no-inventory-opened reply and a true result, so no usage text is shown.
                        if (!Main.freeze.contains(t.getUniqueId())) {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("unlock.messages.no-inventory-opened").replaceAll("%target%", t.getName()).replaceAll("%prefix%", plugin.getConfig().getString("settings.prefix"))));
                            return true;
                        }

                        // With the GUI option off, a frozen target stays frozen and neither side
                        // gets a message.
                        if(plugin.getConfig().getBoolean("options.freeze.inventory-gui") == true){
                            // Only the frozen list and the open inventory change here. Armor saved
                            // by a head-lock freeze stays in that command's map, and the ice
                            // helmet stays on.
                            Main.freeze.remove(t.getUniqueId());
                            t.closeInventory();
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("unlock.messages.unlock-message").replaceAll("%target%", t.getName()).replaceAll("%prefix%", plugin.getConfig().getString("settings.prefix"))));
                            t.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("unlock.messages.player-message").replaceAll("%player%", p.getName()).replaceAll("%prefix%", plugin.getConfig().getString("settings.prefix"))));
                            return true;
                        }
                    }
                }
            }
        }
        
        return true;
    }
}
