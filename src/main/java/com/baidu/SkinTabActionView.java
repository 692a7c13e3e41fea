package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.input_vivo.R;

/**
 * The page of tab key 0 of the main screen: the skins (the banner's search opens
 * SkinStoreSrchActivity), as {@link AppViewManager#load} registers it. Its content comes from the
 * skin store's server, which this build does not reach: the page is an empty area (a guess: the
 * store's list views are not in the build).
 */
public class SkinTabActionView extends TabActionView {

    private final Context context;
    private View contentView;

    public SkinTabActionView(Context context) {
        this.context = context;
        this.title = context.getString(R.string.feature_name_skin);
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

    /** The banner's search button opens this page's store search (ImeAppMainActivity.onClick). */
    @Override
    public boolean hasSearch() {
        return true;
    }

    @Override
    public void release() {
        contentView = null;
    }
}
