// Stand-in for Minecraft's ServerBossEvent.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBossEventPacket;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
	private final Set<ServerPlayer> players = new LinkedHashSet<>();
	public ServerBossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) { super(id, name, color, overlay); }
	public void setName(Component name) { this.name = name; players.forEach(player -> send(player, false)); }
	/**
	 * Colour and progress changes reach players only with a later name change or addPlayer here,
	 * while Minecraft sends an update at once.
	 */
	public void setColor(BossBarColor color) { this.color = color; }
	public void setProgress(float progress) { this.progress = progress; }
	public void addPlayer(ServerPlayer player) { if (players.add(player)) { send(player, false); } }
	public void removePlayer(ServerPlayer player) { if (players.remove(player)) { send(player, true); } }
	public void removeAllPlayers() { List.copyOf(players).forEach(this::removePlayer); }
	public Collection<ServerPlayer> getPlayers() { return Collections.unmodifiableSet(players); }
	private void send(ServerPlayer player, boolean remove) { player.connection.send(new ClientboundBossEventPacket(getId(), name, progress, color, remove)); }
}
