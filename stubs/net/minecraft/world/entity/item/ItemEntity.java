// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
	private ItemStack stack = ItemStack.EMPTY;
	public ItemEntity(EntityType<ItemEntity> type, Level level) { super(type, level); }
	public ItemEntity(Level level, Vec3 position, ItemStack stack) { this(EntityTypes.ITEM, level); setPos(position); this.stack = stack; }
	public ItemStack getItem() { return stack; }
}
