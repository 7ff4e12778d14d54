/*
 * Reorders the recipe collections just before updateCollections receives them, and only while the
 * shuffler is active. A copy is sorted, so the caller's list keeps its order.
 */
package torrivel.client.mixin;

import torrivel.client.ReshuffleHud;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.gui.screens.recipebook.RecipeBookPage;
import net.minecraft.client.gui.screens.recipebook.RecipeCollection;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * While the shuffler is active, the recipe book lists craftable recipes first.
 */
@Mixin(RecipeBookPage.class)
public class RecipeBookPageMixin {
	@ModifyVariable(method = "updateCollections", at = @At("HEAD"), argsOnly = true)
	private List<RecipeCollection> torriVel$craftableFirst(List<RecipeCollection> recipeCollections) {
		if (!ReshuffleHud.serverActive()) {
			return recipeCollections;
		}
		List<RecipeCollection> sorted = new ArrayList<>(recipeCollections);
		// False sorts before true, so craftable collections come first. List.sort is stable, so
		// each group keeps its original relative order.
		sorted.sort(Comparator.comparing(collection -> !collection.hasCraftable()));
		return sorted;
	}
}
