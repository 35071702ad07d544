// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

public final class ClientPlayConnectionEvents {
    public static final Event<Join> JOIN = new Event<>();

    // No network here: handler and sender are null.
    public interface Join { void onPlayReady(Object handler, Object sender, Minecraft client); }
}
