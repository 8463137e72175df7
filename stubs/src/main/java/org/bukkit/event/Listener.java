/* Stand-in of the Bukkit server API: a class with @EventHandler methods. */
package org.bukkit.event;

public interface Listener {
}
