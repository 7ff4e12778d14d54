// Stand-in for Minecraft's client main class: the example singleplayer game.
package net.minecraft.client.main;

import java.io.*;
import java.nio.file.Path;
import java.util.concurrent.*;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class Main {
	public static void main(String[] args) throws Exception {
		FabricLoader.getInstance().loadMods();
		IntegratedServer server = new IntegratedServer(Path.of(args.length > 0 ? args[0] : "run/world"), 20260101L);
		server.start();
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.level = new ClientLevel(Level.OVERWORLD);
		minecraft.player = new LocalPlayer(minecraft.level, "Dev");
		ServerPlayer host = new ServerPlayer(server, server.overworld(), "Dev", true, 4);
		ServerPlayer guest = new ServerPlayer(server, server.overworld(), "Guest", false, 0);
		server.getPlayerList().placeNewPlayer(host);
		server.getPlayerList().placeNewPlayer(guest);
		BlockingQueue<String> input = new LinkedBlockingQueue<>();
		Thread.ofPlatform().daemon().start(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line; (line = in.readLine()) != null; ) { input.add(line); }
			} catch (IOException e) { e.printStackTrace(); }
			input.add("\u0000");
		});
		while (true) {
			long start = System.nanoTime();
			server.setPaused(minecraft.isPaused());
			server.tickServer();
			minecraft.tick();
			for (String line; (line = input.poll()) != null; ) {
				if (line.equals("\u0000")) { server.stopServer(); minecraft.disconnect(); print(host, guest); return; }
				handle(line.trim(), server, host, minecraft);
			}
			print(host, guest);
			Thread.sleep(Math.max(0, 50 - (System.nanoTime() - start) / 1_000_000));
		}
	}
	private static void handle(String line, IntegratedServer server, ServerPlayer host, Minecraft minecraft) {
		if (line.startsWith("/")) {
			server.getCommands().performPrefixedCommand(host.createCommandSourceStack(), line);
		} else if (line.startsWith("key ")) {
			KeyMapping key = KeyMappingHelper.byName(line.substring(4).trim());
			if (key == null) { System.out.println("No key mapping " + line.substring(4)); } else { key.click(); }
		} else if (line.equals("esc")) {
			minecraft.gui.setScreen(minecraft.gui.screen() == null ? new PauseScreen() : null);
		} else if (line.equals("screen")) {
			minecraft.lastFrame.drawn.forEach(drawn -> System.out.println("[screen] " + drawn));
		} else if (!line.isEmpty()) {
			System.out.println("Unknown input: " + line);
		}
	}
	private static void print(ServerPlayer... players) {
		for (ServerPlayer player : players) {
			String name = "[" + player.getScoreboardName() + "] ";
			player.connection.sent.forEach(packet -> System.out.println(name + switch (packet) {
				case ClientboundSystemChatPacket chat -> (chat.overlay() ? "action bar: " : "chat: ") + chat.content().getString();
				case ClientboundBossEventPacket boss -> boss.remove() ? "boss bar removed" : "boss bar: " + boss.name().getString();
				case ClientboundSoundPacket sound -> "sound: " + sound.sound().value().location() + " pitch " + sound.pitch();
				default -> packet.toString();
			}));
			player.connection.sent.clear();
		}
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.gui.overlayMessages.forEach(message -> System.out.println("[Dev client] action bar: " + message.getString()));
		minecraft.getSoundManager().played.forEach(sound -> System.out.println("[Dev client] sound: " + sound.sound().location() + " pitch " + sound.pitch()));
		minecraft.gui.overlayMessages.clear();
		minecraft.getSoundManager().played.clear();
	}
}
