package com.baidu;

import android.util.Log;

import java.util.ArrayDeque;

/**
 * Collects the statistics events of the payment module. Events are kept, oldest first, until a
 * sender takes them; beyond {@link #MAX_EVENTS} the oldest are dropped.
 */
public final class StatisticsReporter {

    private static final String TAG = "StatisticsReporter";

    /** At most this many events are kept. */
    public static final int MAX_EVENTS = 100;

    private static final ArrayDeque<StatisticsEvent> EVENTS = new ArrayDeque<>();

    private StatisticsReporter() {
    }

    /** Records an event; a null event is ignored. */
    public static void report(StatisticsEvent event) {
        if (event == null) {
            return;
        }
        synchronized (EVENTS) {
            EVENTS.addLast(event);
            while (EVENTS.size() > MAX_EVENTS) {
                EVENTS.removeFirst();
            }
        }
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, event.action + " " + event.contentJson);
        }
    }

    /** When the current reporting session began (ms since the epoch), or 0 before start(). */
    private static volatile long sessionStart;

    /** Begins a reporting session (the main screen calls it when it opens). */
    public static void start() {
        sessionStart = System.currentTimeMillis();
    }

    /** When the current reporting session began, or 0 before {@link #start()}. */
    public static long getSessionStart() {
        return sessionStart;
    }
}
