// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

public final class AABB {
	public final double minX, minY, minZ, maxX, maxY, maxZ;
	/**
	 * Stores corners as given, while Minecraft's AABB reorders them so each min is at most its
	 * max.
	 */
	public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		this.minX = minX; this.minY = minY; this.minZ = minZ;
		this.maxX = maxX; this.maxY = maxY; this.maxZ = maxZ;
	}
	public double getXsize() { return maxX - minX; }
	public double getYsize() { return maxY - minY; }
	public double getZsize() { return maxZ - minZ; }
	public boolean intersects(AABB other) {
		return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY && minZ < other.maxZ && maxZ > other.minZ;
	}
}
