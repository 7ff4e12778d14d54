// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.function.BiFunction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public final class EntityType<T extends Entity> {
	private final BiFunction<EntityType<T>, Level, T> factory;
	private final MobCategory category;
	private final float width, height;
	public EntityType(BiFunction<EntityType<T>, Level, T> factory, MobCategory category, float width, float height) {
		this.factory = factory; this.category = category;
		this.width = width; this.height = height;
	}
	public static Optional<EntityType<?>> by(CompoundTag tag) {
		return tag.getString("id").map(id -> BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(id)));
	}
	/**
	 * Calls the factory with no feature-flag check, unlike Minecraft's create.
	 */
	public T create(Level level) { return factory.apply(this, level); }
	public MobCategory getCategory() { return category; }
	public AABB getSpawnAABB(double x, double y, double z) { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
	@Override public String toString() { return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this)); }
}
