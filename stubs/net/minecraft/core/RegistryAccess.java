// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public final class RegistryAccess {
	public static final RegistryAccess BUILT_IN = new RegistryAccess();
	@SuppressWarnings("unchecked")
	public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<T>> key) {
		// Only these six registries resolve, and any other key throws, unlike Minecraft, which
		// holds many more.
		for (Registry<?> registry : List.of(BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK, BuiltInRegistries.ENTITY_TYPE,
				BuiltInRegistries.MOB_EFFECT, BuiltInRegistries.POTION, BuiltInRegistries.ENCHANTMENT)) {
			if (registry.key().equals(key)) { return (Registry<T>) registry; }
		}
		throw new IllegalStateException("Missing registry " + key);
	}
}
