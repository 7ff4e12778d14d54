// Stand-in for Minecraft's AreaEffectCloud.
package net.minecraft.world.entity;

import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public record AreaEffectCloud(PotionContents potion, Vec3 center) {
	/**
	 * Applies once to living entities in a fixed box, while Minecraft's cloud is an entity that
	 * lingers and reapplies.
	 */
	public void tick(Level level) {
		level.getEntities(null, new AABB(center.x - 3, center.y - 1, center.z - 3, center.x + 3, center.y + 2, center.z + 3), LivingEntity.class::isInstance)
				.forEach(entity -> potion.applyToLivingEntity((LivingEntity) entity));
	}
}
