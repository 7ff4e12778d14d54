/*
 * Registers /journal, which sends each row of the server's journal, in order, to the caller as
 * chat feedback, or a notice when this cycle has none.
 */
package torrivel.journal;

import torrivel.net.JournalSyncPayload;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

/** /journal: the journal in chat. */
public final class JournalCommand {
	private JournalCommand() {}

	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.literal("journal").executes(ctx -> {
			CommandSourceStack source = ctx.getSource();
			if (Journal.rows.isEmpty()) {
				source.sendSuccess(() -> Component.literal("Nothing has been discovered this cycle"), false);
			}
			// Reads the whole server list, so rows not yet flushed to clients are listed too.
			Journal.rows.forEach(row -> source.sendSuccess(() -> JournalSyncPayload.line(row), false));
			return 1;
		}));
	}
}
