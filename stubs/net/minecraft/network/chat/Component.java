// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;

// Also stands in for MutableComponent and Style.
public class Component {
    private final String text;
    public Style style = new Style(null);

    private Component(String text) { this.text = text; }
    public static Component literal(String text) { return new Component(text); }
    public static Component translatable(String key) { return new Component(key); }
    /**
     * Formats are ignored here; Minecraft applies them.
     */
    public Component withStyle(ChatFormatting... formats) { return this; }
    public Component withStyle(UnaryOperator<Style> change) { style = change.apply(style); return this; }
    public String getString() { return text; }

    public record Style(ClickEvent clickEvent) {
        /**
         * Colour and underline are ignored here, unlike Minecraft.
         */
        public Style withColor(ChatFormatting color) { return this; }
        public Style withUnderlined(boolean underlined) { return this; }
        public Style withClickEvent(ClickEvent event) { return new Style(event); }
    }
}
