// Stand-in for Minecraft's ClientboundBossEventPacket.
package net.minecraft.network.protocol.game;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.BossEvent;

public record ClientboundBossEventPacket(UUID id, Component name, float progress, BossEvent.BossBarColor color, boolean remove) implements Packet {}
