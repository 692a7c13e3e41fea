package com.baidu;

import android.view.View;

/**
 * The size adjuster of a view on an unfolded screen (not split).
 */
public class AlternateSizeAdjust implements BindResult {
    public final View view;

    public AlternateSizeAdjust(View view) {
        this.view = view;
    }

    @Override
    public View getView() {
        return view;
    }
}
