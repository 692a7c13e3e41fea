package com.baidu;

/**
 * What the candidate pages' popup knows of the page the candidate panel shows: the panel tells
 * it each page change ({@link #onPageChanged(int)}) and a new layout forgets it ({@link #reset()}).
 * Listeners registered here follow the page.
 */
public final class CascadingPopup {

    /** Told when the page of the candidate panel changes. */
    public interface PageListener {
        void onPageChanged(int pageIndex);
    }

    private static int pageIndex = -1;
    private static final java.util.List<PageListener> LISTENERS = new java.util.concurrent.CopyOnWriteArrayList<>();

    private CascadingPopup() {
    }

    /** The candidate panel shows page pageIndex now. */
    public static void onPageChanged(int pageIndex) {
        CascadingPopup.pageIndex = pageIndex;
        for (PageListener listener : LISTENERS) {
            listener.onPageChanged(pageIndex);
        }
    }

    /** The panel's layout was made again: no page is known. */
    public static void reset() {
        pageIndex = -1;
    }

    /** The page the panel shows, or -1 before the first page change after a reset. */
    public static int getPageIndex() {
        return pageIndex;
    }

    public static void addListener(PageListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void removeListener(PageListener listener) {
        LISTENERS.remove(listener);
    }
}
