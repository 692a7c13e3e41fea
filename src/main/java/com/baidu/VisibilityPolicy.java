package com.baidu;

import com.baidu.input.ime.viewmanager.type.ViewType;

import java.util.EnumMap;
import java.util.Map;

/**
 * Holds, for each view slot of the input window (soft keyboard, candidate bar), the listener that
 * follows its size, and decides whether a slot's presenter takes a new size result: a listener
 * that consumes the result keeps it from the presenter.
 */
public class VisibilityPolicy {
    private final Map<ViewType, ViewSizeListener> listeners = new EnumMap<>(ViewType.class);

    /** Registers the listener of a slot, replacing the one it had. */
    public synchronized void putListener(ViewType viewType, ViewSizeListener listener) {
        listeners.put(viewType, listener);
    }

    /** Registers the listener of a slot; true when it differs from the one the slot had. */
    public synchronized boolean updateListener(ViewType viewType, ViewSizeListener listener) {
        ViewSizeListener old = listeners.put(viewType, listener);
        return old != listener;
    }

    /** The listener that the slot's presenter reports sizes to, or null. */
    public synchronized ViewSizeListener getState(ViewType viewType) {
        return listeners.get(viewType);
    }

    /** Whether the soft keyboard's presenter takes the result. */
    public boolean acceptSoftResult(PresenterResult result) {
        return accept(ViewType.TYPE_SOFT, result);
    }

    /** Whether the candidate bar's presenter takes the result. */
    public boolean acceptCandResult(PresenterResult result) {
        return accept(ViewType.TYPE_CAND, result);
    }

    private boolean accept(ViewType viewType, PresenterResult result) {
        if (result == null) {
            return false;
        }
        ViewSizeListener listener = getState(viewType);
        return listener == null || !listener.onViewSizeChangeListener(result);
    }
}
