package com.baidu;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps track of which AR list items are on screen: items register their view with an id; refresh
 * checks which of them are visible now and tells the listeners of each one that became visible
 * since the last reset (e.g. to count an exposure or start a video).
 */
public final class ArVisibilityTracker {
    private static volatile ArVisibilityTracker instance;

    private final List<View> views = new ArrayList<>();
    private final List<Long> ids = new ArrayList<>();
    private final Set<Long> visible = new HashSet<>();
    private final List<Listener> listeners = new ArrayList<>();

    private ArVisibilityTracker() {
    }

    public static ArVisibilityTracker getInstance() {
        if (instance == null) {
            synchronized (ArVisibilityTracker.class) {
                if (instance == null) {
                    instance = new ArVisibilityTracker();
                }
            }
        }
        return instance;
    }

    /** Tracks {@code view} as the item {@code id}; a view tracked before is given its new id. */
    public synchronized void track(View view, long id) {
        int index = views.indexOf(view);
        if (index >= 0) {
            ids.set(index, id);
        } else {
            views.add(view);
            ids.add(id);
        }
    }

    public synchronized void untrack(View view) {
        int index = views.indexOf(view);
        if (index >= 0) {
            views.remove(index);
            ids.remove(index);
        }
    }

    public synchronized void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Forgets which items were seen, so the next refresh reports every visible item again. */
    public synchronized void reset() {
        visible.clear();
    }

    /** Checks the tracked views and tells the listeners of each item that became visible. */
    public void refresh() {
        List<Long> shown = new ArrayList<>();
        List<Listener> targets;
        synchronized (this) {
            Rect rect = new Rect();
            for (int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                boolean onScreen = view.isShown() && view.getGlobalVisibleRect(rect);
                Long id = ids.get(i);
                if (onScreen && visible.add(id)) {
                    shown.add(id);
                } else if (!onScreen) {
                    visible.remove(id);
                }
            }
            targets = new ArrayList<>(listeners);
        }
        for (Long id : shown) {
            for (Listener listener : targets) {
                listener.onVisible(id);
            }
        }
    }

    /** Hears that a tracked item came on screen. */
    public interface Listener {
        void onVisible(long id);
    }
}
