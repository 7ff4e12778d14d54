/*
 * Draws the client's journal rows on screen and clears the unread count when the screen opens.
 */
package torrivel.client.journal;

import torrivel.net.JournalSyncPayload;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Lists the journal's rows. */
public class JournalScreen extends Screen {
	public JournalScreen() {
		super(Component.translatable("gui.global-shuffler.journal"));
	}

	@Override
	protected void init() {
		// Sets the read mark to the current row count, so unreadCount is zero until more rows sync
		// in.
		ClientJournal.markRead();
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
		super.extractRenderState(graphics, mouseX, mouseY, delta);
		if (ClientJournal.rows.isEmpty()) {
			graphics.text(font, "Nothing discovered yet", 20, 30, -1);
		}
		for (int i = 0; i < ClientJournal.rows.size(); i++) {
			// Rows go down from y 30, 11 pixels apart, so the third row (i = 2) is drawn at y 52.
			graphics.text(font, JournalSyncPayload.line(ClientJournal.rows.get(i)), 20, 30 + i * 11, -1);
		}
	}
}
