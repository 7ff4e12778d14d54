// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final long seed;
	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed) { super(dimension); this.seed = seed; }
	public long getSeed() { return seed; }
	/**
	 * Hands off to addFreshEntity alone, unlike Minecraft, which also adds the entity's
	 * passengers.
	 */
	public boolean tryAddFreshEntityWithPassengers(Entity entity) { return addFreshEntity(entity); }
	public List<ServerPlayer> players() { return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList(); }
}
