/*
 * Shows a player the plugin's help screen. Thirty blank lines push older chat out of view, then a
 * framed list of commands, aliases and purposes is sent through centered-text formatting.
 */
package me.alex.stopmovement.utils;

import me.alex.stopmovement.Main;

import org.bukkit.entity.Player;

public class WrongUsage {
	
	/**
	 * Static, so each construction replaces it for all callers; sendUsage never reads it.
	 */
	static Main plugin;
	public WrongUsage(Main instance) {
		plugin = instance;
	}
	
	public static void sendUsage(Player p) {
		// Thirty empty messages scroll the visible chat away before the help block appears.
		for(int x = 0; x < 30; x++) {
			p.sendMessage("");
		}
		
		CenteredText.sendCenteredMessage(p, "§8§m--------------------§a &b&lStop&7Movement §8§M--------------------");
		CenteredText.sendCenteredMessage(p,  "&7Developed by &eJordan");
		// Spacer lines are sent directly rather than centered, separating each command's entry.
		p.sendMessage("");
		CenteredText.sendCenteredMessage(p,  "&b/freeze [player] - (Aliases: ss)");
		CenteredText.sendCenteredMessage(p,  "&7With this command you can freeze/unfreeze a player.");
		p.sendMessage("");
		CenteredText.sendCenteredMessage(p,  "§b/freezeall - (Aliases: fall, ssall)");
		CenteredText.sendCenteredMessage(p,  "&7With this command you can freeze/unfreeze the server.");
		p.sendMessage("");
		CenteredText.sendCenteredMessage(p,  "§b/stopmovement <reload/help>");
		CenteredText.sendCenteredMessage(p,  "§7With this command you can see all main commands.");
		p.sendMessage("");
		CenteredText.sendCenteredMessage(p,  "§b/unlock <player> - (Aliases: ul)");
		CenteredText.sendCenteredMessage(p,  "§7With this, you can remove freeze gui from a frozen player.");
		p.sendMessage("");
		CenteredText.sendCenteredMessage(p,  "§8§m--------------------§a &b&lStop&7Movement §8§M--------------------");
		
	}
	
}
