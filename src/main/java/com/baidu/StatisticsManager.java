package com.baidu;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide counter of usage events, keyed by numeric event id. Every recording call adds one
 * to the id's count; the "once" variants count an id only the first time in the process. Values
 * of the 8409 group (counted without a string key, see ShopStats) are kept in a table of their
 * own. The uploader takes the counts with {@link #drainCounts()}.
 */
public final class StatisticsManager {
    private static final StatisticsManager INSTANCE = new StatisticsManager();

    private final Map<Integer, AtomicInteger> counts = new ConcurrentHashMap<>();
    private final Map<Integer, AtomicInteger> group8409 = new ConcurrentHashMap<>();
    private final Set<Integer> countedOnce = ConcurrentHashMap.newKeySet();

    private StatisticsManager() {
    }

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    /** Same as {@link #getInstance()}. */
    public static StatisticsManager getStats() {
        return INSTANCE;
    }

    private static void bump(Map<Integer, AtomicInteger> table, int id) {
        table.computeIfAbsent(id, key -> new AtomicInteger()).incrementAndGet();
    }

    /** Adds one to the count of the event id. */
    public void addCount(int id) {
        bump(counts, id);
    }

    public void record(int id) {
        addCount(id);
    }

    public void addEvent(int id) {
        addCount(id);
    }

    public void add(int id) {
        addCount(id);
    }

    public void recordAction(int id) {
        addCount(id);
    }

    public void count(int id) {
        addCount(id);
    }

    public void onEvent(int id) {
        addCount(id);
    }

    public void report(int id) {
        addCount(id);
    }

    public void logEvent(int id) {
        addCount(id);
    }

    public void increment(int id) {
        addCount(id);
    }

    public void countEvent(int id) {
        addCount(id);
    }

    /** Counts the event id only the first time it is seen in this process. */
    public void addOnce(int id) {
        if (countedOnce.add(id)) {
            addCount(id);
        }
    }

    public void onEventOnce(int id) {
        addOnce(id);
    }

    /** Adds one to the count of a value of the 8409 group. */
    public void add8409Count(int value) {
        bump(group8409, value);
    }

    /** The current count of an event id (0 when never counted). */
    public int getCount(int id) {
        AtomicInteger counter = counts.get(id);
        return counter == null ? 0 : counter.get();
    }

    /** The current count of a value of the 8409 group. */
    public int get8409Count(int value) {
        AtomicInteger counter = group8409.get(value);
        return counter == null ? 0 : counter.get();
    }

    /** Takes all event counts and clears them, for upload. */
    public synchronized Map<Integer, Integer> drainCounts() {
        return drain(counts);
    }

    /** Takes all 8409-group counts and clears them, for upload. */
    public synchronized Map<Integer, Integer> drain8409Counts() {
        return drain(group8409);
    }

    private static Map<Integer, Integer> drain(Map<Integer, AtomicInteger> table) {
        Map<Integer, Integer> snapshot = new HashMap<>();
        for (Integer id : table.keySet()) {
            AtomicInteger counter = table.get(id);
            int taken = counter == null ? 0 : counter.getAndSet(0);
            if (taken != 0) {
                snapshot.put(id, taken);
            }
        }
        return Collections.unmodifiableMap(snapshot);
    }

    private final Map<String, AtomicInteger> keyedCounts = new ConcurrentHashMap<>();

    /**
     * Adds one to the count of the event id under a string key (a card type, a package name and
     * the like); each id and key pair is counted on its own.
     */
    public void addCount(int id, String key) {
        keyedCounts.computeIfAbsent(id + "_" + key, k -> new AtomicInteger()).incrementAndGet();
    }

    /** Takes all keyed counts ("id_key" to count) and clears them, for upload. */
    public synchronized Map<String, Integer> drainKeyedCounts() {
        Map<String, Integer> snapshot = new HashMap<>();
        for (String key : keyedCounts.keySet()) {
            AtomicInteger counter = keyedCounts.get(key);
            int taken = counter == null ? 0 : counter.getAndSet(0);
            if (taken != 0) {
                snapshot.put(key, taken);
            }
        }
        return snapshot;
    }

    /**
     * Records an event of a group with its state and value, counted under the event id for each
     * group, state and key (a notice's id and the like).
     */
    public void addRecord(int group, int id, int state, int value, String key) {
        addCount(id, group + "_" + state + "_" + value + "_" + key);
    }
}
