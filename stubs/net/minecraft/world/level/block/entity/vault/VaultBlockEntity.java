// Stand-in for Minecraft's VaultBlockEntity.
package net.minecraft.world.level.block.entity.vault;

import net.minecraft.server.level.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;

public class VaultBlockEntity {
	public boolean ominous;
	/**
	 * Skips Minecraft's key and already-rewarded-player checks.
	 */
	public void tryInsertKey(ServerLevel level, ServerPlayer player) {
		for (ItemStack stack : BuiltInLootTables.get(ominous ? BuiltInLootTables.TRIAL_CHAMBERS_REWARD_OMINOUS : BuiltInLootTables.TRIAL_CHAMBERS_REWARD).getRandomItems(level.getRandom())) { player.spawnAtLocation(level, stack); }
	}
}
