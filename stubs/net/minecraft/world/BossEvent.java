// Stand-in for Minecraft's BossEvent.
package net.minecraft.world;

import java.util.UUID;
import net.minecraft.network.chat.Component;

public abstract class BossEvent {
	private final UUID id;
	protected Component name;
	protected BossBarColor color;
	protected float progress = 1.0f;
	/**
	 * Ignores the overlay argument, which Minecraft stores.
	 */
	protected BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) { this.id = id; this.name = name; this.color = color; }
	public UUID getId() { return id; }
	public enum BossBarColor { WHITE, GREEN }
	public enum BossBarOverlay { PROGRESS }
}
