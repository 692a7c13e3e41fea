package com.baidu;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * The content of one tab of a tab bar (see {@link TabViewManager}). A subclass builds the view
 * that fills the content area when its tab is chosen.
 */
public abstract class TabActionView implements TabViewManager.ContentFocusListener {

    /** The inner page to show first, as given when the tab was added. */
    public int contentKey;
    /** The state saved by the screen before it was re-created, or null. */
    public Bundle savedInstanceState;

    /** Takes the inner page to show first and the saved state, before any view is built. */
    public void attach(int contentKey, Bundle savedInstanceState) {
        this.contentKey = contentKey;
        this.savedInstanceState = savedInstanceState;
    }

    /**
     * Gives the view that fills the content area; parent is the area it goes into (the caller
     * adds it).
     */
    public abstract View createContentView(ViewGroup parent);

    /** Moves the focus to the child with the given id; does nothing here. */
    @Override
    public void focusChild(int focusId) {
    }

    /** Frees what the content holds; the tab is not used afterwards. Does nothing here. */
    public void release() {
    }
}
