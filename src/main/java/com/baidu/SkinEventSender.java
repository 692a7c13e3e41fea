package com.baidu;

/**
 * Sends the usage events of the skin and main screens (tab shown, login done, ...) by their
 * numeric ids to the process-wide {@link StatisticsManager} counts.
 */
public final class SkinEventSender {

    private SkinEventSender() {
    }

    /** A new sender. */
    public static SkinEventSender create() {
        return new SkinEventSender();
    }

    /** Counts one more of the event. */
    public void send(short eventId) {
        StatisticsManager.getInstance().record(eventId);
    }
}
