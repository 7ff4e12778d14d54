package torrivel.core;

import torrivel.TorriVel;
import torrivel.journal.Journal;
import torrivel.mixin.accessor.MerchantMenuAccessor;
import torrivel.net.TimerSyncPayload;
import torrivel.recipe.RecipeShuffler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Properties;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.level.storage.LevelResource;

import org.jspecify.annotations.Nullable;

/**
 * The global shuffle timer and cycle counter.
 *
 * <p>The timekeeping runs on the monotonic nano clock, not in ticks. Time spent paused is skipped,
 * and the remaining nanos are saved with the world, so a cycle carries over a server restart.
 *
 * <p>All randomness is derived from the world seed, the per-world salt, and the cycle counter, so
 * mappings stay the same for the whole cycle.
 */
public final class ShuffleState {

    /** The default cycle length: one hour. */
    public static final long DEFAULT_CYCLE_NANOS = 60L * 60L * 1_000_000_000L;
    /** Shortest accepted cycle: ten seconds. */
    public static final long MIN_CYCLE_NANOS = 10L * 1_000_000_000L;
    /** Longest accepted cycle: a day. */
    public static final long MAX_CYCLE_NANOS = 24L * 60L * 60L * 1_000_000_000L;

    /** Largest gap counted on the clock in one tick. */
    private static final long MAX_TICK_DELTA_NANOS = 5L * 1_000_000_000L;
    /** Broadcast the timer every 10 ticks. */
    private static final int SYNC_INTERVAL_TICKS = 10;
    private static final String FILE_NAME = "global_shuffler.properties";

    /**
     * Null while no server is running. active() tests this, and save() writes only for the server
     * stored here.
     */
    private static @Nullable MinecraftServer server;

    private static long worldSeed;
    private static long worldSalt;
    private static long cycle;
    private static long cycleNanos = DEFAULT_CYCLE_NANOS;
    private static long remainingNanos = DEFAULT_CYCLE_NANOS;
    /**
     * Zero means there is no reference timestamp yet, so the next tick only records the time and
     * charges nothing.
     */
    private static long lastNanos;
    /**
     * Counts only ticks that end without a reshuffle. It drives the periodic sync.
     */
    private static int ticks;

    private ShuffleState() {}

    public static @Nullable MinecraftServer server() {
        return server;
    }

    public static boolean active() {
        return server != null;
    }

    public static long cycle() {
        return cycle;
    }

    /** The cycle seed: world seed, per-world salt, and cycle folded into one value. */
    public static long seed() {
        // Every mapping derives from this value, so changing the formula remaps a world in the
        // middle of a cycle. The salt makes two worlds with the same seed shuffle differently.
        return Rng.mix(
                worldSeed * 31L
                        + Rng.mix(worldSalt)
                        + Rng.mix(cycle + 25214903917L));
    }

    public static long cycleNanos() {
        return cycleNanos;
    }

    /** Milliseconds until the next reshuffle. */
    public static long remainingMillis() {
        // Truncates toward zero, so 1,999,999 nanos reads as 1 ms. The max only matters when the
        // timer is briefly at or below zero.
        return Math.max(0L, remainingNanos / 1_000_000L);
    }

    // ---------------------------------------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------------------------------------

    public static void onServerStarted(MinecraftServer minecraftServer) {
        server = minecraftServer;
        worldSeed = minecraftServer.overworld().getSeed();
        // A fresh salt is only a fallback. load() replaces it with the saved one when the file has
        // it.
        worldSalt = new SecureRandom().nextLong();
        cycle = 0;
        cycleNanos = DEFAULT_CYCLE_NANOS;
        remainingNanos = cycleNanos;

        // Runs after the defaults are set, so any key missing from the file keeps its default.
        // That includes the fresh salt.
        load(minecraftServer);
        Journal.load(minecraftServer);
        // Write once immediately so the salt is persisted for this world.
        save(minecraftServer);

        // Cleared so the time spent starting up is not charged to the cycle.
        lastNanos = 0;
        // Runs after load, so the restored cycle and salt are already in place.
        Pools.rebuild(minecraftServer);
        RecipeShuffler.refresh(minecraftServer, false);
    }

