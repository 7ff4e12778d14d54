package torrivel;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

/** Starts the stand-in server with the mod loaded, as the example does, for the tests. */
public final class TestHost {
	public static IntegratedServer server;
	public static ServerPlayer modded;
	public static ServerPlayer vanilla;
	private TestHost() {}
	/** Loads the mod, starts the server and joins both players; the local client is in the world. */
	public static IntegratedServer start(Path world) {
		FabricLoader.getInstance().loadMods();
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.level = new ClientLevel(Level.OVERWORLD);
		minecraft.player = new LocalPlayer(minecraft.level, "Dev");
		server = new IntegratedServer(world, 1234L);
		server.start();
		modded = join("Dev", true, 4);
		vanilla = join("Guest", false, 0);
		return server;
	}
	public static ServerPlayer join(String name, boolean clientMod, int permissionLevel) {
		ServerPlayer player = new ServerPlayer(server, server.overworld(), name, clientMod, permissionLevel);
		server.getPlayerList().placeNewPlayer(player);
		return player;
	}
	public static void stop() {
		if (server != null) {
			server.stopServer();
			Minecraft.getInstance().disconnect();
			server = null;
		}
	}
	public static void tick(int times) {
		for (int i = 0; i < times; i++) {
			server.tickServer();
			Minecraft.getInstance().tick();
		}
	}
	public static void run(ServerPlayer player, String command) {
		server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), command);
	}
	/** The chat lines (not action-bar text) the player received. */
	public static List<String> chat(ServerPlayer player) { return messages(player, false); }
	/** Action-bar texts the player received. */
	public static List<String> overlays(ServerPlayer player) { return messages(player, true); }
	private static List<String> messages(ServerPlayer player, boolean overlay) {
		return player.connection.sent.stream().filter(packet -> packet instanceof ClientboundSystemChatPacket chat && chat.overlay() == overlay)
				.map(packet -> ((ClientboundSystemChatPacket) packet).content().getString()).toList();
	}
	/** The mod's state file in the world folder. */
	public static Properties state(Path world) throws IOException {
		Properties state = new Properties();
		try (Reader in = Files.newBufferedReader(world.resolve("global_shuffler.properties"))) { state.load(in); }
		return state;
	}
	public static String lastChat(ServerPlayer player) { return chat(player).getLast(); }
}
