/*
 * Exposes the merchant menu's private trader field, so other code can read which merchant a menu
 * trades with.
 */
package torrivel.mixin.accessor;

import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.Merchant;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(MerchantMenu.class)
public interface MerchantMenuAccessor {
	@Accessor("trader")
	Merchant torriVel$getTrader();
}
