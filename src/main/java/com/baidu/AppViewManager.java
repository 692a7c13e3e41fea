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
}
