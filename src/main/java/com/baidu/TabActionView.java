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
     * adds it). It is the page that {@link #createTabView} builds for the inner page to show first.
     */
    public View createContentView(ViewGroup parent) {
        return createTabView(contentKey, savedInstanceState);
    }

    /**
     * Builds the page, showing the inner page contentKey first; null for a tab without a page.
     */
    public View createTabView(int contentKey, Bundle savedInstanceState) {
        return null;
    }

    /** Called when the inner page at this position has been chosen; does nothing here. */
    public void onTabSelected(int position) {
    }

    /** Moves the focus to the child with the given id; does nothing here. */
    @Override
    public void focusChild(int focusId) {
    }

    /** Frees what the content holds; the tab is not used afterwards. Does nothing here. */
    public void release() {
    }

    // --- What the main screen asks of a tab page; subclasses set or override these ---

    /** Title of the page, shown in the bottom bar. */
    public String title;
    /** Icon of the page, and the bottom bar's icons when the page is not and is chosen. */
    public int iconRes;
    public int barIcon;
    public int barFocusedIcon;
    /** Titles of the page's inner tabs; null or empty when the page has none. */
    public String[] subTabTitles;
    /** Whether the page is the one in front. */
    public boolean active;

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getBarIcon() {
        return barIcon;
    }

    public int getBarFocusedIcon() {
        return barFocusedIcon;
    }

    public String[] getSubTabTitles() {
        return subTabTitles;
    }

    /** Number of inner tabs: at least 1, the page itself. */
    public int getTabCount() {
        return subTabTitles == null || subTabTitles.length == 0 ? 1 : subTabTitles.length;
    }

    /** The inner tab to focus for a requested one: the request when it exists, else the first. */
    public int resolveFocus(int focus) {
        return focus >= 0 && focus < getTabCount() ? focus : 0;
    }

    /** Position in the tab bar of an inner tab: the same number here. */
    public int getTabPosition(int focus) {
        return resolveFocus(focus);
    }

    /** Shows the given inner tab; a page without inner tabs ignores it. */
    public void focusTab(int focus) {
        focusChild(resolveFocus(focus));
    }

    /** Whether the page offers a search button in the title bar. */
    public boolean hasSearch() {
        return false;
    }

    /** Called when the page goes to the back (false) or comes to the front (true). */
    public void setActive(boolean active) {
        this.active = active;
    }

    /** Called when the page comes to the front again. */
    public void resume() {
        this.active = true;
    }

    /** Takes a key press first; true when the page handled it. */
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        return false;
    }

    /** Takes a key release first; true when the page handled it. */
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        return false;
    }
}
