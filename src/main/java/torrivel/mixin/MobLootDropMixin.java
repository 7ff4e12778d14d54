/*
 * Replaces each stack that a dying entity's loot table hands to spawnAtLocation with what
 * Randomizers.entityDrop returns, before the stack is spawned.
 */
package torrivel.mixin;

import torrivel.core.Randomizers;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(LivingEntity.class)
public class MobLootDropMixin {
	// Each loot drop of a killed mob is mapped.
	@ModifyArg(method = "dropFromLootTable", at = @At(value = "INVOKE",
			target = "Lnet/minecraft/world/entity/LivingEntity;spawnAtLocation"))
	private ItemStack torriVel$drop(ItemStack stack) {
		// ModifyArg changes only the stack argument of that call.
		return Randomizers.entityDrop(stack);
	}
}
