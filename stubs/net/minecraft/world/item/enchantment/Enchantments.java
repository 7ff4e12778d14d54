// Stand-in for Minecraft's Enchantments.
package net.minecraft.world.item.enchantment;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public final class Enchantments {
	/**
	 * These constants are Enchantment values, whereas Minecraft's Enchantments holds ResourceKeys
	 * resolved through a registry.
	 */
	public static final Enchantment SHARPNESS = register("sharpness", 5, "_sword", "_axe"),
			PROTECTION = register("protection", 4, "_helmet", "_chestplate", "_leggings", "_boots"),
			EFFICIENCY = register("efficiency", 5, "_pickaxe", "_axe"), POWER = register("power", 5, "bow"),
			UNBREAKING = register("unbreaking", 3), MENDING = register("mending", 1);
	private static Enchantment register(String path, int maxLevel, String... itemSuffixes) {
		return Registry.register(BuiltInRegistries.ENCHANTMENT, path, new Enchantment(maxLevel, List.of(itemSuffixes)));
	}
}
