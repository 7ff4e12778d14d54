// Stand-in for Minecraft's SpriteIconButton.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class SpriteIconButton extends AbstractWidget {
	private final Builder builder;
	private SpriteIconButton(Builder builder) { super(0, 0, builder.width, 20, builder.message, builder.onPress); this.builder = builder; }
	/**
	 * The iconOnly flag is ignored.
	 */
	public static Builder builder(Component message, OnPress onPress, boolean iconOnly) { return new Builder(message, onPress); }
	/**
	 * Only the centred sprite is drawn, without the button background that Minecraft renders.
	 */
	@Override public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
		graphics.blitSprite(RenderPipelines.GUI_TEXTURED, builder.sprite, getX() + (width - builder.spriteWidth) / 2,
				getY() + (height - builder.spriteHeight) / 2, builder.spriteWidth, builder.spriteHeight);
	}
	public static class Builder {
		private final Component message;
		private final OnPress onPress;
		private int width = 150;
		private Identifier sprite;
		private int spriteWidth, spriteHeight;
		private Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }
		public Builder width(int width) { this.width = width; return this; }
		public Builder sprite(Identifier sprite, int width, int height) { this.sprite = sprite; spriteWidth = width; spriteHeight = height; return this; }
		/**
		 * No tooltip is added, unlike Minecraft.
		 */
		public Builder withTootip() { return this; }
		public SpriteIconButton build() { return new SpriteIconButton(this); }
	}
}
