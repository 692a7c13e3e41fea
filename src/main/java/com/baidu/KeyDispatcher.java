package com.baidu;

import com.baidu.input.emotion.type.ar.video.VideoPlayer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands key codes of the keyboard's own controls (menu items, cards) to the listeners that
 * registered for them, newest first; the first listener that takes a code ends the dispatch.
 */
public class KeyDispatcher {

    /** Takes key codes. */
    public interface KeyListener {
        boolean onKey(int code);
    }

    private static final KeyDispatcher INSTANCE = new KeyDispatcher();

    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public static KeyDispatcher getInstance() {
        return INSTANCE;
    }

    /** Registers a listener once; objects that are no {@link KeyListener} are kept but never called. */
    public void register(Object listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(0, listener);
        }
    }

    public void unregister(Object listener) {
        listeners.remove(listener);
    }

    /** True when a listener took the code. */
    public boolean dispatch(int code) {
        for (Object listener : listeners) {
            if (listener instanceof KeyListener && ((KeyListener) listener).onKey(code)) {
                return true;
            }
        }
        return false;
    }

    /** The video players of the AR lists that play now; turning the controller off pauses them. */
    public final CopyOnWriteArrayList<VideoPlayer> players = new CopyOnWriteArrayList<>();
    public boolean enabled = true;
    public final DeferredLoader deferredLoader = new DeferredLoader();

    /** The AR lists' play controller (this dispatcher). */
    public KeyDispatcher getController() {
        return this;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            for (VideoPlayer player : players) {
                player.pause();
            }
        }
    }

    public void addPlayer(VideoPlayer player) {
        if (player != null && !players.contains(player)) {
            players.add(player);
        }
    }

    public void removePlayer(VideoPlayer player) {
        players.remove(player);
    }

    public DeferredLoader getDeferredLoader() {
        return deferredLoader;
    }

    /**
     * Holds the loads of the AR list's first cells back until the first cell's media is ready
     * (while deferring is on), then runs them in the order they came.
     */
    public static class DeferredLoader {
        public boolean deferEnabled = true;
        public final java.util.LinkedHashMap<Integer, Runnable> pending = new java.util.LinkedHashMap<>();

        public boolean isDeferEnabled() {
            return deferEnabled;
        }

        public void setDeferEnabled(boolean deferEnabled) {
            this.deferEnabled = deferEnabled;
        }

        public synchronized void defer(int position, Runnable load) {
            pending.put(position, load);
        }

        public void runPending() {
            java.util.List<Runnable> loads;
            synchronized (this) {
                loads = new java.util.ArrayList<>(pending.values());
                pending.clear();
            }
            for (Runnable load : loads) {
                load.run();
            }
        }

        /** Starts over for a new list: deferring on, nothing held. */
        public synchronized void reset() {
            deferEnabled = true;
            pending.clear();
        }
    }
}
