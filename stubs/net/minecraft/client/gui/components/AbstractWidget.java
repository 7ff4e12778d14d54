// Stand-in for Minecraft's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
	private final Component message;
	private final OnPress onPress;
	protected final int width, height;
	private int x, y;
	protected AbstractWidget(int x, int y, int width, int height, Component message, OnPress onPress) {
		this.x = x; this.y = y; this.width = width; this.height = height;
		this.message = message; this.onPress = onPress;
	}
	public Component getMessage() { return message; }
	public int getX() { return x; }
	public int getY() { return y; }
	public void setX(int x) { this.x = x; }
	public void setY(int y) { this.y = y; }
	public void onPress() { onPress.onPress(this); }
	/**
	 * Only the message text is drawn, without the background and hover state that Minecraft
	 * widgets render.
	 */
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
		graphics.text(Minecraft.getInstance().font, message, x, y, -1);
	}
	public interface OnPress { void onPress(AbstractWidget widget); }
}
