/*
 * Declares one operation that loads an image from a URL into an ImageView.
 */
package com.baidu;

import android.widget.ImageView;

public interface ImageLoader2 {
    void loadImage(ImageView iv, String url);
}
