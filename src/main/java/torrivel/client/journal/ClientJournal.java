package torrivel.client.journal;

import torrivel.net.JournalSyncPayload;

/** The journal rows this client has received. */
public final class ClientJournal {
    private ClientJournal() {}

    public static void onSync(JournalSyncPayload payload) {
    }

    public static int unreadCount() {
        return 0;
    }

    public static void reset() {
    }
}
