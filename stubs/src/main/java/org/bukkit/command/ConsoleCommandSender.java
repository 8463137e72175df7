/* Stand-in of the Bukkit server API: the console, which has every permission. */
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {
    public void sendMessage(String message) { System.out.println("[console] " + message); }

    public boolean hasPermission(String name) { return true; }

    public String getName() { return "CONSOLE"; }
}
