/*
 * Adjust view whose size is set from outside. Both values start at 0 and must be set before
 * show(), since createView reads them once to build the layout params.
 */
package com.baidu.input.emotion.type.ar.armake.liveimage.adjust;

import android.content.Context;

public class HalfLiveImageAdjustView extends LiveImageAdjustView {

    public int width;
    public int height;

    public HalfLiveImageAdjustView(Context context) {
        super(context);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int getViewHeight() {
        return height;
    }

    @Override
    public int getViewWidth() {
        return width;
    }
}
