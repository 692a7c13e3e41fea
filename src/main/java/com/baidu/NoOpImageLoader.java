/*
 * Implements ImageLoader3 with empty bodies, so neither method loads anything or touches the given
 * view.
 */
package com.baidu;

import android.view.View;
import android.widget.ImageView;

public class NoOpImageLoader implements ImageLoader3 {
    @Override
    public void loadImageInto(View imageView, String fileName) {
    }

    @Override
    public void loadImage(ImageView imageView, String url, ImageView.ScaleType scaleType) {
    }
}
