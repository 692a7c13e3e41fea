package com.baidu;

import androidx.collection.ArrayMap;

/**
 * The record of a skin's scene shows in this session: how often a scene was shown, clicked, could
 * not be shown, and how many shows run now per scene key.
 */
public class SceneStats {
    public int showCount;
    public int failedCount;
    public String lastClicked;
    public final ArrayMap<String, Integer> clicks = new ArrayMap<>();
    public final ArrayMap<String, Integer> running = new ArrayMap<>();

    public synchronized void onItemClick(String name) {
        lastClicked = name;
        Integer count = clicks.get(name);
        clicks.put(name, count == null ? 1 : count + 1);
    }

    public synchronized void onItemShow() {
        showCount++;
    }

    public synchronized void onShowStarted(String key) {
        Integer count = running.get(key);
        running.put(key, count == null ? 1 : count + 1);
    }

    public synchronized void onShowEnded(String key) {
        Integer count = running.get(key);
        if (count != null && count > 0) {
            running.put(key, count - 1);
        }
    }

    public synchronized void onShowFailed() {
        failedCount++;
    }
}
