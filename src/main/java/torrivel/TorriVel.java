/*
 * Server-side setup for the shuffle. On initialization it registers the extra spawn eggs, the two
 * clientbound sync payloads and the tracking compass. It then ties ShuffleState to server start,
 * stop and save, rebuilds pools and recipes after a datapack reload, and runs the per-tick shuffle
 * work. Player join and disconnect hooks send or drop player state, and the commands are
 * registered, including the admin-only /torrivel tree. All periodic work is gated on
 * ShuffleState.active(), so nothing ticks unless a shuffle is running.
 */
package torrivel;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import torrivel.compass.TrackingCompass;
import torrivel.core.FallbackTimerBar;
import torrivel.core.Pools;
import torrivel.core.ShuffleState;
import torrivel.item.ExtraSpawnEggs;
import torrivel.journal.Journal;
import torrivel.journal.JournalCommand;
import torrivel.loot.StructureLootChests;
import torrivel.net.JournalSyncPayload;
import torrivel.net.TimerSyncPayload;
import torrivel.recipe.RecipeShuffler;

import java.util.Locale;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TorriVel implements ModInitializer {
    /**
     * Used both as the logger name and as the namespace that id() builds identifiers from.
     */
    public static final String MOD_ID = "global-shuffler";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /** How often, in server ticks, every player's inventory is scanned for recipes. */
    private static final int RECIPE_SCAN_INTERVAL_TICKS = 10;

    @Override
    public void onInitialize() {
        ExtraSpawnEggs.init();

        // Both payload types are registered as clientbound play payloads before any server starts,
        // so the server can send them to players; the client side registers matching receivers.
        PayloadTypeRegistry.clientboundPlay().register(TimerSyncPayload.TYPE, TimerSyncPayload.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(JournalSyncPayload.TYPE, JournalSyncPayload.CODEC);

        TrackingCompass.register();

        // ShuffleState is bound to server start, server stop and every world save, so its state
        // follows the server's lifecycle.
        ServerLifecycleEvents.SERVER_STARTED.register(ShuffleState::onServerStarted);
        ServerLifecycleEvents.SERVER_STOPPING.register(ShuffleState::onServerStopping);
        ServerLifecycleEvents.AFTER_SAVE.register((server, flush, force) -> ShuffleState.save(server));

        // After a successful datapack reload, rebuild the pools and recipes
        // (only while a shuffle is running).
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.register((server, resourceManager, success) -> {
            // A failed reload, or a reload while no shuffle is running, leaves pools and recipes
            // untouched.
            if (success && ShuffleState.active()) {
                Pools.rebuild(server);
                RecipeShuffler.refresh(server, false);
            }
        });

        // Runs at the end of every server tick, but returns at once when no shuffle is active;
        // otherwise it ticks the state, then the compass, then flushes the journal.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (!ShuffleState.active()) {
                return;
            }
            ShuffleState.tick(server);
            TrackingCompass.tick(server);
            Journal.flush(server);
            // With an interval of 10, inventories are scanned on ticks 0, 10, 20 and so on, which
            // is twice a second at the normal 20 ticks per second.
            if (server.getTickCount() % RECIPE_SCAN_INTERVAL_TICKS == 0) {
                for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                    RecipeShuffler.scanInventory(player);
                }
            }
        });

        // A joining player is sent the current timer state and the full journal, so their client
        // starts in sync.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            ShuffleState.sendTo(handler.player);
            Journal.sendFull(handler.player);
        });
        // On disconnect, RecipeShuffler and FallbackTimerBar are both told about the leaving
        // player.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            RecipeShuffler.forget(handler.player);
            FallbackTimerBar.remove(handler.player);
        });

        registerCommands();
        LOGGER.info("Global Shuffler loaded");
    }

    /**
     * Each registration runs whenever commands are rebuilt. The /torrivel tree needs gamemaster
     * permission level and offers status, reshuffle, timer and interval.
     */
    private static void registerCommands() {
        CommandRegistrationCallback.EVENT.register(
                (dispatcher, registryAccess, environment) -> TrackingCompass.registerCommand(dispatcher));
        CommandRegistrationCallback.EVENT.register(
                (dispatcher, registryAccess, environment) -> StructureLootChests.registerCommand(dispatcher));
        CommandRegistrationCallback.EVENT.register(
                (dispatcher, registryAccess, environment) -> JournalCommand.register(dispatcher));

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher
                .register(Commands.literal("torrivel")
                        .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                        .then(Commands.literal("status").executes(ctx -> {
                            // cycleNanos() is divided by 1_000_000 to turn nanoseconds into the
                            // milliseconds that clock() expects.
                            ctx.getSource().sendSuccess(() -> Component.literal(String.format(Locale.ROOT,
                                            "Cycle %d, next reshuffle in %s (cycles last %s)", ShuffleState.cycle(),
                                            clock(ShuffleState.remainingMillis()), clock(ShuffleState.cycleNanos() / 1_000_000))),
                                    false);
                            return 1;
                        }))
                        .then(Commands.literal("reshuffle").executes(ctx -> {
                            MinecraftServer server = ctx.getSource().getServer();
                            // The remaining time is set to one full cycle length before the
                            // reshuffle is forced, so the countdown restarts from a full cycle.
                            ShuffleState.setRemaining(server, ShuffleState.cycleNanos());
                            ShuffleState.reshuffle(server);
                            ctx.getSource().sendSuccess(
                                    () -> Component.literal("World reshuffled (cycle " + ShuffleState.cycle() + ")"), true);
                            return 1;
                        }))
                        .then(Commands.literal("timer")
                                .then(Commands.argument("seconds", DoubleArgumentType.doubleArg(0.001, 86_400))
                                        .executes(ctx -> {
                                            // Accepts 0.001 to 86,400 seconds (one day), converted
                                            // to nanoseconds; for example 1.5 becomes
                                            // 1_500_000_000.
                                            double seconds = DoubleArgumentType.getDouble(ctx, "seconds");
                                            ShuffleState.setRemaining(ctx.getSource().getServer(),
                                                    (long) (seconds * 1_000_000_000.0));
                                            ctx.getSource().sendSuccess(() -> Component.literal(
                                                    "Next reshuffle in " + clock(ShuffleState.remainingMillis())), true);
                                            return 1;
                                        })))
                        .then(Commands.literal("interval")
                                .executes(ctx -> {
                                    // Without an argument, the interval subcommand only reports
                                    // the current cycle length and changes nothing.
                                    ctx.getSource().sendSuccess(() -> Component.literal(
                                            "Each cycle lasts " + clock(ShuffleState.cycleNanos() / 1_000_000)), false);
                                    return 1;
                                })
                                .then(Commands.argument("seconds", DoubleArgumentType.doubleArg(10, 86_400))
                                        .executes(ctx -> {
                                            // The new cycle length must be at least 10 seconds;
                                            // the reply shows both the new length and the time
                                            // left.
                                            double seconds = DoubleArgumentType.getDouble(ctx, "seconds");
                                            ShuffleState.setCycleLength(ctx.getSource().getServer(),
                                                    (long) (seconds * 1_000_000_000.0));
                                            ctx.getSource().sendSuccess(() -> Component.literal(
                                                    "Each cycle now lasts " + clock(ShuffleState.cycleNanos() / 1_000_000)
                                                            + ", next reshuffle in "
                                                            + clock(ShuffleState.remainingMillis())), true);
                                            return 1;
                                        })))));
    }

    /**
     * Formats milliseconds as H:MM:SS.mmm once an hour is reached, otherwise as MM:SS.mmm. For
     * example, 3_725_042 becomes "1:02:05.042", and 125_500 becomes "02:05.500"; below an hour the
     * minutes are not wrapped, since they never reach 60.
     */
    private static String clock(long ms) {
        long hours = ms / 3_600_000;
        return hours > 0
                ? String.format(Locale.ROOT, "%d:%02d:%02d.%03d",
                        hours, ms / 60_000 % 60, ms / 1_000 % 60, ms % 1_000)
                : String.format(Locale.ROOT, "%02d:%02d.%03d",
                        ms / 60_000, ms / 1_000 % 60, ms % 1_000);
    }

    /**
     * Builds an identifier in the MOD_ID namespace.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
