// Stand-in for Fabric API's ServerLifecycleEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
	public static final Event<ServerStarted> SERVER_STARTED = new Event<>(list -> server -> list.forEach(h -> h.onServerStarted(server)));
	public static final Event<ServerStopping> SERVER_STOPPING = new Event<>(list -> server -> list.forEach(h -> h.onServerStopping(server)));
	public static final Event<AfterSave> AFTER_SAVE = new Event<>(list -> (server, flush, force) -> list.forEach(h -> h.onAfterSave(server, flush, force)));
	public static final Event<EndDataPackReload> END_DATA_PACK_RELOAD = new Event<>(list -> (server, resources, success) ->
			list.forEach(h -> h.endDataPackReload(server, resources, success)));
	public interface ServerStarted { void onServerStarted(MinecraftServer server); }
	public interface ServerStopping { void onServerStopping(MinecraftServer server); }
	public interface AfterSave { void onAfterSave(MinecraftServer server, boolean flush, boolean force); }
	/**
	 * Takes the resource manager as Object, where Fabric's callback types it as a closeable
	 * resource manager.
	 */
	public interface EndDataPackReload { void endDataPackReload(MinecraftServer server, Object resourceManager, boolean success); }
}
