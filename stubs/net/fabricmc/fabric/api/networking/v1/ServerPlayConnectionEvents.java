// Stand-in for Fabric API's ServerPlayConnectionEvents.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public final class ServerPlayConnectionEvents {
	public static final Event<Join> JOIN = new Event<>(list -> (handler, sender, server) -> list.forEach(h -> h.onPlayReady(handler, sender, server)));
	public static final Event<Disconnect> DISCONNECT = new Event<>(list -> (handler, server) -> list.forEach(h -> h.onPlayDisconnect(handler, server)));
	/**
	 * The sender is typed as Object here, whereas Fabric API passes a PacketSender.
	 */
	public interface Join { void onPlayReady(ServerGamePacketListenerImpl handler, Object sender, MinecraftServer server); }
	public interface Disconnect { void onPlayDisconnect(ServerGamePacketListenerImpl handler, MinecraftServer server); }
}
