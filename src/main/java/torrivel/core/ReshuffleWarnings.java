package torrivel.core;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;

/**
 * "Reshuffle in N…" callouts for players without the client mod. Fires as the
 * countdown crosses each fixed threshold, as action-bar text with a sound.
 */
public final class ReshuffleWarnings {
    // Seconds before the reshuffle at which a warning fires, descending.
    private static final int[] THRESHOLDS = {300, 60, 10, 5, 4, 3, 2, 1};

    private static final float VOLUME = 0.7f;

    private ReshuffleWarnings() {}

    /** The threshold (in seconds) crossed between the two readings, or -1 if none. */
    public static int crossed(long beforeMs, long afterMs) {
        // Before must be strictly above a threshold and after at or below it, so each threshold
        // fires once. From 301_000 to 299_000 this returns 300. A jump from 11_000 to 3_500
        // crosses 10, 5 and 4 and returns 4.
        int hit = -1;
        for (int seconds : THRESHOLDS) {
            long ms = seconds * 1000L;
            if (beforeMs > ms && afterMs <= ms) {
                hit = seconds; // keep scanning: the smallest crossed threshold wins
            }
        }
        return hit;
    }

    public static Component message(int seconds) {
        final String text;
        // This covers thresholds 5 down to 1.
        if (seconds <= 5) {
            // The final seconds read as a bare countdown.
            text = "Reshuffle in " + seconds + "...";
        } else if (seconds % 60 == 0) {
            // 300 reads "5 minutes!" and 60 reads "1 minute!". 10 is not a multiple of 60, so it
            // reads "10 seconds!".
            int minutes = seconds / 60;
            text = "Reshuffle in " + minutes + (minutes == 1 ? " minute!" : " minutes!");
        } else {
            text = "Reshuffle in " + seconds + " seconds!";
        }
        return Component.literal(text).withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD);
    }

    /** The final seconds get a pling; farther-out warnings get the bell. */
    public static Holder<SoundEvent> sound(int seconds) {
        return seconds <= 5 ? SoundEvents.NOTE_BLOCK_PLING : SoundEvents.NOTE_BLOCK_BELL;
    }

    /** Pitch climbs as 5 → 1 so the last seconds build toward the reshuffle. */
    public static float pitch(int seconds) {
        // 5 gives pitch 1.0, then +0.15 per second, up to 1.6 at 1.
        return seconds <= 5 ? 1.0f + (5 - seconds) * 0.15f : 1.0f;
    }

    public static float volume() {
        return VOLUME;
    }

    public static void send(MinecraftServer server, int seconds) {
        Component message = message(seconds);
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            // Players with the client mod see the countdown in its HUD.
            if (FallbackTimerBar.hasClientMod(player)) {
                continue;
            }
            // Shown as action-bar text, not chat.
            player.sendOverlayMessage(message);
            // Played at the player's own position.
            player.connection.send(new ClientboundSoundPacket(
                    sound(seconds), SoundSource.MASTER,
                    player.getX(), player.getY(), player.getZ(),
                    VOLUME, pitch(seconds), player.getRandom().nextLong()));
        }
    }
}
