package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import com.baidu.input.layout.ciku.CikuView;
import com.baidu.input_vivo.R;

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

    /** The pages of the main screen, by tab key; filled by {@link #putTabAction}. */
    private final SparseArray<TabActionView> tabActions = new SparseArray<>();
    /** The tab key that the launching intent asked for, or -1. */
    private int requestedType = -1;

    /**
     * The main screen's four tabs in their order, when no order has been set, and the pages of
     * the tabs that this build has: skins (0), emoji (1), dictionaries (2, {@link CikuView}). The
     * ad tab (3) needs the ad SDK, which this build does not have: it gets no page, so it shows no
     * tab.
     */
    public void load() {
        if (tabKeys.length == 0) {
            setTabKeys(0, 1, 2, 3);
        }
        putTabAction(0, named(new StoreTabActionView(context, StoreTabActionView.SKINS), R.string.feature_name_skin));
        putTabAction(1, named(new StoreTabActionView(context, StoreTabActionView.EMOJI), R.string.menu_icon_name_emoji));
        putTabAction(2, named(new CikuView(context), R.string.menu_icon_name_ck));
    }

    /** Gives a page its title and its icons (one plain shape, told apart by colour when chosen). */
    private TabActionView named(TabActionView page, int titleRes) {
        page.title = context.getString(titleRes);
        page.iconRes = R.drawable.main_tab_icon_focus;
        page.barIcon = R.drawable.main_tab_icon;
        page.barFocusedIcon = R.drawable.main_tab_icon_focus;
        return page;
    }

    /** Reads the tab that the intent's "index" extra asks for; -1 when none or unknown. */
    public void parseIntent(Intent intent) {
        requestedType = intent == null ? -1 : typeFromIndex(intent.getIntExtra("index", -1));
    }

    /** The tab key that the launching intent asked for, or -1. */
    public int getRequestedType() {
        return requestedType;
    }

    /** Sets the page shown for a tab key. */
    public void putTabAction(int key, TabActionView view) {
        tabActions.put(key, view);
    }

    /** The pages in tab order; a slot is null when no page was given for its key. */
    public TabActionView[] getTabActions() {
        TabActionView[] views = new TabActionView[tabKeys.length];
        for (int i = 0; i < tabKeys.length; i++) {
            views[i] = tabActions.get(tabKeys[i]);
        }
        return views;
    }
}
