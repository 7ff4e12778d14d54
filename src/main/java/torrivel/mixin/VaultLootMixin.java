/*
 * Catches the item list a vault's loot table rolls when a key is inserted and passes it to
 * Randomizers.remapLoot. The ominous or normal vault category is chosen from the vault's own
 * ominous field. The same list object is returned, so whatever remapLoot changes in that list is
 * what the vault dispenses.
 */
package torrivel.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import torrivel.core.Randomizers;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.vault.VaultBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(VaultBlockEntity.class)
public class VaultLootMixin {
	// Vault loot is mapped and journaled for the player who unlocked it.
	@ModifyExpressionValue(method = "tryInsertKey", at = @At(value = "INVOKE",
			target = "Lnet/minecraft/world/level/storage/loot/LootTable;getRandomItems"))
	private List<ItemStack> torriVel$loot(List<ItemStack> loot, @Local(argsOnly = true) ServerPlayer player) {
		Randomizers.remapLoot(((VaultBlockEntity) (Object) this).ominous
				? Randomizers.OMINOUS_VAULT_LOOT : Randomizers.VAULT_LOOT, loot, player);
		return loot;
	}
}
