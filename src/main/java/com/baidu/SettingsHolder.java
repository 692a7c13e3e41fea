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
    // ---- the session's view on the candidate bar (the bar draws it in place of the candidates
    // while the session shows; the session's values, when a Drawable, are what is drawn) ----

    /** Whether the session is open, so that its size follows the keyboard's. */
    public synchronized boolean isEnabled() {
        return active;
    }

    /** Whether the candidate bar shows the session (open, with a Drawable to draw in place of the candidates). */
    public synchronized boolean isShowing() {
        return active && values instanceof android.graphics.drawable.Drawable;
    }

    /** Takes the keyboard's new size; a drawn session is laid out to it. */
    public synchronized void update(int width, int height) {
        if (values instanceof android.graphics.drawable.Drawable) {
            ((android.graphics.drawable.Drawable) values).setBounds(0, 0, width, height);
        }
    }

    /** Draws the session's values on the candidate bar's canvas when they are a Drawable. */
    public void draw(android.graphics.Canvas canvas) {
        Object content;
        synchronized (this) {
            content = values;
        }
        if (content instanceof android.graphics.drawable.Drawable) {
            ((android.graphics.drawable.Drawable) content).draw(canvas);
        }
    }

    /** Ends the session (its stop action runs) and drops what it held. */
    public void reset() {
        stop();
        release();
        clear();
    }
}
