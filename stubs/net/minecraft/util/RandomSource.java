// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.Random;
import java.util.random.RandomGenerator;

public interface RandomSource extends RandomGenerator {
	/**
	 * Backed by java.util.Random, not Minecraft's generators.
	 */
	static RandomSource create() { return new Random()::nextLong; }
}
