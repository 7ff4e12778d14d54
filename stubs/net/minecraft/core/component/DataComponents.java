// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class DataComponents {
	public static final DataComponentType<Component> CUSTOM_NAME = type("custom_name");
	public static final DataComponentType<ItemLore> LORE = type("lore");
	public static final DataComponentType<Boolean> ENCHANTMENT_GLINT_OVERRIDE = type("enchantment_glint_override");
	public static final DataComponentType<PotionContents> POTION_CONTENTS = type("potion_contents");
	public static final DataComponentType<ItemContainerContents> CONTAINER = type("container");
	public static final DataComponentType<SeededContainerLoot> CONTAINER_LOOT = type("container_loot");
	public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = type("enchantments"),
			STORED_ENCHANTMENTS = type("stored_enchantments");
	public static final DataComponentType<FoodProperties> FOOD = type("food");
	public static final DataComponentType<LodestoneTracker> LODESTONE_TRACKER = type("lodestone_tracker");
	private static <T> DataComponentType<T> type(String name) { return new DataComponentType<>(name); }
}
