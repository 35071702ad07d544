// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

public interface ClientCommandRegistrationCallback {
    Event<ClientCommandRegistrationCallback> EVENT = new Event<>();

    /**
     * Fabric passes a CommandBuildContext here, not an untyped Object.
     */
    void register(CommandDispatcher<FabricClientCommandSource> dispatcher, Object registryAccess);

    // Stands in for net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource.
    interface FabricClientCommandSource { Minecraft getClient(); }
}
