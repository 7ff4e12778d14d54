/*
 * Intercepts the loot a chest generates when its loot table is unpacked. It hands that loot to
 * Randomizers.remapLoot under the container category, together with the player who unpacked it.
 */
package torrivel.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import torrivel.core.Randomizers;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(ChestBlockEntity.class)
public class ContainerLootMixin {
	// Loot filled on first open is mapped and journaled for the opener.
	@ModifyExpressionValue(method = "unpackLootTable", at = @At(value = "INVOKE",
			target = "Lnet/minecraft/world/level/storage/loot/LootTable;getRandomItems"))
	private List<ItemStack> torriVel$loot(List<ItemStack> loot, @Local(argsOnly = true) ServerPlayer player) {
		// The call's result is unused and the same list is returned, so any change has to be made
		// to the list itself.
		Randomizers.remapLoot(Randomizers.CONTAINER_LOOT, loot, player);
		return loot;
	}
}
