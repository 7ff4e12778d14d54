package torrivel.compass;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** A compass that points at the nearest other player. */
public final class TrackingCompass {
    private TrackingCompass() {}

    public static void register() {
    }

    public static ItemStack create() {
        return new ItemStack(Items.COMPASS);
    }

    public static void tick(MinecraftServer server) {
    }

    public static void registerCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
    }
}
