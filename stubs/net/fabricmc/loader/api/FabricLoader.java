// Stand-in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import net.fabricmc.api.*;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	private boolean loaded;
	public static FabricLoader getInstance() { return INSTANCE; }
	public Path getConfigDir() {
		// The config directory is resolved against the working directory, whereas Fabric Loader
		// resolves it against the game directory.
		try { return Files.createDirectories(Path.of("config").toAbsolutePath()); } catch (IOException e) { throw new UncheckedIOException(e); }
	}
	public synchronized void loadMods() {
		if (loaded) { return; }
		loaded = true;
		JsonObject entrypoints;
		try (Reader in = new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
			entrypoints = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
		} catch (IOException e) { throw new UncheckedIOException(e); }
		for (JsonElement name : entrypoints.getAsJsonArray("main")) { ((ModInitializer) create(name)).onInitialize(); }
		for (JsonElement name : entrypoints.getAsJsonArray("client")) { ((ClientModInitializer) create(name)).onInitializeClient(); }
	}
	private static Object create(JsonElement name) {
		try { return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance(); } catch (ReflectiveOperationException e) { throw new IllegalStateException("Cannot create entrypoint " + name, e); }
	}
}
