// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;

public final class MutableComponent implements Component {
	private final ComponentContents contents;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.EMPTY;
	MutableComponent(ComponentContents contents) { this.contents = contents; }
	public ComponentContents getContents() { return contents; }
	public List<Component> getSiblings() { return siblings; }
	public Style getStyle() { return style; }
	public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
	public MutableComponent withStyle(UnaryOperator<Style> change) { style = change.apply(style); return this; }
	public MutableComponent withStyle(ChatFormatting... formats) {
		for (ChatFormatting format : formats) { style = style.applyFormat(format); }
		return this;
	}
	/**
	 * Equality and hash use only the flattened text here, ignoring style and translation keys,
	 * while Minecraft compares contents, siblings and style.
	 */
	@Override public boolean equals(Object other) { return other instanceof Component component && getString().equals(component.getString()); }
	@Override public int hashCode() { return getString().hashCode(); }
	@Override public String toString() { return getString(); }
}
