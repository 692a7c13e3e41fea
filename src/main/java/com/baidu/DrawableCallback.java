package com.baidu;

import android.graphics.drawable.Drawable;

/**
 * Drawable显示隐藏回调
 */
public interface DrawableCallback {
    /**
     * @param drawable 图标
     */
    void onShow(Drawable drawable);

    /**
     * @param drawable 图标
     */
    void onHide(Drawable drawable);
}
