/*
 * Declares two image-loading calls, one targeting any View and one an ImageView with a scale type.
 */
package com.baidu;

import android.view.View;
import android.widget.ImageView;

public interface ImageLoader3 {
    void loadImageInto(View view, String str);

    void loadImage(ImageView imageView, String str, ImageView.ScaleType scaleType);
}
