package torrivel.core;

import java.util.List;
import java.util.SplittableRandom;
import java.util.concurrent.ThreadLocalRandom;
import java.util.random.RandomGenerator;

/**
 * Seeded picks. Keys are folded by their string form, so the same keys give the same hash in
 * every run of the program.
 */
public final class Rng {
	private Rng() {}

	/** A 64-bit bit mixer (the SplitMix64 finalizer). */
	public static long mix(long z) {
		z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
		z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
		return z ^ (z >>> 31);
	}

	/** Folds the seed, the salt and each key; keys are separated, so ("ab", "c") differs from ("a", "bc"). */
	public static long hash(long seed, String salt, Object... key) {
		long hash = fold(mix(seed), salt);
		for (Object part : key) {
			hash = fold(hash ^ 0x9E3779B97F4A7C15L, String.valueOf(part));
		}
		return hash;
	}

	private static long fold(long hash, String text) {
		// FNV-1a over the characters, then mixed.
		for (int i = 0; i < text.length(); i++) {
			hash = (hash ^ text.charAt(i)) * 0x100000001B3L;
		}
		return mix(hash);
	}

	/** An index in [0, bound). */
	public static int index(long hash, int bound) {
		return Math.floorMod(hash, bound);
	}

	public static <T> T pick(List<T> list, long hash) {
		return list.get(index(hash, list.size()));
	}

	public static RandomGenerator seeded(long seed) {
		return new SplittableRandom(seed);
	}

	/** Inclusive of both ends. */
	public static int roll(RandomGenerator random, int min, int max) {
		return random.nextInt(min, max + 1);
	}

	/** Inclusive of both ends, unseeded. */
	public static int roll(int min, int max) {
		return roll(ThreadLocalRandom.current(), min, max);
	}
}
