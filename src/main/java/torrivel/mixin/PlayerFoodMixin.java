/*
 * When a player eats, swaps the food properties passed to Player.eat for those of the profile that
 * Randomizers.foodProfile maps the eaten item to.
 */
package torrivel.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import torrivel.core.Pools;
import torrivel.core.Randomizers;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(Player.class)
public class PlayerFoodMixin {
	// Eating gives the mapped food profile.
	@ModifyVariable(method = "eat", at = @At("HEAD"), argsOnly = true)
	private FoodProperties torriVel$food(FoodProperties food, @Local(argsOnly = true) ItemStack stack) {
		Pools.FoodProfile profile = Randomizers.foodProfile(stack.getItem());
		// A null profile means there is no mapping, so the item's own properties are kept.
		return profile == null ? food : profile.food();
	}
}
