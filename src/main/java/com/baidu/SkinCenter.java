package com.baidu;

/**
 * The skin center's list of skins: {@link #refresh()} marks it out of date (after a version
 * change), so the list is loaded again the next time it is shown.
 */
public class SkinCenter {
    private static final SkinCenter INSTANCE = new SkinCenter();

    private volatile boolean stale = true;

    public static SkinCenter getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        stale = true;
    }

    /** Whether the list is to be loaded again. */
    public boolean isStale() {
        return stale;
    }

    /** The list was loaded. */
    public void onLoaded() {
        stale = false;
    }
}
