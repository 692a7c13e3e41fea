package com.baidu;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts stat events that carry a value (for instance which icon was clicked): each report adds
 * one to the event's count in {@link StatisticsManager} and to the count of its value.
 */
public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public final Map<Integer, Map<Object, Integer>> valueCounts = new HashMap<>();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void report(int eventId, Object value) {
        StatisticsManager.getInstance().report(eventId);
        Map<Object, Integer> counts = valueCounts.get(eventId);
        if (counts == null) {
            counts = new HashMap<>();
            valueCounts.put(eventId, counts);
        }
        Integer old = counts.get(value);
        counts.put(value, old == null ? 1 : old + 1);
    }

    public synchronized int getCount(int eventId, Object value) {
        Map<Object, Integer> counts = valueCounts.get(eventId);
        Integer count = counts == null ? null : counts.get(value);
        return count == null ? 0 : count;
    }
}
