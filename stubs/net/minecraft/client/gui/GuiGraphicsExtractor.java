// Stand-in for Minecraft's GuiGraphicsExtractor.
package net.minecraft.client.gui;

import java.util.*;
import java.util.stream.Collectors;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {
	/**
	 * The GUI size is fixed here, whereas Minecraft derives it from the window size and GUI scale.
	 */
	public static final int WIDTH = 427, HEIGHT = 240;
	public final List<Drawn> drawn = new ArrayList<>();
	private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
	public int guiWidth() { return WIDTH; }
	public int guiHeight() { return HEIGHT; }
	public Matrix3x2fStack pose() { return pose; }
	public void nextStratum() { add("stratum", "", 0, 0, 0, 0, 0); }
	public void fill(int x1, int y1, int x2, int y2, int color) { add("fill", "", x1, y1, x2 - x1, y2 - y1, color); }
	/**
	 * The shadow flag is ignored.
	 */
	public void text(Font font, String text, int x, int y, int color, boolean shadow) { add("text", text, x, y, font.width(text), font.lineHeight, color); }
	public void text(Font font, String text, int x, int y, int color) { text(font, text, x, y, color, true); }
	public void text(Font font, Component text, int x, int y, int color) { text(font, text.getString(), x, y, color, true); }
	public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
			int textureWidth, int textureHeight) { add("blit", texture.toString(), x, y, width, height, -1); }
	public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) {
		add("sprite", sprite.toString(), x, y, width, height, -1);
	}
	public void item(ItemStack stack, int x, int y) { add("item", stack.toString(), x, y, 16, 16, -1); }
	public void setComponentTooltipForNextFrame(Font font, List<Component> lines, int x, int y) {
		add("tooltip", lines.stream().map(Component::getString).collect(Collectors.joining(" | ")), x, y, 0, 0, -1);
	}
	/**
	 * Each call is recorded with its pose-transformed position and size instead of being drawn, as
	 * Minecraft would draw it.
	 */
	private void add(String kind, String value, int x, int y, int width, int height, int color) {
		Vector2f at = pose.transformPosition(x, y, new Vector2f());
		Vector2f size = pose.transformDirection(width, height, new Vector2f());
		drawn.add(new Drawn(kind, value, Math.round(at.x), Math.round(at.y), Math.round(size.x), Math.round(size.y), color));
	}
	public record Drawn(String kind, String value, int x, int y, int width, int height, int color) {
		@Override public String toString() { return String.format("%s \"%s\" at %d,%d size %dx%d color #%08X", kind, value, x, y, width, height, color); }
	}
}
