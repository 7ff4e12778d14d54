// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.util.List;
import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component {
	ComponentContents getContents();
	List<Component> getSiblings();
	Style getStyle();
	default String getString() {
		StringBuilder text = new StringBuilder(getContents().text());
		for (Component sibling : getSiblings()) { text.append(sibling.getString()); }
		return text.toString();
	}
	default MutableComponent copy() {
		MutableComponent copy = new MutableComponent(getContents()).withStyle(style -> getStyle());
		getSiblings().forEach(copy::append);
		return copy;
	}
	static MutableComponent literal(String text) { return new MutableComponent(new ComponentContents.Literal(text)); }
	static MutableComponent translatable(String key, Object... args) { return new MutableComponent(new TranslatableContents(key, args)); }
	static MutableComponent empty() { return literal(""); }
}
