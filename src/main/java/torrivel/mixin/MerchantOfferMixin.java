/*
 * Changes what a trade offer's getResult and assemble return while shuffling is active. It looks
 * through online players for an open trading menu whose trader is an entity and lists this offer.
 * It then returns Randomizers.tradeResult for that trader and the offer's index. Otherwise the
 * result is unchanged.
 */
package torrivel.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import torrivel.core.Randomizers;
import torrivel.core.ShuffleState;
import torrivel.mixin.accessor.MerchantMenuAccessor;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(MerchantOffer.class)
public class MerchantOfferMixin {
	// An offer on an open trading screen shows and hands over its trader's mapped result.
	@ModifyReturnValue(method = {"getResult", "assemble"}, at = @At("RETURN"))
	private ItemStack torriVel$result(ItemStack result) {
		if (ShuffleState.active()) {
			for (ServerPlayer player : ShuffleState.server().getPlayerList().getPlayers()) {
				if (player.containerMenu instanceof MerchantMenu menu
						&& ((MerchantMenuAccessor) menu).torriVel$getTrader() instanceof Entity trader) {
					// The first player in list order whose trader lists this offer decides the
					// result. An index of -1 means that trader lacks the offer, and the search
					// moves on.
					int index = ((MerchantMenuAccessor) menu).torriVel$getTrader().getOffers().indexOf(this);
					if (index >= 0) {
						return Randomizers.tradeResult(trader, index, result);
					}
				}
			}
		}
		return result;
	}
}
