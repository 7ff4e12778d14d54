/*
 * Wraps the recipe assemble call in the crafting grid update and the furnace burn step. The
 * vanilla result is computed first and then replaced, keyed by the recipe holder's id. It goes to
 * Randomizers.smeltResult when the recipe type has a station in RecipeShuffler.STATIONS, else to
 * craftResult.
 */
package torrivel.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import torrivel.core.Randomizers;
import torrivel.recipe.RecipeShuffler;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/** Crafting and smelting give the mapped result. */
@Mixin(targets = {"net.minecraft.world.inventory.CraftingMenu", "net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity"})
public class RecipeResultMixin {
	@WrapOperation(method = {"slotChangedCraftingGrid", "burn"},
			at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/crafting/Recipe;assemble"))
	private ItemStack torriVel$mappedResult(Recipe<?> recipe, List<ItemStack> input, Operation<ItemStack> original,
			RecipeHolder<?> holder) {
		// A recipe type missing from STATIONS gives null and is treated as crafting.
		String station = RecipeShuffler.STATIONS.get(recipe.getType());
		// Vanilla assembly still runs first, so the mapper is given the real result.
		ItemStack result = original.call(recipe, input);
		return station == null ? Randomizers.craftResult(holder.id(), result) : Randomizers.smeltResult(station, holder.id(), result);
	}
}
