/* Stand-in of the Bukkit server API: a player's armor slots, in Bukkit's order boots, leggings, chestplate, helmet. */
package org.bukkit.inventory;

public class PlayerInventory {
    private ItemStack[] armor = new ItemStack[4];

    public ItemStack[] getArmorContents() { return armor.clone(); }

    /** null empties every slot. */
    public void setArmorContents(ItemStack[] items) { armor = items == null ? new ItemStack[4] : items.clone(); }

    public ItemStack getHelmet() { return armor[3]; }

    public void setHelmet(ItemStack helmet) { armor[3] = helmet; }
}
