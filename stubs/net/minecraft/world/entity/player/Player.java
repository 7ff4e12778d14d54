// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private final String name;
	public final InventoryMenu inventoryMenu = new InventoryMenu(inventory);
	public AbstractContainerMenu containerMenu = inventoryMenu;
	public int experienceLevel, enchantmentSeed, totalExperience, foodLevel;
	public float saturation;
	protected Player(Level level, String name) { super(EntityTypes.PLAYER, level); this.name = name; }
	public Inventory getInventory() { return inventory; }
	public Component getName() { return Component.literal(name); }
	public String getScoreboardName() { return name; }
	public boolean hasInfiniteMaterials() { return false; }
	/**
	 * Adds with no cap, while Minecraft caps food at 20 and saturation at the food level.
	 */
	public void eat(ItemStack food, FoodProperties properties) { foodLevel += properties.nutrition(); saturation += properties.saturation(); }
	public void giveExperiencePoints(int amount) { totalExperience += amount; }
	public void giveExperienceLevels(int levels) { experienceLevel = Math.max(0, experienceLevel + levels); }
}
