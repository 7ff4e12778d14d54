// Stand-in for Minecraft's AbstractFurnaceBlockEntity.
package net.minecraft.world.level.block.entity;

import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;

public class AbstractFurnaceBlockEntity {
	public ItemStack input = ItemStack.EMPTY, result;
	/**
	 * Overwrites result; Minecraft merges output and checks fit.
	 */
	public void burn(RecipeHolder<?> recipe) { result = recipe.value().assemble(List.of(input)); input.shrink(1); }
}
