/*
 * Holds one image request: a weak reference to the target ImageView, the path used as its key, and
 * the bitmap to show. The weak reference does not keep the ImageView alive while the request
 * waits.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * 图片请求类
 */
public class ImageRequest2 {
    /**
     * 显示图片的 ImageView 弱引用
     */
    public WeakReference<ImageView> imageRef;
    /**
     * 本次图片请求的 Path
     */
    public String imageKey;
    /**
     * 需要显示的图片
     */
    public Bitmap bitmap;

    public ImageRequest2(WeakReference<ImageView> imageRef, String path, Bitmap bitmap) {
        this.imageRef = imageRef;
        this.imageKey = path;
        this.bitmap = bitmap;
    }
}
