/*
 * Builds a chest item stack for each built-in loot table whose path starts with "chests/". Each
 * stack carries that table as seeded container loot, a gold name derived from the path, a forced
 * glint and two lore lines. all() rebuilds and re-sorts the list on every call. Both gamemaster
 * commands read that list: one hands a random entry to the caller, resets the shuffle timer and
 * reshuffles, and the other lays every entry out in stacked double chests after checking that all
 * target blocks are free.
 */
package torrivel.loot;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import torrivel.core.Rng;
import torrivel.core.ShuffleState;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.SeededContainerLoot;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * Chest items that fill with a built-in chest loot table when first opened.
 * The randomchest command gives one at random and reshuffles the world; the
 * structurechests command places all of them in double chests in front of
 * the player.
 */
public final class StructureLootChests {
	private static final String CHEST_TABLE_PREFIX = "chests/";
	/**
	 * Used only to work out how many double-chest columns to build; the fill loop goes by the
	 * container's real size.
	 */
	private static final int DOUBLE_CHEST_SLOTS = 54;

	private StructureLootChests() {
	}

	/** Every structure-loot chest. */
	public static List<ItemStack> all() {
		List<ItemStack> chests = new ArrayList<>();
		// Sorting by path keeps the order the same between calls, so the chests fill the display
		// in alphabetical order.
		BuiltInLootTables.all().stream()
				.filter(key -> key.identifier().getPath().startsWith(CHEST_TABLE_PREFIX))
				.sorted(Comparator.comparing(key -> key.identifier().getPath()))
				.forEach(key -> chests.add(create(key)));
		return chests;
	}

