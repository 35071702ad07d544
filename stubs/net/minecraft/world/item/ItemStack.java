// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.component.DataComponents.DataComponentType;
import net.minecraft.network.chat.Component;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("Air");
    private final String item;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(String item) { this.item = item; }
    /**
     * Only EMPTY counts as empty here; Minecraft also counts air or a zero count.
     */
    public boolean isEmpty() { return this == EMPTY; }
    public boolean is(String item) { return this.item.equals(item); }
    @SuppressWarnings("unchecked") public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
    public Component getHoverName() { Component name = get(DataComponents.CUSTOM_NAME); return name != null ? name : Component.literal(item); }
}
