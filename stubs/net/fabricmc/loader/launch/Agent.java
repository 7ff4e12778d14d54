// Stand-in for Fabric Loader's launcher: applies the mod's mixins as classes load.
package net.fabricmc.loader.launch;

import com.google.gson.*;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.*;
import java.lang.instrument.*;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.objectweb.asm.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Agent {
	public static final Map<String, Throwable> FAILED = new ConcurrentHashMap<>();
	public static void premain(String args, Instrumentation instrumentation) throws IOException {
		System.setProperty("mixin.service", HostMixinService.class.getName());
		MixinBootstrap.init();
		// The side is fixed to CLIENT here, whereas Fabric Loader sets it from the running
		// environment.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		try (Reader in = new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"),
				StandardCharsets.UTF_8)) {
			for (JsonElement config : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("mixins")) {
				Mixins.addConfiguration(config.getAsString());
			}
		}
		HostMixinService service = (HostMixinService) MixinService.getService();
		IMixinTransformer transformer = service.createTransformer();
		MixinExtrasBootstrap.init();
		service.phase.accept(MixinEnvironment.Phase.DEFAULT);
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
					byte[] bytes) {
				if (name == null || redefined != null || !name.startsWith("net/minecraft/")
						&& !name.startsWith("torrivel/mixin/") && !name.startsWith("torrivel/client/mixin/")) { return null; }
				if (!FAILED.containsKey(name)) {
					try {
						return transformer.transformClass(MixinEnvironment.getCurrentEnvironment(),
								name.replace('/', '.'), bytes);
					} catch (Throwable t) {
						System.err.println("Mixins failed on " + name + ", the class will not load:");
						t.printStackTrace();
						FAILED.put(name, t);
					}
				}
				ClassWriter failing = new ClassWriter(0);
				failing.visit(Opcodes.V21, Opcodes.ACC_PUBLIC, name, null, "mixin failed/" + name, null);
				return failing.toByteArray();
			}
		});
	}
}
