/* Stand-in of the Bukkit server API: a human, such as a player. */
package org.bukkit.entity;

import java.util.UUID;

public interface HumanEntity {
    UUID getUniqueId();
}
