package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.input_vivo.R;

/**
 * The page of tab key 2 of the main screen: the dictionaries (ImeSchemeActivity opens it for new
 * words), as {@link AppViewManager#load} registers it. The dictionary page itself (CikuView, still
 * pending: hot words, recommend, sort, manage) needs classes not in the build: the page is an
 * empty area (a guess).
 */
public class CikuTabActionView extends TabActionView {

    private final Context context;
    private View contentView;

    public CikuTabActionView(Context context) {
        this.context = context;
        this.title = context.getString(R.string.menu_icon_name_ck);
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

    @Override
    public void release() {
        contentView = null;
    }
}
