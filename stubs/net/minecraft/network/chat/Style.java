// Stand-in for Minecraft's Style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(Integer color, Boolean bold, Boolean italic) {
	public static final Style EMPTY = new Style(null, null, null);
	public Style withColor(ChatFormatting formatting) { return new Style(formatting.getColor(), bold, italic); }
	public Style withItalic(Boolean value) { return new Style(color, bold, value); }
	public Style applyFormat(ChatFormatting formatting) {
		return switch (formatting) {
			case BOLD -> new Style(color, true, italic);
			case ITALIC -> withItalic(true);
			default -> withColor(formatting);
		};
	}
}
