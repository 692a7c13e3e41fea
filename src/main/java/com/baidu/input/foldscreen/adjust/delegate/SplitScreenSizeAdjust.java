package com.baidu.input.foldscreen.adjust.delegate;

import android.view.View;

import com.baidu.BindResult;

/**
 * The size adjuster of a view in split-screen mode.
 */
public class SplitScreenSizeAdjust implements BindResult {
    public final View view;

    public SplitScreenSizeAdjust(View view) {
        this.view = view;
    }

    @Override
    public View getView() {
        return view;
    }
}
