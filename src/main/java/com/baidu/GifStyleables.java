/*
 * Pairs attribute-id arrays with index constants; each index constant is that attribute's position
 * within its array, 0 or 1.
 */
package com.baidu;

public final class GifStyleables {
    public static final int[] GifTextureView = {2130969548, 2130969682};
    public static final int GifTextureView_gifSource = 0;
    public static final int GifTextureView_isOpaque = 1;
    public static final int[] GifView = {2130969515, 2130969964};
    public static final int GifView_freezesAnimation = 0;
    public static final int GifView_loopCount = 1;
}
