// Stand-in for Minecraft's RecipeManager.
package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.display.RecipeDisplayEntry;

public class RecipeManager {
	/**
	 * Minecraft has no smoking or blasting stone recipe, and it makes sticks from planks, not
	 * logs.
	 */
	private final List<RecipeHolder<?>> recipes = List.of(holder("stone", RecipeType.SMELTING, Items.COBBLESTONE, Items.STONE),
			holder("stone_from_smoking", RecipeType.SMOKING, Items.COBBLESTONE, Items.STONE), holder("stone_from_blasting", RecipeType.BLASTING, Items.COBBLESTONE, Items.STONE),
			holder("stick", RecipeType.CRAFTING, Items.OAK_LOG, Items.STICK), holder("repair_item", RecipeType.CRAFTING, null, null));
	public List<RecipeDisplayEntry> recipeDisplays = List.of();
	private static RecipeHolder<?> holder(String path, RecipeType type, Item ingredient, Item result) { return new RecipeHolder<>(ResourceKey.create(Registries.RECIPE, Identifier.withDefaultNamespace(path)), new Recipe<>(type, ingredient, result)); }
	public List<RecipeHolder<?>> getRecipes() { return recipes; }
}
