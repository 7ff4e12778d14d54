// Stand-in for Minecraft's Arrow.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.alchemy.PotionContents;

/**
 * A plain record holding only potion contents, unlike Minecraft's Arrow entity.
 */
public record Arrow(PotionContents potion) {
	public void doPostHurtEffects(LivingEntity target) { potion.applyToLivingEntity(target); }
}
