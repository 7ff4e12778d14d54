// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

public class KeyMapping {
	private final String name;
	private int clicks;
	/**
	 * Key and category are ignored.
	 */
	public KeyMapping(String name, int key, Category category) { this.name = name; }
	public String getName() { return name; }
	public void click() { clicks++; }
	public boolean consumeClick() { return clicks > 0 && clicks-- > 0; }
	public enum Category { MISC }
}
