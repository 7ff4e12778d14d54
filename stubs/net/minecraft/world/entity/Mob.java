// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;

public class Mob extends LivingEntity {
	public final DropChances dropChances = new DropChances();
	public Mob(EntityType<?> type, Level level) { super(type, level); blocksBuilding = true; }
	public boolean checkSpawnObstruction(LevelReader level) { return level.noCollision(getBoundingBox()) && !level.containsAnyLiquid(getBoundingBox()); }
	@Override protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean killedByPlayer) {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack stack = getItemBySlot(slot);
			float chance = dropChances.byEquipment(slot);
			// Ignores killedByPlayer, while Minecraft drops gear at chances of 1 or below only for
			// player kills.
			if (!stack.isEmpty() && getRandom().nextFloat() < chance) {
				if (chance <= 1.0f && stack.isDamageableItem()) {
					stack.setDamageValue(stack.getMaxDamage() - 1 - getRandom().nextInt(Math.max(1, stack.getMaxDamage() / 2)));
				}
				spawnAtLocation(level, stack);
				setItemSlot(slot, ItemStack.EMPTY);
			}
		}
	}
}
