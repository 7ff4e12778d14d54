// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.*;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
	private final Path worldDir;
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList(this);
	private final Commands commands = new Commands();
	private final RecipeManager recipeManager = new RecipeManager();
	private int tickCount;
	public MinecraftServer(Path worldDir, long seed) {
		Object[] bootstrap = {Blocks.AIR, EntityTypes.PLAYER, Items.AIR, MobEffects.SPEED, Potions.WATER, Enchantments.SHARPNESS};
		this.worldDir = worldDir;
		// Only the overworld and the nether exist here, while Minecraft also creates the End.
		for (ResourceKey<Level> dimension : List.of(Level.OVERWORLD, Level.NETHER)) { levels.put(dimension, new ServerLevel(this, dimension, seed)); }
		commands.getDispatcher().register(Commands.literal("reload").requires(Commands.hasPermission(2)).executes(context -> {
			// Only the end event fires, with a null resource manager, while Fabric fires
			// START_DATA_PACK_RELOAD first.
			ServerLifecycleEvents.END_DATA_PACK_RELOAD.invoker().endDataPackReload(this, null, true);
			return 1;
		}));
		CommandRegistrationCallback.EVENT.invoker().register(commands.getDispatcher(), registryAccess(), Commands.CommandSelection.INTEGRATED);
	}
	public void start() { worldDir.toFile().mkdirs(); ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this); }
	/**
	 * Only END_SERVER_TICK fires here, while Fabric also fires START_SERVER_TICK before each tick.
	 */
	public void tickServer() { tickCount++; ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this); }
	public void saveEverything() { ServerLifecycleEvents.AFTER_SAVE.invoker().onAfterSave(this, true, true); }
	public void stopServer() {
		ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
		// SERVER_STOPPED is not fired afterwards, unlike Fabric.
		List.copyOf(playerList.getPlayers()).forEach(playerList::remove);
	}
	public int getTickCount() { return tickCount; }
	public PlayerList getPlayerList() { return playerList; }
	public Commands getCommands() { return commands; }
	public RecipeManager getRecipeManager() { return recipeManager; }
	public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
	public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }
	public RegistryAccess registryAccess() { return RegistryAccess.BUILT_IN; }
	public Path getWorldPath(LevelResource resource) { return worldDir.resolve(resource.id()).normalize(); }
}
