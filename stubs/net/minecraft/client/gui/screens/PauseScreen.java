// Stand-in for Minecraft's PauseScreen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class PauseScreen extends Screen {
	public PauseScreen() { super(Component.translatable("menu.game")); }
	@Override protected void init() {
		// There is only an advancements button, and it does nothing.
		renderables.add(new AbstractWidget(width / 2 - 102, height / 4 + 48, 98, 20, Component.translatable("gui.advancements"), w -> {}) {});
	}
	@Override public boolean isPauseScreen() { return true; }
}
