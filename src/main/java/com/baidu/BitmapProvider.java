/*
 * Declares a source of bitmaps for candidate drawing: a front image and a back image that can be
 * read and replaced, and renderBitmap, which returns a bitmap for a candidate view at a given
 * position and size, from highlight and pressed states, a header, a buffer bitmap and a drawer.
 */
package com.baidu;

import android.graphics.Bitmap;

public interface BitmapProvider {

    /**
     * 获取后景图。
     */
    public Bitmap getBackBitmap();

    /**
     * 设置后景图。
     */
    public void setBackBitmap(Bitmap bitmap);

    /**
     * 获取前景图。
     */
    public Bitmap getFrontBitmap();

    /**
     * 设置前景图。
     */
    public void setFrontBitmap(Bitmap bitmap);

    public Bitmap renderBitmap(final CandidateView3 view,
                               final boolean isHighlight,
                               final boolean isPressed,
                               final int xPos,
                               final int yPos,
                               final int width,
                               final int height,
                               final CandidateHeader header,
                               final Bitmap bufferedBitmap,
                               final FacadeDrawer drawer);
}
