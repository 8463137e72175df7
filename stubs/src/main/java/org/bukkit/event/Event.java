/* Stand-in of the Bukkit server API: something that happens on the server. */
package org.bukkit.event;

public abstract class Event {
}
