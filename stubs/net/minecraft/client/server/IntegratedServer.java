// Stand-in for Minecraft.
package net.minecraft.client.server;

import java.nio.file.Path;
import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.LevelResource;

public class IntegratedServer {
    private final Path worldDir;
    public ServerPlayer player;

    public IntegratedServer(Path worldDir) { this.worldDir = worldDir; }
    public Path getWorldPath(LevelResource resource) { return worldDir.resolve(resource.id()); }
    /**
     * Runs the task at once; the real server queues it for its own thread.
     */
    public void execute(Runnable task) { task.run(); }
    // The server itself stands in for its PlayerList.
    public IntegratedServer getPlayerList() { return this; }
    public ServerPlayer getPlayer(UUID uuid) { return player.getUUID().equals(uuid) ? player : null; }
}
