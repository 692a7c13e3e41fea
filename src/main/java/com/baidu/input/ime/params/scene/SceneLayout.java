package com.baidu.input.ime.params.scene;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The view a skin's scene is drawn in, laid over or under the keyboard. It covers a rectangle of
 * its parent given by {@link #setSizeOffset}.
 */
public class SceneLayout extends FrameLayout {

    public SceneLayout(Context context) {
        super(context);
    }

    /**
     * Sizes the view to right - left by bottom - top and places its top left corner at (left,
     * top) of the parent: by translation when needTrans is set, else by margins.
     */
    public void setSizeOffset(int left, int top, int right, int bottom, boolean needTrans) {
        int width = Math.max(0, right - left);
        int height = Math.max(0, bottom - top);
        ViewGroup.LayoutParams params = getLayoutParams();
        MarginLayoutParams margins = params instanceof MarginLayoutParams
                ? (MarginLayoutParams) params : new MarginLayoutParams(width, height);
        margins.width = width;
        margins.height = height;
        if (needTrans) {
            margins.leftMargin = 0;
            margins.topMargin = 0;
            setTranslationX(left);
            setTranslationY(top);
        } else {
            margins.leftMargin = left;
            margins.topMargin = top;
            setTranslationX(0);
            setTranslationY(0);
        }
        setLayoutParams(margins);
    }
}
