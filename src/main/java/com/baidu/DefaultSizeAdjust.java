package com.baidu;

import android.view.View;

/**
 * The size adjuster of a view on a folded (or ordinary) screen.
 */
public class DefaultSizeAdjust implements BindResult {
    public final View view;

    public DefaultSizeAdjust(View view) {
        this.view = view;
    }

    @Override
    public View getView() {
        return view;
    }
}
