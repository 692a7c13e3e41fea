package com.baidu;

/**
 * The notice of an available update of the input method that the notification-centre entry of
 * the candidate bar shows: the tag of the pending update, null when there is none. The update
 * tasks clear it once the update is handled.
 */
public final class ImeUpdateNotifier {
    public static volatile String pendingTag;

    private ImeUpdateNotifier() {
    }
}