    public static void onServerStopping(MinecraftServer minecraftServer) {
        // Must run before server is nulled, because save() skips any server that is not the stored
        // one.
        save(minecraftServer);
        FallbackTimerBar.clear();
        Journal.clear();
        server = null;
    }

    /**
     * Keeps the clock from charging for time spent paused: the last timestamp is moved to now, so
     * the clock resumes from here when the game continues.
     */
    public static void onPausedTick() {
        lastNanos = System.nanoTime();
    }

    // ---------------------------------------------------------------------------------------------
    // Ticking
    // ---------------------------------------------------------------------------------------------

    public static void tick(MinecraftServer minecraftServer) {
        long now = System.nanoTime();
        long beforeMs = remainingMillis();
        // Skipped on the first tick after start, since there is no earlier timestamp.
        if (lastNanos != 0L) {
            // A single step is capped so one long stall cannot eat the cycle.
            remainingNanos -= Math.min(now - lastNanos, MAX_TICK_DELTA_NANOS);
        }
        lastNanos = now;
        FallbackTimerBar.tick(minecraftServer);

        // With a 5 s cap on each tick, a 30 s stall costs only 5 s of the cycle.
        if (remainingNanos <= 0) {
            // At most one reshuffle per tick; an overshoot beyond a full cycle restarts the timer.
            remainingNanos += cycleNanos;
            if (remainingNanos <= 0) {
                remainingNanos = cycleNanos;
            }
            reshuffle(minecraftServer);
            // The reshuffle already broadcasts, so this tick skips the warnings and the periodic
            // sync.
            return;
        }

        // beforeMs was read before the decrement, so a threshold passed during this tick is
        // detected once.
        int warning = ReshuffleWarnings.crossed(beforeMs, remainingMillis());
        if (warning > 0) {
            ReshuffleWarnings.send(minecraftServer, warning);
        }
        if (++ticks % SYNC_INTERVAL_TICKS == 0) {
            broadcast(minecraftServer, false);
        }
    }

    /** Advances the cycle and rebuilds everything derived from it. May also be run manually. */
    public static void reshuffle(MinecraftServer minecraftServer) {
        // Incremented before seed() is used below, so everything is rebuilt from the new cycle's
        // seed.
        cycle++;
        TorriVel.LOGGER.info("World reshuffled! Now on cycle {}", cycle);

        Pools.recomputeCycle(seed());
        RecipeShuffler.refresh(minecraftServer, true);

        // Open enchanting and merchant menus get their contents refreshed for the new cycle.
        for (ServerPlayer player : minecraftServer.getPlayerList().getPlayers()) {
            if (player.containerMenu instanceof EnchantmentMenu menu) {
                // Marking the input slot changed makes the menu recompute its offers.
                menu.slotsChanged(menu.getSlot(0).container);
            }
            if (player.containerMenu instanceof MerchantMenu merchantMenu
                    && ((MerchantMenuAccessor) merchantMenu).torriVel$getTrader()
                            instanceof Merchant trader) {
                // Merchants that are not villagers are shown as level 1.
                int level = trader instanceof Villager villager ? villager.getVillagerData().level() : 1;
                merchantMenu.updateSellItem();
                player.sendMerchantOffers(
                        merchantMenu.containerId,
                        trader.getOffers(),
                        level,
                        trader.getVillagerXp(),
                        trader.showProgressBar(),
                        trader.canRestock());
            }
        }

        broadcast(minecraftServer, true);
        Journal.onReshuffle(minecraftServer);
        // Saving right away lets the new cycle survive a crash before the next save.
        save(minecraftServer);
    }

    /**
     * Jumps the timer to an exact remaining time and broadcasts it.
     *
     * @param nanos the new remaining time, clamped to at least 1 and at most the cycle length
     */
    public static void setRemaining(MinecraftServer minecraftServer, long nanos) {
        // Zero or negative input becomes 1 ns, which reshuffles on the next tick. This does not
        // save; the new value persists on the next save.
        remainingNanos = Math.max(1, Math.min(nanos, cycleNanos));
        broadcast(minecraftServer, false);
    }

