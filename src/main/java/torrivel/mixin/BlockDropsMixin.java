/*
 * Passes every list that Block.getDrops returns, together with the block state it was asked about,
 * through Randomizers.blockDrops, and returns that result in its place.
 */
package torrivel.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;

import torrivel.core.Randomizers;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Block.class)
public class BlockDropsMixin {
	// A broken block drops its mapped item.
	@ModifyReturnValue(method = "getDrops", at = @At("RETURN"))
	private static List<ItemStack> torriVel$drops(List<ItemStack> drops, @Local(argsOnly = true) BlockState state) {
		// The state is the target method's own argument, captured through argsOnly.
		return Randomizers.blockDrops(state, drops);
	}
}
