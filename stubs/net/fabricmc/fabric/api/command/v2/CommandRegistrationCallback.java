// Stand-in for Fabric API's CommandRegistrationCallback.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.commands.*;
import net.minecraft.core.RegistryAccess;

public interface CommandRegistrationCallback {
	Event<CommandRegistrationCallback> EVENT = new Event<>(list -> (dispatcher, registries, selection) ->
			list.forEach(h -> h.register(dispatcher, registries, selection)));
	/**
	 * Takes a RegistryAccess here, where Fabric passes a CommandBuildContext.
	 */
	void register(CommandDispatcher<CommandSourceStack> dispatcher, RegistryAccess registryAccess, Commands.CommandSelection environment);
}
