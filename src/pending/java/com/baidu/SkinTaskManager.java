package com.baidu;

/**
 * The skin work that waits on the keyboard's layout. A refresh of the skin is not applied at
 * once: it stays pending until the next layout has loaded, which then takes it ({@link
 * SkinLoadListener} clears the pending refresh and attaches that layout again). The attached
 * layout is the one the skin's bitmaps are drawn for.
 */
public final class SkinTaskManager {
    private static DeviceLevel attached;
    private static volatile boolean pending;

    private SkinTaskManager() {
    }

    /** The skin changed: the next layout that loads takes the change. */
    public static void refresh() {
        pending = true;
    }

    /** Whether a refresh of the skin waits for a layout. */
    public static boolean hasPending() {
        return pending;
    }

    /** Forgets the waiting refresh (the layout that loaded takes it). */
    public static void clearPending() {
        pending = false;
    }

    /** The skin's work is done on this layout from now: its bitmaps are made again for the skin. */
    public static synchronized void attach(DeviceLevel layout) {
        attached = layout;
        if (layout != null) {
            layout.refreshBitmapCache();
        }
    }

    /** The layout no longer takes the skin's work (when it is the one attached). */
    public static synchronized void detach(DeviceLevel layout) {
        if (attached == layout) {
            attached = null;
        }
    }
}
