/* Stand-in of the Bukkit server API: a chest-like inventory with a title. */
package org.bukkit.inventory;

public class Inventory {
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() { return title; }

    public void setItem(int index, ItemStack item) { items[index] = item; }
}
