// Stand-in for Minecraft's BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public final class BlockHitResult extends HitResult {
	private final Type type;
	private final BlockPos pos;
	/**
	 * Holds no hit location or face, unlike Minecraft.
	 */
	public BlockHitResult(Type type, BlockPos pos) { this.type = type; this.pos = pos; }
	public Type getType() { return type; }
	public BlockPos getBlockPos() { return pos; }
}
