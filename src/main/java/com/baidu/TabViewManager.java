package com.baidu;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

/**
 * Keeps the content of each tab of a tab bar, by position (the order the tabs were added in),
 * and puts the content of a chosen tab into the content area.
 */
public class TabViewManager {

    /** Takes focus requests for the content of a tab. */
    public interface ContentFocusListener {
        void focusChild(int focusId);
    }

    private final ArrayList<TabActionView> tabs = new ArrayList<>();

    /** Adds the content of the next tab, with the inner page to show first and the saved state. */
    public void addTabActionView(TabActionView view, int contentKey, Bundle savedInstanceState) {
        view.attach(contentKey, savedInstanceState);
        tabs.add(view);
    }

    /** The content of the tab at the position, or null when there is none. */
    public TabActionView getTabActionView(int position) {
        return position >= 0 && position < tabs.size() ? tabs.get(position) : null;
    }

    /** The content of the tab at the position, or null when there is none. */
    public TabActionView getTabAt(int position) {
        return getTabActionView(position);
    }

    /** Where focus requests for the tab at the position go, or null when there is no such tab. */
    public ContentFocusListener getContentFocusListener(int position) {
        return getTabActionView(position);
    }

    /**
     * Fills the parent with the content of the tab at the position and returns that view. The
     * parent is emptied first; without such a tab it stays empty and null is returned.
     */
    public View createContentView(int position, ViewGroup parent) {
        parent.removeAllViews();
        TabActionView tab = getTabActionView(position);
        if (tab == null) {
            return null;
        }
        View view = tab.createContentView(parent);
        if (view != null) {
            ViewParent oldParent = view.getParent();
            if (oldParent instanceof ViewGroup) {
                ((ViewGroup) oldParent).removeView(view);
            }
            parent.addView(view);
        }
        return view;
    }

    /** Releases the content of every tab and forgets them. */
    public void release() {
        for (TabActionView tab : tabs) {
            tab.release();
        }
        tabs.clear();
    }
}
