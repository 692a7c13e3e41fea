package com.baidu;

/**
 * Follows up to two fingers on the keys of a keymap. The first finger down is the first key; a
 * second finger that may combine with it (a modifier held while another key is typed) becomes the
 * second key. The key under the last finger that moved or went down is the active key. Key indexes
 * are positive; -1 means none.
 *
 * <p>What a key is and does is asked of the {@link KeyCallback}; presses, previews, swipe directions
 * and executions are told to the {@link StateCallback}.
 */
public class MultiKeyTracker {
    /** No key. */
    public static final short NONE = -1;
    /** Direction codes of {@link KeyCallback#getDirection}: 0 left, 1 right, 2 up, 3 down, other none. */
    public static final int DIRECTION_NONE = -1;

    /**
     * Questions about keys.
     */
    public interface KeyCallback {
        /** Whether second may be pressed while first is held, both counting. */
        boolean canCombineKeys(short first, short second);

        /** Whether key is a plain key (not a modifier) when typed together with other. */
        boolean isPlainKey(short key, short other);

        /** Swipe direction of the finger on key at (x, y): 0 left, 1 right, 2 up, 3 down, other none. */
        int getDirection(short key, int x, int y);

        /** Whether a second finger is tracked at all. */
        boolean isMultiTouchEnabled();

        /** Whether the finger stays on key even when it slides onto another key. */
        boolean isKeyLocked(short key);
    }

    /**
     * What happens to keys.
     */
    public interface StateCallback {
        /** key is typed; action 0 for a single finger, 1 for a finger of a combination. */
        void notifyExecuteKeyChange(short key, int x, int y, int action);

        /** key is now the one under the finger (fromPreview when the finger slid onto it); -1 clears. */
        void notifyPreviewKeyChange(short key, int x, int y, boolean fromPreview);

        /** The finger on key swiped in direction (codes as in {@link KeyCallback#getDirection}). */
        void notifyKeyDirection(short key, int x, int y, int direction);

        /** key went down (action 1) or up (any other action). */
        void notifyKeyStateChange(short key, int action);
    }

    private final KeyCallback keyCallback;
    private final StateCallback stateCallback;
    private short firstKey = NONE;
    private short secondKey = NONE;
    private short activeKey = NONE;
    /** Whether the first key was already typed when a second finger came down. */
    private boolean firstExecuted;
    private int lastX;
    private int lastY;
    /** Page of the keymap that the fingers are on. */
    private int page;

    public MultiKeyTracker(KeyCallback keyCallback, StateCallback stateCallback) {
        this.keyCallback = keyCallback;
        this.stateCallback = stateCallback;
    }

    public short getActiveKey() {
        return activeKey;
    }

    public short getFirstKey() {
        return firstKey;
    }

    public short getSecondKey() {
        return secondKey;
    }

    /**
     * A finger went down on key. With multiTouch and a held first key that combines with it, the
     * key becomes the second key (a plain first key is typed at once); else it starts a new
     * tracking.
     */
    public void onDown(short key, int x, int y, boolean multiTouch, int page) {
        if (key <= 0) {
            return;
        }
        this.page = page;
        if (multiTouch && firstKey > 0 && secondKey == NONE && key != firstKey
                && keyCallback.isMultiTouchEnabled() && keyCallback.canCombineKeys(firstKey, key)) {
            if (!firstExecuted && keyCallback.isPlainKey(firstKey, key)) {
                // A plain first key does not wait for the second one: it is typed now.
                stateCallback.notifyExecuteKeyChange(firstKey, lastX, lastY, 1);
                stateCallback.notifyKeyStateChange(firstKey, 0);
                firstExecuted = true;
            }
            secondKey = key;
        } else {
            if (activeKey > 0) {
                stateCallback.notifyKeyStateChange(activeKey, 0);
            }
            firstKey = key;
            secondKey = NONE;
            firstExecuted = false;
        }
        activeKey = key;
        lastX = x;
        lastY = y;
        stateCallback.notifyKeyStateChange(key, 1);
        stateCallback.notifyPreviewKeyChange(key, x, y, false);
    }

    /**
     * The active finger moved to (x, y), over key. A swipe is told as a direction of the active
     * key; else a finger that reaches another key (and is not locked) moves onto it.
     */
    public void onMove(short key, int x, int y, boolean multiTouch, int page) {
        if (activeKey <= 0) {
            return;
        }
        lastX = x;
        lastY = y;
        int direction = keyCallback.getDirection(activeKey, x, y);
        if (direction >= 0 && direction <= 3) {
            stateCallback.notifyKeyDirection(activeKey, x, y, direction);
            return;
        }
        if (key > 0 && key != activeKey && !keyCallback.isKeyLocked(activeKey)) {
            stateCallback.notifyKeyStateChange(activeKey, 0);
            if (activeKey == secondKey) {
                secondKey = key;
            } else {
                firstKey = key;
                firstExecuted = false;
            }
            activeKey = key;
            this.page = page;
            stateCallback.notifyKeyStateChange(key, 1);
            stateCallback.notifyPreviewKeyChange(key, x, y, true);
        } else {
            stateCallback.notifyKeyDirection(activeKey, x, y, direction);
        }
    }

    /**
     * A finger of a combination went up over key. The key that it held is typed; the other finger
     * stays tracked.
     */
    public void finishMulti(short key, int page) {
        short lifted = key == secondKey || key == firstKey ? key : activeKey;
        if (lifted <= 0) {
            return;
        }
        boolean typed = lifted == firstKey && firstExecuted;
        if (!typed) {
            stateCallback.notifyExecuteKeyChange(lifted, lastX, lastY, 1);
            stateCallback.notifyKeyStateChange(lifted, 0);
        }
        if (lifted == secondKey) {
            secondKey = NONE;
            activeKey = firstExecuted ? NONE : firstKey;
        } else {
            firstKey = secondKey;
            firstExecuted = false;
            secondKey = NONE;
            activeKey = firstKey;
        }
        if (firstKey <= 0 || (firstExecuted && secondKey == NONE)) {
            clear();
        }
    }

    /**
     * The only finger went up: its key is typed and tracking ends.
     */
    public void finishSingle() {
        if (activeKey > 0) {
            stateCallback.notifyExecuteKeyChange(activeKey, lastX, lastY, 0);
            stateCallback.notifyKeyStateChange(activeKey, 0);
        }
        clear();
    }

    /**
     * Drops the tracking without typing anything: held keys are released and the pending input is
     * cleared.
     */
    public void reset() {
        if (secondKey > 0) {
            stateCallback.notifyKeyStateChange(secondKey, 0);
        }
        if (firstKey > 0 && firstKey != secondKey && !firstExecuted) {
            stateCallback.notifyKeyStateChange(firstKey, 0);
        }
        boolean tracking = firstKey > 0 || secondKey > 0;
        clear();
        if (tracking) {
            stateCallback.notifyPreviewKeyChange(NONE, lastX, lastY, false);
        }
    }

    /**
     * Forgets the tracked keys without telling anyone (the input was already cleared).
     */
    public void release() {
        clear();
    }

    /** Page of the keymap that the fingers are on. */
    public int getPage() {
        return page;
    }

    private void clear() {
        firstKey = NONE;
        secondKey = NONE;
        activeKey = NONE;
        firstExecuted = false;
    }
}
