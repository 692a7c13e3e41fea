package com.baidu;

/**
 * Holds the keyboard height that the height-adjust panel sets: the chosen step (0..8, 3 being the
 * default height), the level (step minus 3) that the keyboard applies, whether it changed since
 * the panel opened, and the scale the panel draws at. Closing the panel without a choice runs the
 * dismiss listener.
 */
public final class HeightAdjustManager {
    private static volatile HeightAdjustManager instance;

    private int heightIndex = 3;
    private int level;
    private boolean changed;
    private Runnable dismissListener;

    private HeightAdjustManager() {
    }

    public static HeightAdjustManager getInstance() {
        if (instance == null) {
            synchronized (HeightAdjustManager.class) {
                if (instance == null) {
                    instance = new HeightAdjustManager();
                }
            }
        }
        return instance;
    }

    public int getHeightIndex() {
        return heightIndex;
    }

    public void setHeightIndex(int heightIndex) {
        this.heightIndex = Math.max(0, Math.min(8, heightIndex));
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    /** The panel's drawing scale: the keyboard's density, 1 when not yet known. */
    public float getScale() {
        return AppConfig3.density > 0 ? AppConfig3.density : 1f;
    }

    public void setDismissListener(Runnable dismissListener) {
        this.dismissListener = dismissListener;
    }

    /** The panel closed without a new height. */
    public void onDismiss() {
        Runnable listener = dismissListener;
        if (listener != null) {
            listener.run();
        }
    }
}
