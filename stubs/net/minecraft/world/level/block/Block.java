// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.stream.IntStream;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;

public class Block {
	public enum Kind { AIR, LIQUID, SOLID }
	public final Kind kind;
	private final BlockState defaultState;
	public Block(Kind kind, Property<?>... properties) {
		this.kind = kind;
		Map<Property<?>, Object> values = new LinkedHashMap<>();
		for (Property<?> property : properties) { values.put(property, property.defaultValue()); }
		defaultState = new BlockState(this, Map.copyOf(values));
	}
	public Block(Property<?>... properties) { this(Kind.SOLID, properties); }
	public BlockState defaultBlockState() { return defaultState; }
	public static List<ItemStack> getDrops(BlockState state, BlockEntity blockEntity) {
		// Drops one item with the block's id, or two for a double slab, and ignores the loot
		// tables and tools that Minecraft applies.
		ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(BuiltInRegistries.BLOCK.getKey(state.getBlock())), state.values().get(SlabBlock.TYPE) == SlabType.DOUBLE ? 2 : 1);
		if (state.getBlock() instanceof ShulkerBoxBlock && blockEntity instanceof Container box) {
			stack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(IntStream.range(0, box.getContainerSize()).mapToObj(box::getItem).toList()));
		}
		return List.of(stack);
	}
}
