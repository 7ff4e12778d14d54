/*
 * Client entry point. It receives timer and journal sync payloads into ReshuffleHud and
 * ClientJournal and clears both on disconnect. It loads the HUD settings and polls the journal and
 * HUD key bindings every client tick, then updates the HUD. It also draws the timer after the
 * armor bar, adds a journal button to the pause menu, installs the durability tooltip and places
 * the mod's items into creative tabs. Keys are registered and settings loaded before the tick
 * handler that reads them is installed.
 */
package torrivel.client;

import torrivel.TorriVel;
import torrivel.client.journal.ClientJournal;
import torrivel.client.journal.JournalKeys;
import torrivel.client.journal.JournalScreen;
import torrivel.compass.TrackingCompass;
import torrivel.item.ExtraSpawnEggs;
import torrivel.loot.StructureLootChests;
import torrivel.net.JournalSyncPayload;
import torrivel.net.TimerSyncPayload;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudStatusBarHeightRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.SpriteIconButton;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class TorriVelClient implements ClientModInitializer {
    /**
     * Compared against widget messages to find the pause menu's Advancements button.
     */
    private static final Component ADVANCEMENTS = Component.translatable("gui.advancements");

    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(TimerSyncPayload.TYPE,
                (payload, context) -> ReshuffleHud.onSync(payload));
        ClientPlayNetworking.registerGlobalReceiver(JournalSyncPayload.TYPE,
                (payload, context) -> ClientJournal.onSync(payload));
        // Clearing both the HUD and the journal on disconnect keeps one server's timer and journal
        // from showing on the next server.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            ReshuffleHud.reset();
            ClientJournal.reset();
        });

        JournalKeys.register();
        HudKeys.register();
        HudConfig.load();
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Each while loop drains every click queued since the last tick, so several presses in
            // one tick all take effect.
            while (JournalKeys.OPEN.consumeClick()) {
                // The journal opens only when no other screen is showing and a player exists.
                if (client.gui.screen() == null && client.player != null) {
                    client.gui.setScreen(new JournalScreen());
                }
            }
            while (HudKeys.TOGGLE.consumeClick()) {
                HudConfig.toggleHidden();
                hudFeedback(client, HudConfig.hidden() ? "Reshuffle timer hidden" : "Reshuffle timer shown");
            }
            while (HudKeys.MOVE.consumeClick()) {
                HudConfig.cyclePosition();
                hudFeedback(client, "Reshuffle timer: " + HudConfig.position().label);
            }
            // Runs every client tick, after key handling, whether or not a key was pressed.
            ReshuffleHud.update();
        });

        // the pause menu gets a journal button next to Advancements
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            if (screen instanceof PauseScreen) {
                addJournalButton(client, screen);
            }
        });

        // the timer is drawn after the armor bar and claims status bar height on the left
        HudElementRegistry.attachElementAfter(VanillaHudElements.ARMOR_BAR,
                ReshuffleHud.ID, ReshuffleHud::extract);
        // The height reported by ReshuffleHud is claimed on the left status bar stack, so later
        // left-side elements sit above the timer.
        HudStatusBarHeightRegistry.addLeft(ReshuffleHud.ID, player -> ReshuffleHud.height());

        DurabilityTooltip.register();

        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)
                .register(output -> output.insertAfter(Items.RECOVERY_COMPASS, TrackingCompass.create()));
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.SPAWN_EGGS)
                .register(output -> {
                    output.insertAfter(Items.GHAST_SPAWN_EGG, new ItemStack(ExtraSpawnEggs.GIANT));
                    output.insertAfter(Items.HUSK_SPAWN_EGG, new ItemStack(ExtraSpawnEggs.ILLUSIONER));
                });
        // All structure loot chests are inserted together, right after the trapped chest, in the
        // order all() returns them.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS)
                .register(output -> output.insertAfter(Items.TRAPPED_CHEST,
                        StructureLootChests.all().toArray(ItemStack[]::new)));
    }

    /**
     * Shown in the action bar overlay; nothing is sent when there is no player.
     */
    private static void hudFeedback(Minecraft client, String text) {
        if (client.player != null) {
            client.player.sendOverlayMessage(Component.literal(text));
        }
    }

    /**
     * Looks for the first widget labeled Advancements and places a 20-pixel-wide icon button 24
     * pixels to its left, which leaves a 4-pixel gap, at the same height. If no such widget
     * exists, no button is added.
     */
    private static void addJournalButton(Minecraft client, Screen screen) {
        List<AbstractWidget> widgets = Screens.getWidgets(screen);
        for (AbstractWidget widget : widgets) {
            if (!widget.getMessage().equals(ADVANCEMENTS)) {
                continue;
            }
            SpriteIconButton button = SpriteIconButton.builder(Component.literal("Shuffle Journal"),
                            pressed -> client.gui.setScreen(new JournalScreen()), true)
                    .width(20)
                    .sprite(TorriVel.id("journal_button"), 15, 15)
                    .withTootip()
                    .build();
            button.setX(widget.getX() - 24);
            button.setY(widget.getY());
            widgets.add(button);
            return;
        }
    }
}
