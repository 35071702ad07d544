// Stand-in for Minecraft.
package net.minecraft;

public enum ChatFormatting { GOLD, BOLD, GRAY, ITALIC, DARK_GRAY, BLACK }
