package torrivel.client.journal;

import torrivel.net.JournalSyncPayload;

import java.util.ArrayList;
import java.util.List;

/** The journal rows this client has received. */
public final class ClientJournal {
	static final List<String> rows = new ArrayList<>();
	/** Rows there were when the screen was last opened. */
	private static int read;

	private ClientJournal() {}

	public static void onSync(JournalSyncPayload payload) {
		if (payload.full()) {
			reset();
		}
		rows.addAll(payload.rows());
	}

	public static int unreadCount() {
		return rows.size() - read;
	}

	public static void markRead() {
		read = rows.size();
	}

	public static void reset() {
		rows.clear();
		read = 0;
	}
}
