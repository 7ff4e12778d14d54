// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.food.FoodProperties;

public class Item {
	final Properties properties;
	/**
	 * No id check here, unlike Minecraft; a missing id fails only later, in getDescriptionId or
	 * toString.
	 */
	public Item(Properties properties) { this.properties = properties; }
	public int getDefaultMaxStackSize() { return properties.maxStackSize; }
	public int getMaxDamage() { return properties.maxDamage; }
	public EntityType<?> getSpawnType() { return properties.spawnType; }
	Map<DataComponentType<?>, Object> components() { return properties.components; }
	public String getDescriptionId() { return "item." + properties.id.identifier().getNamespace() + "." + properties.id.identifier().getPath(); }
	public Component getName() { return Component.translatable(getDescriptionId()); }
	@Override public String toString() { return properties.id.identifier().toString(); }
	public interface TooltipContext { TooltipContext EMPTY = new TooltipContext() {}; }
	public static class Properties {
		private final Map<DataComponentType<?>, Object> components = new HashMap<>();
		private ResourceKey<Item> id;
		private int maxStackSize = 64, maxDamage;
		EntityType<?> spawnType;
		public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
		public Properties stacksTo(int size) { maxStackSize = size; return this; }
		public Properties durability(int damage) { maxDamage = damage; maxStackSize = 1; return this; }
		/**
		 * Stores only FOOD; Minecraft's food() also adds a consumable component.
		 */
		public Properties food(FoodProperties food) { components.put(DataComponents.FOOD, food); return this; }
		public Properties spawnEgg(EntityType<?> type) { spawnType = type; return this; }
	}
}
