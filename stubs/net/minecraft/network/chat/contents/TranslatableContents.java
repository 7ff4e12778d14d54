// Stand-in for Minecraft's TranslatableContents.
package net.minecraft.network.chat.contents;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.*;

public record TranslatableContents(String getKey, Object[] getArgs) implements ComponentContents {
	public String text() {
		Object[] args = getArgs.clone();
		for (int i = 0; i < args.length; i++) { if (args[i] instanceof Component component) { args[i] = component.getString(); } }
		return String.format(Language.getInstance().getOrDefault(getKey), args);
	}
}
