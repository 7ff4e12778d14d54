/*
 * Wraps applying a potion's contents to an entity. While shuffling is active and the effect pool
 * is not empty, the potion's effects are remapped as a whole and each result is added with
 * remapping bypassed. Otherwise the normal method runs.
 */
package torrivel.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import torrivel.core.Pools;
import torrivel.core.Randomizers;
import torrivel.core.ShuffleState;
import torrivel.effect.EffectContext;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.alchemy.PotionContents;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(PotionContents.class)
public class PotionContentsMixin {
	// Each position of a potion maps to its own effect, added bypassed so it
	// is not mapped again.
	@WrapMethod(method = "applyToLivingEntity")
	private void torriVel$remapPotion(LivingEntity entity, Operation<Void> original) {
		PotionContents self = (PotionContents) (Object) this;
		// With an empty effect pool, the vanilla application runs unchanged.
		if (!ShuffleState.active() || Pools.effects.isEmpty()) {
			original.call(entity);
			return;
		}
		// Bypassing keeps LivingEntityEffectMixin from mapping each added effect a second time.
		// Instant effects mapped to lasting ones get 600 ticks. The original method is not called
		// on this path.
		EffectContext.runBypassed(() -> Randomizers.remapPotionEffects(EffectContext.POTION_CATEGORY, self,
				self.getAllEffects(), EffectContext.INSTANT_DURATION).forEach(entity::addEffect));
	}
}
