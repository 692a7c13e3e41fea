package com.baidu;

/**
 * The notice of an available update of the input method that the notification-centre entry of
 * the candidate bar shows: the tag of the pending update, null when there is none. The update
 * tasks clear it once the update is handled.
 */
public final class ImeUpdateNotifier {
    public static volatile String pendingTag;

    public final android.content.Context context;

    public ImeUpdateNotifier(android.content.Context context) {
        this.context = context;
    }

    /**
     * Puts up the notice asking a user who is not logged in to log in; option 2557 keeps when, so
     * the notice comes again only after three days.
     */
    public void start() {
        pendingTag = "login";
        ImeGlobal.abTestConfig.setLongOption((short) 2557, System.currentTimeMillis());
    }
}
