// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
	public enum Kind {
		AIR, LIQUID, SOLID
	}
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
}
