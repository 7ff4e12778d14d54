// Stand-in for Minecraft's Recipe.
package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.display.*;

public record Recipe<T>(RecipeType getType, Item ingredient, Item result) {
	/**
	 * A null result copies the first input's item without repairing it, unlike Minecraft.
	 */
	public ItemStack assemble(List<ItemStack> input) { return new ItemStack(result == null ? input.get(0).getItem() : result); }
	public List<RecipeDisplay> display() { return result == null ? List.of() : List.of(new ShapelessCraftingRecipeDisplay(List.of(new SlotDisplay.ItemSlotDisplay(ingredient)), new SlotDisplay.ItemSlotDisplay(result))); }
}
