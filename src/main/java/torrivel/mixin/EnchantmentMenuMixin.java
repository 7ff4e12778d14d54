package torrivel.mixin;

import torrivel.core.*;
import torrivel.enchant.*;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.EnchantmentMenu;

import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.*;

/** Shuffled enchanting offers while active, each with a lapis cost; the clues carry them to the screen. */
@Mixin(EnchantmentMenu.class)
public class EnchantmentMenuMixin implements LapisCostHolder {
	@Unique
	private final int[] lapisCosts = new int[3];

	@Override
	public int[] torriVel$lapisCosts() {
		return lapisCosts;
	}

	/** Any enchantment for each offered slot, seeded to stay put until the cycle or the item changes. */
	@Inject(method = "slotsChanged", at = @At("TAIL"))
	private void torriVel$shuffleOffers(Container container, CallbackInfo ci) {
		EnchantmentMenu menu = (EnchantmentMenu) (Object) this;
		for (int i = 0; i < 3; i++) {
			if (ShuffleState.active() && menu.costs[i] > 0) {
				var random = Rng.seeded(Rng.hash(ShuffleState.seed(), "enchanting", menu.getEnchantmentSeed(),
						Randomizers.id(menu.getSlot(0).getItem().getItem()), i));
				var offer = Rng.pick(EnchantShuffler.registry().stream().toList(), random.nextLong());
				menu.enchantClue[i] = EnchantShuffler.registry().getId(offer);
				menu.levelClue[i] = Rng.roll(random, 1, offer.getMaxLevel());
				lapisCosts[i] = Rng.roll(random, 1, 3);
			}
		}
	}

	/** Refuses an offer the item can't take; else applies it, takes its costs and chains 30% per further one. */
	@Inject(method = "clickMenuButton", at = @At("HEAD"), cancellable = true)
	private void torriVel$enchant(Player player, int id, CallbackInfoReturnable<Boolean> cir) {
		EnchantmentMenu menu = (EnchantmentMenu) (Object) this;
		if (ShuffleState.active() && menu.costs[id] > 0) {
			var stack = menu.getSlot(0).getItem();
			var offer = EnchantShuffler.registry().get(menu.enchantClue[id]).orElseThrow();
			boolean free = player.hasInfiniteMaterials();
			// As the screen's canAfford; costs[id] is never below id + 1.
			cir.setReturnValue(EnchantShuffler.isValidFor(offer, stack)
					&& (free || menu.getGoldCount() >= lapisCosts[id] && player.experienceLevel >= menu.costs[id]));
			if (cir.getReturnValue()) {
				EnchantShuffler.add(stack, offer, menu.levelClue[id]);
				EnchantShuffler.enchantRepeating(stack, 0.3, 0.3, ThreadLocalRandom.current());
				if (!free) {
					menu.getSlot(1).getItem().shrink(lapisCosts[id]);
					player.giveExperienceLevels(-id - 1);
				}
				menu.slotsChanged(menu.getSlot(0).container);
			}
		}
	}
}
