// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public record BlockPos(int getX, int getY, int getZ) {
	public static final BlockPos ZERO = new BlockPos(0, 0, 0);
	public static BlockPos containing(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public static BlockPos containing(Vec3 pos) { return containing(pos.x, pos.y, pos.z); }
	public long asLong() { return ((long) getX & 0x3FFFFFFL) << 38 | ((long) getZ & 0x3FFFFFFL) << 12 | (getY & 0xFFFL); }
	public BlockPos relative(Direction direction, int distance) {
		// Moves only along X and Z, unlike Minecraft, where the direction's vertical step also
		// changes Y.
		return new BlockPos(getX + direction.stepX * distance, getY, getZ + direction.stepZ * distance);
	}
	public BlockPos relative(Direction direction) { return relative(direction, 1); }
	public BlockPos above(int distance) { return new BlockPos(getX, getY + distance, getZ); }
	public BlockPos above() { return above(1); }
	public BlockPos below() { return above(-1); }
}
