/* Stand-in of the Bukkit server API: an online player; messages print as "[to NAME] text" and are kept. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player implements HumanEntity, CommandSender {
    public final List<String> messages = new ArrayList<>();
    private final String name;
    private final UUID uniqueId;
    private final Collection<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory();
    private Inventory open;

    /** The permission "op" grants every permission; the same name rejoining keeps its UUID. */
    public Player(String name, Collection<String> permissions) {
        this.name = name;
        uniqueId = UUID.nameUUIDFromBytes(name.toLowerCase().getBytes());
        this.permissions = permissions;
    }

    public String getName() { return name; }

    public UUID getUniqueId() { return uniqueId; }

    public PlayerInventory getInventory() { return inventory; }

    public Inventory getOpenInventory() { return open; }

    public boolean hasPermission(String name) { return permissions.contains("op") || permissions.contains(name); }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[to " + name + "] " + message);
    }

    public void openInventory(Inventory inventory) {
        open = inventory;
        System.out.println(name + " opens inventory " + inventory.getTitle());
    }

    /** Fires InventoryCloseEvent for the open inventory, then closes it. */
    public void closeInventory() {
        if (open == null) return;
        Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this));
        System.out.println(name + " closes inventory " + open.getTitle());
        open = null;
    }
}
