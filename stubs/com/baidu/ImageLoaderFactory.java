/*
 * Stand-in for the cashier SDK's image loader factory: the loader it makes loads a picture into
 * its view with Glide.
 */
package com.baidu;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class ImageLoaderFactory {
    private ImageLoaderFactory() {
    }

    public static ImageLoader2 create(Context context) {
        return (view, url) -> Glide.with(view).load(url).into(view);
    }
}
