// Stand-in for Minecraft.
package net.minecraft.world.item;

public final class Items {
    public static final String WRITTEN_BOOK = "Written Book";
}
