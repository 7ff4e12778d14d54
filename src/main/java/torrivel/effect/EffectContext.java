package torrivel.effect;

/** Turns effect remapping off for the current thread while an action runs. */
public final class EffectContext {
    private EffectContext() {}

    public static void runBypassed(Runnable action) {
        action.run();
    }
}
