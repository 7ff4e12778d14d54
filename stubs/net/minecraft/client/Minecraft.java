// Stand-in for Minecraft's Minecraft client.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final Gui gui = new Gui(this);
	public final Font font = new Font();
	private final SoundManager soundManager = new SoundManager();
	public LocalPlayer player;
	public ClientLevel level;
	public int mouseX = -1, mouseY = -1;
	public GuiGraphicsExtractor lastFrame = new GuiGraphicsExtractor();
	private Minecraft() {}
	public static Minecraft getInstance() { return INSTANCE; }
	public SoundManager getSoundManager() { return soundManager; }
	public boolean isPaused() { return gui.screen() != null && gui.screen().isPauseScreen(); }
	public void tick() {
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
		GuiGraphicsExtractor frame = new GuiGraphicsExtractor();
		// The HUD and screen are captured once per tick here, whereas Minecraft draws them on each
		// rendered frame.
		if (level != null) { HudElementRegistry.extractAll(frame, DeltaTracker.ZERO); }
		if (gui.screen() != null) { gui.screen().extractRenderState(frame, mouseX, mouseY, 0); }
		lastFrame = frame;
	}
	public void disconnect() {
		ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new ClientPacketListener(), this);
		gui.setScreen(null);
		player = null;
		level = null;
	}
}
