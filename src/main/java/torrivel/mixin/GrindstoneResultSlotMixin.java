/*
 * While shuffling is active, replaces the experience from taking a grindstone result with a roll
 * from 1 to 999, cancelling vanilla's amount.
 */
package torrivel.mixin;

import torrivel.core.Rng;
import torrivel.core.ShuffleState;

import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.minecraft.world.inventory.GrindstoneMenu$4")
public class GrindstoneResultSlotMixin {
	@Inject(method = "getExperienceAmount", at = @At("HEAD"), cancellable = true)
	private void torriVel$randomXp(Level level, CallbackInfoReturnable<Integer> cir) {
		if (ShuffleState.active()) {
			cir.setReturnValue(Rng.roll(1, 999));
		}
	}
}
