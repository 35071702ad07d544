// Stand-in for Minecraft.
package net.minecraft.client;

import java.io.File;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static Minecraft instance;
    public final File gameDirectory;
    public Player player;
    public IntegratedServer singleplayerServer;
    public ServerData currentServer;
    public BookViewScreen screen;
    // The client itself stands in for its Gui and Font.
    public final Minecraft gui = this, font = this;

    public Minecraft(File gameDirectory) { this.gameDirectory = gameDirectory; instance = this; }
    public static Minecraft getInstance() { return instance; }
    public IntegratedServer getSingleplayerServer() { return singleplayerServer; }
    public ServerData getCurrentServer() { return currentServer; }
    public void setScreen(BookViewScreen screen) { this.screen = screen; screen.init(320, 240); }
    /**
     * Every character is six pixels wide here, unlike real glyph widths.
     */
    public int width(String text) { return text.length() * 6; }
    /**
     * Runs the task at once, where the real client queues it for a later pass of its loop.
     */
    public void schedule(Runnable task) { task.run(); }
}
