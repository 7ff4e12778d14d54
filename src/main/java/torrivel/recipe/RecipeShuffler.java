/*
 * Rebuilds the recipe book so recipes show their randomized results, and adds per-player repair
 * entries. refresh walks all server recipes and asks Randomizers for each mapped output, keying
 * cooking recipes by station. It stores the new display list on the recipe manager; with resend,
 * it also gives every online player a fresh copy and clears the repair record. scanInventory
 * appends a repair entry for each damageable item type once per player until that clear, and
 * forget drops one player's record.
 */
package torrivel.recipe;

import torrivel.core.Randomizers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.display.RecipeDisplay;
import net.minecraft.world.item.crafting.display.RecipeDisplayEntry;
import net.minecraft.world.item.crafting.display.ShapelessCraftingRecipeDisplay;
import net.minecraft.world.item.crafting.display.SlotDisplay.ItemSlotDisplay;

/** Recipe-book displays of the mapped results. */
public final class RecipeShuffler {
	/** The station of each cooking recipe type. */
	public static final Map<RecipeType, String> STATIONS =
			Map.of(RecipeType.SMELTING, "furnace", RecipeType.SMOKING, "smoker", RecipeType.BLASTING, "blast_furnace");

	private static final ResourceKey<Recipe<?>> REPAIR =
			ResourceKey.create(Registries.RECIPE, Identifier.parse(Randomizers.REPAIR_RECIPE));

	/** (player UUID, item) pairs given a repair display this cycle. */
	private static final Set<List<?>> repairs = new HashSet<>();

	private RecipeShuffler() {}

	public static void refresh(MinecraftServer server, boolean resend) {
		List<RecipeDisplayEntry> displays = new ArrayList<>();
		for (RecipeHolder<?> holder : server.getRecipeManager().getRecipes()) {
			String station = STATIONS.get(holder.value().getType());
			// Recipe types missing from STATIONS, such as crafting, take their result from
			// craftItem; smelting, smoking and blasting use smeltItem with the station name.
			ItemSlotDisplay result = new ItemSlotDisplay(station == null
					? Randomizers.craftItem(holder.id()) : Randomizers.smeltItem(station, holder.id()));
			for (RecipeDisplay display : holder.value().display()) {
				// Only shapeless displays get the mapped result; every other display kind is added
				// unchanged.
				displays.add(new RecipeDisplayEntry(display instanceof ShapelessCraftingRecipeDisplay shapeless
						? new ShapelessCraftingRecipeDisplay(shapeless.ingredients(), result) : display));
			}
		}
		server.getRecipeManager().recipeDisplays = displays;
		if (resend) {
			repairs.clear();
			for (ServerPlayer player : server.getPlayerList().getPlayers()) {
				player.connection.recipeBook = new ArrayList<>(displays);
			}
		}
	}

	/** Adds each held damageable item type's repair display, once a cycle. */
	public static void scanInventory(ServerPlayer player) {
		for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
			ItemStack stack = player.getInventory().getItem(i);
			// A false return from add means this player already has this type's entry, so each
			// type is appended at most once between clears.
			if (stack.isDamageableItem() && repairs.add(List.of(player.getUUID(), stack.getItem()))) {
				ItemSlotDisplay input = new ItemSlotDisplay(stack.getItem());
				player.connection.recipeBook.add(new RecipeDisplayEntry(new ShapelessCraftingRecipeDisplay(
						List.of(input, input), new ItemSlotDisplay(Randomizers.craftItem(REPAIR, stack.getItem())))));
			}
		}
	}

	public static void forget(ServerPlayer player) {
		repairs.removeIf(sent -> sent.getFirst().equals(player.getUUID()));
	}
}
