// Stand-in for Minecraft's IntegratedServer.
package net.minecraft.client.server;

import java.nio.file.Path;
import net.minecraft.server.MinecraftServer;

public class IntegratedServer extends MinecraftServer {
	private boolean paused;
	public IntegratedServer(Path worldDir, long seed) { super(worldDir, seed); }
	public void setPaused(boolean paused) { this.paused = paused; }
	@Override public void tickServer() { if (!paused) { super.tickServer(); } }
}
