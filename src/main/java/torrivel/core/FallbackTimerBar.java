package torrivel.core;

import torrivel.net.TimerSyncPayload;

import java.util.Locale;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;

/**
 * Server-side boss bar countdown shown to players WITHOUT the client mod. Players with
 * the mod are kept off the bar.
 */
public final class FallbackTimerBar {
    private static final int UPDATE_INTERVAL_TICKS = 2;
    /**
     * 60 ticks, which is 3 seconds at 20 ticks per second.
     */
    private static final int RESHUFFLED_TICKS = 60;
    /**
     * A name-based UUID, so the bar keeps the same id every run.
     */
    private static final ServerBossEvent BAR = new ServerBossEvent(
            UUID.nameUUIDFromBytes("global-shuffler:timer".getBytes()),
            Component.empty(),
            BossEvent.BossBarColor.WHITE,
            BossEvent.BossBarOverlay.PROGRESS);
    private static int reshuffledTicksLeft;

    private FallbackTimerBar() {}

    public static boolean hasClientMod(ServerPlayer player) {
        // True only when the player's client accepts the timer payload, which is how the mod is
        // detected.
        return ServerPlayNetworking.canSend(player, TimerSyncPayload.TYPE);
    }

    public static void onReshuffle() {
        reshuffledTicksLeft = RESHUFFLED_TICKS;
    }

    public static void tick(MinecraftServer server) {
        // Membership is re-synced every tick, so joining players and players whose channels change
        // move on or off the bar without other hooks.
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            boolean onBar = BAR.getPlayers().contains(player);
            boolean wantsBar = !hasClientMod(player);
            if (wantsBar && !onBar) {
                BAR.addPlayer(player);
            } else if (!wantsBar && onBar) {
                BAR.removePlayer(player);
            }
        }
        if (reshuffledTicksLeft > 0) {
            // Show the reshuffle banner for a short while before the countdown resumes.
            if (reshuffledTicksLeft-- == RESHUFFLED_TICKS) {
                BAR.setName(Component.literal("WORLD RESHUFFLED!")
                        .withStyle(ChatFormatting.GREEN, ChatFormatting.BOLD));
                BAR.setColor(BossEvent.BossBarColor.GREEN);
                BAR.setProgress(1.0f);
            }
            return;
        }
        // The text is refreshed only every 2nd server tick.
        if (server.getTickCount() % UPDATE_INTERVAL_TICKS != 0) {
            return;
        }
        long ms = ShuffleState.remainingMillis();
        // 125_432 ms reads "02:05.432". Minutes are not wrapped, so 60 or more shows as is.
        BAR.setName(Component.literal(String.format(Locale.ROOT, "Reshuffle in %02d:%02d.%03d",
                ms / 60_000L, ms / 1_000L % 60L, ms % 1_000L)));
        BAR.setColor(BossEvent.BossBarColor.WHITE);
        // Float division keeps the progress fractional.
        BAR.setProgress(Math.clamp(ms / (ShuffleState.cycleNanos() / 1e6f), 0f, 1f));
    }

    /** Drop a player off the bar's player list. */
    public static void remove(ServerPlayer player) {
        BAR.removePlayer(player);
    }

    /** Clear the bar and the banner; players are re-added on the next tick. */
    public static void clear() {
        // Resetting the counter also ends any banner in progress, so the next tick goes straight
        // to the countdown.
        BAR.removeAllPlayers();
        reshuffledTicksLeft = 0;
    }
}