	/**
	 * The path is expected to start with "chests/", because displayName strips that many
	 * characters without checking.
	 */
	public static ItemStack create(ResourceKey<LootTable> lootTable) {
		String structure = displayName(lootTable);
		ItemStack stack = new ItemStack(Items.CHEST);
		// The loot table is stored with seed 0 rather than a rolled seed.
		stack.set(DataComponents.CONTAINER_LOOT, new SeededContainerLoot(lootTable, 0));
		stack.set(DataComponents.CUSTOM_NAME,
				Component.literal(structure + " Chest").withStyle(style -> style.withColor(ChatFormatting.GOLD).withItalic(false)));
		// Forces the enchantment shimmer even though the stack has no enchantments.
		stack.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true);
		stack.set(DataComponents.LORE, new ItemLore(List.of(
				Component.literal("Fills with " + structure + " loot when first opened")
						.withStyle(style -> style.withColor(ChatFormatting.GRAY).withItalic(false)),
				Component.literal("Randomized by the current cycle")
						.withStyle(style -> style.withColor(ChatFormatting.DARK_GRAY).withItalic(false)))));
		return stack;
	}

	public static void registerCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.literal("structurechests")
				.requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
				.executes(context -> spawnDisplay(context.getSource())));
		dispatcher.register(Commands.literal("randomchest")
				.requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
				.executes(context -> giveRandomAndReshuffle(context.getSource())));
	}

	private static int giveRandomAndReshuffle(CommandSourceStack source) throws CommandSyntaxException {
		// A source that is not a player, such as the server console, throws here and the command
		// fails.
		ServerPlayer player = source.getPlayerOrException();
		List<ItemStack> chests = all();
		// The bounds passed are 0 and size - 1, so they cover every index in the list.
		ItemStack chest = chests.get(Rng.roll(0, chests.size() - 1));
		// The name is captured before insertion, because add shrinks the stack it inserts and an
		// emptied stack no longer shows this name.
		Component name = chest.getHoverName();
		// When the inventory cannot take the whole stack, whatever is left of it drops at the
		// player's position.
		if (!player.getInventory().add(chest)) {
			player.spawnAtLocation(player.level(), chest);
		}
		MinecraftServer server = source.getServer();
		// The remaining time is reset to one full cycle before the reshuffle, so the next
		// automatic shuffle is a whole cycle away.
		ShuffleState.setRemaining(server, ShuffleState.cycleNanos());
		ShuffleState.reshuffle(server);
		source.sendSuccess(() -> Component.literal("Gave you a ").withStyle(ChatFormatting.GOLD).append(name)
				.append(Component.literal(" and reshuffled the world (cycle " + ShuffleState.cycle() + ")")
						.withStyle(ChatFormatting.GOLD)), true);
		return 1;
	}

	private static int spawnDisplay(CommandSourceStack source) throws CommandSyntaxException {
		ServerPlayer player = source.getPlayerOrException();
		ServerLevel level = player.level();
		Direction direction = player.getDirection();
		Direction side = direction.getOpposite();
		// The chests go two blocks ahead of the player and face back toward them.
		BlockPos base = player.blockPosition().relative(direction, 2);
		// For a chest facing side, the LEFT half pairs with the block on side's clockwise. For
		// example, a player facing north gives side = south, and neighbor is west of base.
		BlockPos neighbor = base.relative(side.getClockWise());
		List<ItemStack> chests = all();
		// This is ceiling division. For example, 60 chests gives (60 + 53) / 54 = 2 columns.
		int chestColumns = (chests.size() + DOUBLE_CHEST_SLOTS - 1) / DOUBLE_CHEST_SLOTS;
		// Every position is checked before anything is placed, so a blocked spot aborts the
		// command with nothing built.
		for (int column = 0; column < chestColumns; column++) {
			for (BlockPos pos : List.of(base.above(column), neighbor.above(column))) {
				if (!level.getBlockState(pos).canBeReplaced()) {
					source.sendFailure(Component.literal("Not enough room in front of you for the chests"));
					return 0;
				}
			}
		}
		int index = 0;
		for (int column = 0; column < chestColumns; column++) {
			BlockPos left = base.above(column);
			BlockPos right = neighbor.above(column);
			// Column c is built c blocks above base, so the double chests stack vertically.
			BlockState chestState = Blocks.CHEST.defaultBlockState().setValue(ChestBlock.FACING, side);
			BlockState leftState = chestState.setValue(ChestBlock.TYPE, ChestType.LEFT);
			level.setBlockAndUpdate(left, leftState);
			level.setBlockAndUpdate(right, chestState.setValue(ChestBlock.TYPE, ChestType.RIGHT));
			// Asking through the LEFT half returns the combined 54-slot container. The true
			// argument returns it even if the chest would count as blocked, such as by the chest
			// stacked above it.
			Container container = ChestBlock.getContainer((ChestBlock) Blocks.CHEST, leftState, level, left, true);
			if (container != null) {
				// index carries over between columns, so each column continues where the previous
				// one stopped. The loop stops early once every chest is placed.
				for (int slot = 0; slot < container.getContainerSize() && index < chests.size(); slot++) {
					container.setItem(slot, chests.get(index++));
				}
			}
		}
		source.sendSuccess(() -> Component.literal("Placed all " + chests.size() + " structure loot chests in front of you")
				.withStyle(ChatFormatting.GOLD), false);
		return 1;
	}

	/**
	 * Example: "chests/village/village_weaponsmith" becomes "village_village_weaponsmith", then
	 * Village, Village, Weaponsmith, with the repeat dropped, giving "Village Weaponsmith".
	 */
	private static String displayName(ResourceKey<LootTable> lootTable) {
		String path = lootTable.identifier().getPath().substring(CHEST_TABLE_PREFIX.length());
		List<String> words = new ArrayList<>();
		for (String word : path.replace('/', '_').split("_")) {
			if (!word.isEmpty()) {
				String capitalized = Character.toUpperCase(word.charAt(0)) + word.substring(1);
				// Only a word equal to the one before it is skipped; repeats further apart are
				// kept.
				if (words.isEmpty() || !words.getLast().equals(capitalized)) {
					words.add(capitalized);
				}
			}
		}
		// A trailing "Chest" is dropped only when other words remain, so "chests/chest" still
		// yields "Chest".
		if (words.size() > 1 && words.getLast().equals("Chest")) {
			words.removeLast();
		}
		return String.join(" ", words);
	}
}
