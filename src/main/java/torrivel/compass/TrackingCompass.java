/*
 * Registers a compass item and, each time tick runs, points every such compass in each online
 * player's inventory at the nearest other player in that player's level. A gamemaster-level
 * command hands one out. The item is registered as the class loads, so calling the empty register
 * method is what triggers it.
 */
package torrivel.compass;

import torrivel.TorriVel;

import com.mojang.brigadier.CommandDispatcher;

import java.util.Comparator;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.LodestoneTracker;

/** A compass that points at the nearest other player. */
public final class TrackingCompass {
	private static final ResourceKey<Item> KEY = ResourceKey.create(Registries.ITEM, TorriVel.id("tracking_compass"));
	/**
	 * Registry.register runs in the static initializer, so the item is registered once, when the
	 * class first loads.
	 */
	public static final Item ITEM = Registry.register(BuiltInRegistries.ITEM, KEY, new Item(new Item.Properties().setId(KEY)));

	private TrackingCompass() {}

	public static void register() {
	}

	public static ItemStack create() {
		return new ItemStack(ITEM);
	}

	/** Points each tracking compass at the nearest other player in its holder's dimension. */
	public static void tick(MinecraftServer server) {
		// One tracker is built per player and shared by all their compasses. Distances are
		// compared squared, which keeps the same order without a square root. With no other player
		// in the level the Optional is empty, so the tracker has no target.
		for (ServerPlayer player : server.getPlayerList().getPlayers()) {
			// Not tracked: there is no lodestone to check.
			LodestoneTracker tracker = new LodestoneTracker(player.level().players().stream()
					.filter(other -> other != player)
					.min(Comparator.comparingDouble(other -> other.position().distanceToSqr(player.position())))
					.map(other -> new GlobalPos(other.level().dimension(), other.blockPosition())), false);
			// Every matching stack in any slot gets the same tracker. Other items are left alone.
			for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
				ItemStack stack = player.getInventory().getItem(i);
				if (stack.is(ITEM)) {
					stack.set(DataComponents.LODESTONE_TRACKER, tracker);
				}
			}
		}
	}

	/** /trackingcompass: one for the player, at their feet if the inventory is full. */
	public static void registerCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.literal("trackingcompass")
				.requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
				.executes(ctx -> {
					// getPlayerOrException throws when the source is not a player, so a console
					// run ends in a command error.
					ServerPlayer player = ctx.getSource().getPlayerOrException();
					ItemStack stack = create();
					// add returns false when the stack did not fit, and the compass is then
					// dropped at the player's position.
					if (!player.getInventory().add(stack)) {
						player.spawnAtLocation(player.level(), stack);
					}
					// Returns 1 as the command's success count.
					return 1;
				}));
	}
}
