/* Stand-in of the Bukkit server API: a command declared in a plug-in's plugin.yml. */
package org.bukkit.command;

public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage) { this.usage = usage; }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public CommandExecutor getExecutor() { return executor; }

    /** When the executor returns false, the sender gets the usage, with the label typed for <command>. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        if (executor.onCommand(sender, this, label, args)) return true;
        if (!usage.isEmpty()) sender.sendMessage(usage.replace("<command>", label));
        return false;
    }
}
