// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.UUID;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

// Also stands in for the player's Inventory and InventoryMenu.
public class Player {
    private final UUID uuid;
    private final ItemStack[] items = new ItemStack[36];
    public final Player inventoryMenu = this;

    public Player(UUID uuid) { this.uuid = uuid; Arrays.fill(items, ItemStack.EMPTY); }
    public UUID getUUID() { return uuid; }
    public Player getInventory() { return this; }
    public int getContainerSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public boolean add(ItemStack stack) { int slot = Arrays.asList(items).indexOf(ItemStack.EMPTY); if (slot >= 0) items[slot] = stack; return slot >= 0; }
    // Client and server share this player: nothing to send.
    public void broadcastChanges() {}
    /**
     * Always slot 0, while the game uses the selected hotbar slot.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return items[0]; }
}
