// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import com.google.gson.Gson;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Language {
	private static Language instance;
	private final Map<String, String> table = new HashMap<>(Map.of(
			"gui.advancements", "Advancements",
			"item.durability", "Durability: %s / %s",
			"container.enchant.clue", "%s . . . ?",
			"container.enchant.lapis.one", "1 Lapis Lazuli",
			"container.enchant.lapis.many", "%s Lapis Lazuli",
			"container.enchant.level.one", "1 Enchantment Level",
			"container.enchant.level.many", "%s Enchantment Levels",
			"container.enchant.level.requirement", "Level Requirement: %s"));
	@SuppressWarnings("unchecked")
	public static Language getInstance() {
		if (instance == null) {
			instance = new Language();
			for (Identifier id : BuiltInRegistries.ITEM.stream().map(BuiltInRegistries.ITEM::getKey).toList()) {
				InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + id.getNamespace() + "/lang/en_us.json");
				if (in != null) { instance.table.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class)); }
			}
		}
		return instance;
	}
	/**
	 * A missing key gives its title-cased last segment here, so item.minecraft.golden_apple splits
	 * golden_apple into Golden Apple, while Minecraft returns the key itself.
	 */
	public String getOrDefault(String key) {
		String text = table.get(key);
		if (text != null) { return text; }
		StringBuilder name = new StringBuilder();
		for (String word : key.substring(key.lastIndexOf('.') + 1).split("_")) {
			name.append(name.isEmpty() ? "" : " ").append(word.isEmpty() ? "" : Character.toUpperCase(word.charAt(0)) + word.substring(1));
		}
		return name.toString();
	}
}
