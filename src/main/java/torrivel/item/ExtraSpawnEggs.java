/*
 * Registers spawn egg items for the giant and the illusioner under the mod's namespace. The
 * registration runs in the static field initializers, so both items exist as soon as the class is
 * loaded.
 */
package torrivel.item;

import torrivel.TorriVel;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

/**
 * Spawn eggs for the giant and the illusioner.
 */
public final class ExtraSpawnEggs {

	/**
	 * Field initializers run in declaration order, so the giant egg is registered before the
	 * illusioner egg.
	 */
	public static final Item GIANT = register("giant_spawn_egg", EntityTypes.GIANT);
	public static final Item ILLUSIONER = register("illusioner_spawn_egg", EntityTypes.ILLUSIONER);

	private ExtraSpawnEggs() {
	}

	/** Forces class-loading so the egg registrations happen during mod init. */
	public static void init() {
	}

	private static Item register(String name, EntityType<?> type) {
		// The same key goes into both the registry call and Item.Properties.setId, so the item's
		// own id matches the registry entry.
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, TorriVel.id(name));
		return Registry.register(BuiltInRegistries.ITEM, key,
				new SpawnEggItem(new Item.Properties().setId(key).spawnEgg(type)));
	}
}
