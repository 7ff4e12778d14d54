// Stand-in for Minecraft's ChestBlockEntity.
package net.minecraft.world.level.block.entity;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.*;

public class ChestBlockEntity extends BlockEntity implements Container {
	private final SimpleContainer items = new SimpleContainer(27);
	public ResourceKey<LootTable> lootTable;
	public ChestBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }
	public int getContainerSize() { return items.getContainerSize(); }
	public ItemStack getItem(int slot) { return items.getItem(slot); }
	public void setItem(int slot, ItemStack stack) { items.setItem(slot, stack); }
	/**
	 * Fills slots from 0 in order here, while Minecraft's loot fill scatters the stacks over
	 * random empty slots.
	 */
	public void unpackLootTable(ServerPlayer player) {
		if (lootTable == null) { return; }
		List<ItemStack> loot = BuiltInLootTables.get(lootTable).getRandomItems(player.getRandom());
		lootTable = null;
		for (int i = 0; i < loot.size(); i++) { setItem(i, loot.get(i)); }
	}
}
