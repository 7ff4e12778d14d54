package torrivel.client.journal;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Lists the journal's rows. */
public class JournalScreen extends Screen {
    public JournalScreen() {
        super(Component.literal("Shuffle Journal"));
    }
}
