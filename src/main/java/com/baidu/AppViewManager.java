package com.baidu;

import android.content.Context;

/**
 * Says which kind of tab stands at each position of the app center's tab bar. The kind (the tab
 * key) is what notices and stored flags name a tab by.
 */
public class AppViewManager {

    public final Context context;
    private int[] tabKeys = new int[0];

    public AppViewManager(Context context) {
        this.context = context;
    }

    /** Sets the tab keys in position order. */
    public void setTabKeys(int... keys) {
        this.tabKeys = keys == null ? new int[0] : keys.clone();
    }

    /** The key of the tab at the position, or -1 when there is no tab there. */
    public int getTabKey(int position) {
        return position >= 0 && position < tabKeys.length ? tabKeys[position] : -1;
    }

    /** Position of the tab of the given key, or -1 when no tab has it. */
    public int positionOfType(int type) {
        for (int i = 0; i < tabKeys.length; i++) {
            if (tabKeys[i] == type) {
                return i;
            }
        }
        return -1;
    }

    /** Key of the tab at the position, or -1 when there is no tab there. */
    public int typeAtPosition(int position) {
        return getTabKey(position);
    }

    /** The tab key that an "index" extra names: the key itself when a tab has it, else -1. */
    public int typeFromIndex(int index) {
        return positionOfType(index) >= 0 ? index : -1;
    }
}
