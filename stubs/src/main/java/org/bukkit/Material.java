/* Stand-in of the Bukkit server API: item types. */
package org.bukkit;

public enum Material {
    ICE
}