    /** Changes the reshuffle interval; the running timer is shortened to fit it if needed. */
    public static void setCycleLength(MinecraftServer minecraftServer, long nanos) {
        // Clamped, not rejected: a 5 s request becomes 10 s.
        cycleNanos = Math.clamp(nanos, MIN_CYCLE_NANOS, MAX_CYCLE_NANOS);
        // Only shortens the timer. A longer cycle leaves the remaining time unchanged.
        remainingNanos = Math.min(remainingNanos, cycleNanos);
        broadcast(minecraftServer, false);
        save(minecraftServer);
    }

    // ---------------------------------------------------------------------------------------------
    // Syncing
    // ---------------------------------------------------------------------------------------------

    /** Sends the current state to every player with the client mod. */
    public static void broadcast(MinecraftServer minecraftServer, boolean reshuffled) {
        if (reshuffled) {
            FallbackTimerBar.onReshuffle();
        }
        TimerSyncPayload payload = new TimerSyncPayload(remainingMillis(), cycle, reshuffled);
        for (ServerPlayer player : minecraftServer.getPlayerList().getPlayers()) {
            // Only players with the client mod get the payload; the fallback HUD covers the rest.
            if (FallbackTimerBar.hasClientMod(player)) {
                ServerPlayNetworking.send(player, payload);
            }
        }
    }

    /** Sends the current state to one player. */
    public static void sendTo(ServerPlayer player) {
        if (FallbackTimerBar.hasClientMod(player)) {
            ServerPlayNetworking.send(player, new TimerSyncPayload(remainingMillis(), cycle, false));
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Persistence
    // ---------------------------------------------------------------------------------------------

    private static Path file(MinecraftServer minecraftServer) {
        return minecraftServer.getWorldPath(LevelResource.ROOT).resolve(FILE_NAME);
    }

    private static void load(MinecraftServer minecraftServer) {
        Path path = file(minecraftServer);
        // Without a file, the defaults set in onServerStarted stay.
        if (!Files.exists(path)) {
            return;
        }
        Properties props = new Properties();
        try (InputStream in = Files.newInputStream(path)) {
            props.load(in);
            // A parse error partway through keeps the fields already read and leaves the later
            // ones at their defaults.
            cycle = Long.parseLong(props.getProperty("cycle", "0"));
            worldSalt = Long.parseLong(props.getProperty("worldSalt", Long.toString(worldSalt)));
            cycleNanos = Long.parseLong(
                    props.getProperty("cycleNanos", String.valueOf(DEFAULT_CYCLE_NANOS)));
            // An out-of-range length falls back to the default instead of being clamped.
            if (cycleNanos < MIN_CYCLE_NANOS || cycleNanos > MAX_CYCLE_NANOS) {
                cycleNanos = DEFAULT_CYCLE_NANOS;
            }
            remainingNanos = Long.parseLong(
                    props.getProperty("remainingNanos", String.valueOf(cycleNanos)));
            // Checked against cycleNanos after that value was validated, so these two steps must
            // stay in this order.
            if (remainingNanos <= 0 || remainingNanos > cycleNanos) {
                remainingNanos = cycleNanos;
            }
        } catch (IOException | NumberFormatException e) {
            TorriVel.LOGGER.warn("Could not read {}, starting a fresh cycle", path, e);
        }
    }

    /** Saves are best-effort: a failed write is logged and the game goes on. */
    public static void save(MinecraftServer minecraftServer) {
        // Only the active server's state is written.
        if (server != minecraftServer) {
            return;
        }
        Properties props = new Properties();
        props.setProperty("cycle", Long.toString(cycle));
        props.setProperty("worldSalt", Long.toString(worldSalt));
        props.setProperty("cycleNanos", Long.toString(cycleNanos));
        props.setProperty("remainingNanos", Long.toString(remainingNanos));
        try (OutputStream out = Files.newOutputStream(file(minecraftServer))) {
            props.store(out, "Global Shuffler state");
        } catch (IOException e) {
            TorriVel.LOGGER.warn("Could not save Global Shuffler state", e);
        }
        // The journal is saved even when the state write above failed.
        Journal.save(minecraftServer);
    }
}
