// Stand-in for Minecraft's EntityTypes.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.monster.piglin.*;
import net.minecraft.world.entity.monster.skeleton.*;
import net.minecraft.world.entity.monster.zombie.*;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class EntityTypes {
	public static final EntityType<Player> PLAYER = register("player", null, MobCategory.MISC, 0.6f, 1.8f);
	public static final EntityType<ItemEntity> ITEM = register("item", ItemEntity::new, MobCategory.MISC, 0.25f, 0.25f);
	/**
	 * HUSK builds a plain Zombie here, where Minecraft has its own Husk class.
	 */
	public static final EntityType<Zombie> ZOMBIE = monster("zombie", Zombie::new), HUSK = monster("husk", Zombie::new);
	public static final EntityType<Drowned> DROWNED = monster("drowned", Drowned::new);
	public static final EntityType<Skeleton> SKELETON = monster("skeleton", Skeleton::new);
	public static final EntityType<WitherSkeleton> WITHER_SKELETON = register("wither_skeleton", WitherSkeleton::new, MobCategory.MONSTER, 0.7f, 2.4f);
	public static final EntityType<Piglin> PIGLIN = monster("piglin", Piglin::new);
	public static final EntityType<PiglinBrute> PIGLIN_BRUTE = monster("piglin_brute", PiglinBrute::new);
	public static final EntityType<ZombifiedPiglin> ZOMBIFIED_PIGLIN = monster("zombified_piglin", ZombifiedPiglin::new);
	public static final EntityType<Creeper> CREEPER = monster("creeper", Creeper::new);
	public static final EntityType<Monster> SPIDER = register("spider", Monster::new, MobCategory.MONSTER, 1.4f, 0.9f),
			GHAST = register("ghast", Monster::new, MobCategory.MONSTER, 4.0f, 4.0f),
			GIANT = register("giant", Monster::new, MobCategory.MONSTER, 3.6f, 12.0f),
			ILLUSIONER = monster("illusioner", Monster::new);
	public static final EntityType<Mob> COW = register("cow", Mob::new, MobCategory.CREATURE, 0.9f, 1.4f),
			PIG = register("pig", Mob::new, MobCategory.CREATURE, 0.9f, 0.9f);
	public static final EntityType<Villager> VILLAGER = register("villager", Villager::new, MobCategory.CREATURE, 0.6f, 1.95f);
	/**
	 * Every type made here is 0.6 by 1.95, while in Minecraft skeletons are 1.99 tall and creepers
	 * 1.7.
	 */
	private static <T extends Entity> EntityType<T> monster(String path, BiFunction<EntityType<T>, Level, T> factory) {
		return register(path, factory, MobCategory.MONSTER, 0.6f, 1.95f);
	}
	private static <T extends Entity> EntityType<T> register(String path, BiFunction<EntityType<T>, Level, T> factory,
			MobCategory category, float width, float height) {
		return Registry.register(BuiltInRegistries.ENTITY_TYPE, path, new EntityType<>(factory, category, width, height));
	}
}
