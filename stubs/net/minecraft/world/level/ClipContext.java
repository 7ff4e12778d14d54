// Stand-in for Minecraft's ClipContext.
package net.minecraft.world.level;

import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

/**
 * Both enums omit Minecraft's other modes.
 */
public record ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, CollisionContext context) {
	public enum Block { VISUAL }
	public enum Fluid { NONE, ANY }
}
