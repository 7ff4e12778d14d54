// Stand-in for Minecraft's CraftingMenu.
package net.minecraft.world.inventory;

import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;

public class CraftingMenu {
	public ItemStack result;
	/**
	 * Assembles with no recipe-match check, unlike Minecraft.
	 */
	public void slotChangedCraftingGrid(RecipeHolder<?> recipe, List<ItemStack> grid) { result = recipe.value().assemble(grid); }
}
