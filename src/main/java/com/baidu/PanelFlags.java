package com.baidu;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Flags of the keyboard's panel between two showings: the float view's state to restore, and
 * whether the skin is to be (or was) reloaded. Panel events that wait for a dialog to close are
 * handed to the listeners through {@link #notifyEvent(byte, boolean)}.
 */
public class PanelFlags {

    /** Told of the panel's events. */
    public interface Listener {
        void onPanelEvent(byte event, boolean value);
    }

    /** The float view's state saved when the panel was shown; 0 for none to restore. */
    public int floatState;

    /** Set when the skin is to be reloaded when the panel is shown next. */
    public boolean needReloadSkin;

    /** Set when the skin changed since the panel was last shown. */
    public boolean skinChanged;

    /** Set when the skin was reloaded for the panel's last showing. */
    public boolean skinReloaded;

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Hands the panel's event {@code event} with its {@code value} to the listeners. */
    public void notifyEvent(byte event, boolean value) {
        for (Listener listener : listeners) {
            listener.onPanelEvent(event, value);
        }
    }
}
