package com.baidu;

/**
 * The settings session that a keyboard panel opens while the input side runs (a panel's own
 * settings being edited): the input controller stops and releases it when the keyboard changes,
 * and clears what it holds when the input is reset.
 */
public final class SettingsHolder {
    private static final SettingsHolder INSTANCE = new SettingsHolder();

    /** Run when the session stops; null when none was set. */
    private Runnable onStop;
    private Object values;
    private boolean active;

    private SettingsHolder() {
    }

    /** The one holder of the process. */
    public static SettingsHolder getInstance() {
        return INSTANCE;
    }

    /** Opens a session holding the given values; {@code onStop} runs when it stops. */
    public synchronized void start(Object values, Runnable onStop) {
        this.values = values;
        this.onStop = onStop;
        this.active = true;
    }

    /** Whether a session is open. */
    public synchronized boolean isActive() {
        return active;
    }

    /** The values of the open session, or null. */
    public synchronized Object getValues() {
        return values;
    }

    /** Stops the open session, running its stop action once. */
    public void stop() {
        Runnable action;
        synchronized (this) {
            if (!active) {
                return;
            }
            active = false;
            action = onStop;
        }
        if (action != null) {
            action.run();
        }
    }

    /** Lets go of the stop action of the session. */
    public synchronized void release() {
        onStop = null;
    }

    /** Drops the values that the session holds. */
    public synchronized void clear() {
        values = null;
    }
}
