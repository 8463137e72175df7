/* Stand-in of the Bukkit server API: a plug-in. */
package org.bukkit.plugin;

public interface Plugin {
}
