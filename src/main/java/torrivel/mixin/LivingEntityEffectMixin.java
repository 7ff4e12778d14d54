package torrivel.mixin;

import torrivel.core.Randomizers;
import torrivel.effect.EffectContext;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(LivingEntity.class)
public class LivingEntityEffectMixin {
	// Every effect added to a mob or player is mapped, unless it is added bypassed.
	@ModifyVariable(method = "addEffect", at = @At("HEAD"), argsOnly = true)
	private MobEffectInstance torriVel$remapEffect(MobEffectInstance effect) {
		return EffectContext.bypassed() ? effect : Randomizers.remapEffect(EffectContext.ENTITY_CATEGORY, effect);
	}
}
