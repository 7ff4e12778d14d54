/*
 * After each ItemStack.setDamageValue call, passes the stack to DurabilityLore.update so its lore
 * follows the new damage.
 */
package torrivel.mixin;

import torrivel.core.DurabilityLore;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemStack.class)
public class ItemStackDurabilityMixin {
	// Setting the damage rewrites the durability lore line.
	@Inject(method = "setDamageValue", at = @At("TAIL"))
	private void torriVel$lore(int damage, CallbackInfo ci) {
		// Runs at TAIL, so the new damage value is already stored.
		DurabilityLore.update((ItemStack) (Object) this);
	}
}
