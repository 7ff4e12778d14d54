// Stand-in for Minecraft's Direction.
package net.minecraft.core;

/**
 * Lacks Minecraft's UP and DOWN values.
 */
public enum Direction {
	NORTH(0, -1), EAST(1, 0), SOUTH(0, 1), WEST(-1, 0);
	final int stepX, stepZ;
	Direction(int stepX, int stepZ) { this.stepX = stepX; this.stepZ = stepZ; }
	public Direction getClockWise() { return values()[(ordinal() + 1) % 4]; }
	public Direction getCounterClockWise() { return values()[(ordinal() + 3) % 4]; }
	public Direction getOpposite() { return values()[(ordinal() + 2) % 4]; }
}
