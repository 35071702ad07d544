// Stand-in for the Minecraft game client.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import me.jaltador.aidiary.AIDiary;
import me.jaltador.aidiary.client.AIDiaryClient;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Main {
    public static void main(String[] args) {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            options.put(args[i], args[i + 1]);
        }
        File gameDir = new File(options.getOrDefault("--gameDir", "."));
        Minecraft client = new Minecraft(gameDir);
        String world = options.get("--quickPlaySingleplayer");
        if (world != null) {
            client.singleplayerServer = new IntegratedServer(gameDir.toPath().resolve("saves").resolve(world));
            client.player = client.singleplayerServer.player = new ServerPlayer(UUID.randomUUID());
        } else {
            client.player = new Player(UUID.randomUUID());
            String address = options.get("--quickPlayMultiplayer");
            client.currentServer = address != null ? new ServerData("Minecraft Server", address) : null;
        }

        new AIDiary().onInitialize();
        new AIDiaryClient().onInitializeClient();
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.listeners.forEach(callback -> callback.register(dispatcher, null));
        ClientPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(null, null, client));

        // Runs aidiary open and then the item use without any player input, which the real client
        // waits for.
        dispatcher.execute("aidiary open", () -> client);
        for (boolean clientSide : new boolean[] {true, false}) {
            if (UseItemCallback.EVENT.listeners.stream().allMatch(listener -> listener.interact(client.player, new Level(clientSide), InteractionHand.MAIN_HAND) == InteractionResult.PASS)) {
                // This is printed only when every listener passes on both sides; the real client
                // prints nothing here.
                System.out.println("The game uses " + client.player.getItemInHand(InteractionHand.MAIN_HAND).getHoverName().getString());
                return;
            }
        }
    }
}
