package torrivel.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;

/** Client-local controls for the reshuffle timer: show/hide and position. */
public final class HudKeys {
    public static final KeyMapping TOGGLE = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.global-shuffler.toggle_timer",
            48, // 0
            KeyMapping.Category.MISC
    ));

    /**
     * This binding has no default key, so the player must assign one before it can be used.
     */
    public static final KeyMapping MOVE = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.global-shuffler.move_timer",
            InputConstants.UNKNOWN.getValue(),
            KeyMapping.Category.MISC
    ));

    private HudKeys() {
    }

    /**
     * Must be called before the client tick reads TOGGLE or MOVE. Loading the class is what
     * registers them.
     */
    public static void register() {
        // calling this loads the class, which registers the bindings above
    }
}
