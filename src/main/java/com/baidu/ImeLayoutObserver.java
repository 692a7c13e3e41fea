package com.baidu;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners each time the keyboard's window is laid out again (size, orientation or
 * fullscreen mode changed). The service holds one ({@code ImeService.layoutObserver}).
 */
public class ImeLayoutObserver {

    /** Told after each new layout of the keyboard's window. */
    public interface LayoutListener {
        void onLayoutChanged();
    }

    private final List<LayoutListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(LayoutListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(LayoutListener listener) {
        listeners.remove(listener);
    }

    /** Tells every listener that the keyboard's window was laid out again. */
    public void notifyLayoutChanged() {
        for (LayoutListener listener : listeners) {
            listener.onLayoutChanged();
        }
    }
}
