/*
 * Wraps two calls in a mob's death-loot equipment drop: the per-slot drop chance lookup and the
 * damage value set on a dropped item. When shuffling is inactive, both wrappers just call the
 * vanilla operation.
 */
package torrivel.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import torrivel.core.Randomizers;
import torrivel.core.ShuffleState;

import net.minecraft.world.entity.DropChances;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Mob.class)
public class MobEquipmentDropMixin {
	/**
	 * A 10 percent chance per qualifying slot.
	 */
	@Unique
	private static final float SPAWN_GEAR_DROP_CHANCE = 0.1F;

	// Armor and held items with an ordinary drop chance (at most 1.0) drop
	// with a fixed small chance instead.
	@WrapOperation(method = "dropCustomDeathLoot", at = @At(value = "INVOKE",
			target = "Lnet/minecraft/world/entity/DropChances;byEquipment(Lnet/minecraft/world/entity/EquipmentSlot;)F"))
	private float torriVel$spawnGearDropChance(DropChances chances, EquipmentSlot slot, Operation<Float> original) {
		float chance = original.call(chances, slot);
		if (!ShuffleState.active()) {
			return chance;
		}
		// Only armor and hand slots qualify; any other slot type keeps its vanilla chance.
		boolean gearSlot = slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR || slot.getType() == EquipmentSlot.Type.HAND;
		// Example: 0.085 becomes 0.1, while 2.0 stays 2.0, so items with a chance above 1.0 keep
		// their guaranteed drop.
		return gearSlot && chance <= 1.0F ? SPAWN_GEAR_DROP_CHANCE : chance;
	}

	// Dropped gear gets a random durability instead of the vanilla damage value.
	@WrapOperation(method = "dropCustomDeathLoot", at = @At(value = "INVOKE",
			target = "Lnet/minecraft/world/item/ItemStack;setDamageValue(I)V"))
	private void torriVel$randomDurability(ItemStack stack, int vanillaDamage, Operation<Void> original) {
		if (!ShuffleState.active()) {
			original.call(stack, vanillaDamage);
			return;
		}
		// The original setter is not called, so the vanilla damage value is discarded.
		Randomizers.rollDurability(stack);
	}
}
