// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.VoxelShape;

public record BlockState(Block getBlock, Map<Property<?>, Object> values) {
	public boolean hasProperty(Property<?> property) { return values.containsKey(property); }
	@SuppressWarnings("unchecked")
	public <T> T getValue(Property<T> property) {
		if (!values.containsKey(property)) { throw new IllegalArgumentException("No property " + property.name() + " on " + getBlock); }
		return (T) values.get(property);
	}
	/**
	 * Adds a missing property here, where Minecraft throws IllegalArgumentException for a property
	 * the block does not have.
	 */
	public <T> BlockState setValue(Property<T> property, T value) {
		Map<Property<?>, Object> changed = new LinkedHashMap<>(values);
		changed.put(property, value);
		return new BlockState(getBlock, Map.copyOf(changed));
	}
	public boolean canBeReplaced() { return getBlock.kind != Block.Kind.SOLID; }
	public VoxelShape getCollisionShape(LevelReader level, BlockPos pos) { return new VoxelShape(canBeReplaced()); }
}
