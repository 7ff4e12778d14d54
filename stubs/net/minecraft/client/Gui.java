// Stand-in for Minecraft's Gui.
package net.minecraft.client;

import java.util.*;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class Gui {
	private final Minecraft minecraft;
	private Screen screen;
	public final List<Component> overlayMessages = new ArrayList<>();
	Gui(Minecraft minecraft) { this.minecraft = minecraft; }
	public Screen screen() { return screen; }
	public void setScreen(Screen screen) {
		this.screen = screen;
		if (screen != null) {
			// Screens are sized to fixed dimensions here, whereas Minecraft uses the window's
			// scaled size.
			screen.init(minecraft, GuiGraphicsExtractor.WIDTH, GuiGraphicsExtractor.HEIGHT);
			ScreenEvents.AFTER_INIT.invoker().afterInit(minecraft, screen, screen.width, screen.height);
		}
	}
}
