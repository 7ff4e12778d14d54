// Stand-in for Minecraft's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected final T menu;
	protected int imageWidth = 176, imageHeight = 166;
	protected AbstractContainerScreen(T menu, Inventory inventory, Component title) { super(title); this.menu = menu; }
	protected abstract void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta);
	protected boolean isHovering(int x, int y, int width, int height, double mouseX, double mouseY) {
		double mx = mouseX - (this.width - imageWidth) / 2, my = mouseY - (this.height - imageHeight) / 2;
		return mx >= x && my >= y && mx < x + width && my < y + height;
	}
	@Override public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
		extractBackground(graphics, mouseX, mouseY, delta);
		// Only the background and widgets are drawn, without the slots, items and labels that
		// Minecraft adds.
		super.extractRenderState(graphics, mouseX, mouseY, delta);
	}
}
