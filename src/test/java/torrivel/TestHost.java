package torrivel;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** Starts the stand-in server with the mod loaded, as the example does, for the tests. */
public final class TestHost {
    public static MinecraftServer server;
    public static ServerPlayer modded;
    public static ServerPlayer vanilla;

    private TestHost() {}

    public static MinecraftServer start(Path world) {
        FabricLoader.getInstance().loadMods();
        server = new MinecraftServer(world, 1234L);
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
            server = null;
        }
    }

    public static void run(ServerPlayer player, String command) {
        server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), command);
    }

    /** The chat lines (not action-bar text) the player received. */
    public static List<String> chat(ServerPlayer player) {
        return player.connection.sent.stream()
                .filter(packet -> packet instanceof ClientboundSystemChatPacket chat && !chat.overlay())
                .map(packet -> ((ClientboundSystemChatPacket) packet).content().getString())
                .toList();
    }

    public static String lastChat(ServerPlayer player) {
        return chat(player).getLast();
    }
}
