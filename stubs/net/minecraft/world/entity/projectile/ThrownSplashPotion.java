// Stand-in for Minecraft's ThrownSplashPotion.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public record ThrownSplashPotion(PotionContents potion, boolean lingering) {
	public AreaEffectCloud onHit(Level level, Vec3 at) {
		AreaEffectCloud cloud = new AreaEffectCloud(potion, at);
		if (!lingering) { cloud.tick(level); }
		return lingering ? cloud : null;
	}
}
