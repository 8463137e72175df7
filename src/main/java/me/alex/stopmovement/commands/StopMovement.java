/*
 * Runs /stopmovement for players only. A player first needs the node named by
 * stopmovement.permission, or stopmovement.*. Then reload re-reads config.yml and answers with the
 * reload message, and anything else sends the help block through WrongUsage. Every reply takes
 * settings.prefix for %prefix% and turns & codes into colours.
 */
package me.alex.stopmovement.commands;

import me.alex.stopmovement.Main;
import me.alex.stopmovement.utils.WrongUsage;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /stopmovement reload re-reads config.yml; help, no argument or any other argument shows the help
 * block.
 */
public class StopMovement implements CommandExecutor {

	Main plugin;

	public StopMovement(Main instance) {
		plugin = instance;
	}

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(!(sender instanceof Player)) {
            sender.sendMessage("Only player can execute this command.");
            // Returning false lets Bukkit also send the command's usage from plugin.yml.
            return false;
        }

        Player p = (Player)sender;

        if (!p.hasPermission(plugin.getConfig().getString("stopmovement.permission")) && !p.hasPermission("stopmovement.*")) {
        	p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stopmovement.messages.no-permission-message").replaceAll("%prefix%", plugin.getConfig().getString("settings.prefix"))));
            return false;
        }

        if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            // Reloading comes before the reply, so the reload message and its prefix are read from
            // the new file.
            plugin.reloadConfig();
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stopmovement.messages.reload-message").replaceAll("%prefix%", plugin.getConfig().getString("settings.prefix"))));
            return true;
        }

        WrongUsage.sendUsage(p);
        return true;
    }
}
