package torrivel.effect;

/** Turns effect remapping off for the current thread while an action runs. */
public final class EffectContext {
	// Remap categories; the ticks an instant effect mapped to a lasting one lasts.
	public static final String ENTITY_CATEGORY = "entity";
	public static final String POTION_CATEGORY = "potion";
	public static final int INSTANT_DURATION = 600;

	private static final ThreadLocal<Boolean> BYPASSED = ThreadLocal.withInitial(() -> false);

	private EffectContext() {}

	public static boolean bypassed() {
		return BYPASSED.get();
	}

	public static void runBypassed(Runnable action) {
		boolean outer = BYPASSED.get();
		BYPASSED.set(true);
		try {
			action.run();
		} finally {
			BYPASSED.set(outer);
		}
	}
}
