package torrivel.journal;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;

/** /journal: the journal in chat. */
public final class JournalCommand {
    private JournalCommand() {}

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
    }
}
