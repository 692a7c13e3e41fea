package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.input_vivo.R;

/**
 * A page of the main screen's tab bar, as {@link AppViewManager#load} registers them: key 0 the
 * skins and key 1 the emoji (the banner's search opens SkinStoreSrchActivity or
 * EmojiStoreSrchActivity), key 2 the dictionaries. Their content comes from the stores' servers,
 * which this build does not reach, and the dictionary page itself (CikuView: hot words, recommend,
 * sort, manage) is still pending: each page is an empty area (a guess: the store's list views are
 * not in the build).
 */
public class EmptyTabActionView extends TabActionView {

    private final Context context;
    private final boolean search;
    private View contentView;

    public EmptyTabActionView(Context context, int titleRes, boolean search) {
        this.context = context;
        this.search = search;
        this.title = context.getString(titleRes);
        // Placeholder icons (one solid shape each); the product's icons are not in the build.
        this.iconRes = R.drawable.main_tab_icon_focus;
        this.barIcon = R.drawable.main_tab_icon;
        this.barFocusedIcon = R.drawable.main_tab_icon_focus;
    }

    @Override
    public View createContentView(ViewGroup parent) {
        if (contentView == null) {
            contentView = new FrameLayout(context);
        }
        return contentView;
    }

    /** Whether the banner's search button opens this page's store search (ImeAppMainActivity.onClick). */
    @Override
    public boolean hasSearch() {
        return search;
    }

    @Override
    public void release() {
        contentView = null;
    }
}
