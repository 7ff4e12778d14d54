// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component title;
	public final List<AbstractWidget> renderables = new ArrayList<>();
	protected Minecraft minecraft;
	protected Font font;
	public int width, height;
	protected Screen(Component title) { this.title = title; }
	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft; this.font = minecraft.font;
		this.width = width; this.height = height;
		renderables.clear();
		init();
	}
	protected void init() {}
	public boolean isPauseScreen() { return false; }
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
		// The title is drawn centred at the top, whereas Minecraft's base Screen leaves that to
		// subclasses.
		graphics.text(font, title, (width - font.width(title)) / 2, 8, -1);
		for (AbstractWidget widget : renderables) { widget.extractRenderState(graphics, mouseX, mouseY, delta); }
	}
}
