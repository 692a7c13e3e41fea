/*
 * Keeps one process-wide holder around an ImageLoader2 and forwards image loads to it. init
 * creates the holder only once. Later calls, and the loaders passed to them, are ignored.
 */
package com.baidu;

import android.widget.ImageView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ImageLoaderHolder {
    public static ImageLoaderHolder instance;
    public ImageLoader2 loader;

    public ImageLoaderHolder(ImageLoader2 imageLoader) {
        this.loader = imageLoader;
    }

    public static void init(ImageLoader2 imageLoader) {
        AppMethodBeat.i(2778);
        // The outer check skips the lock once the holder exists. The inner check stops two threads
        // that both passed the outer one from each creating a holder.
        if (instance == null) {
            synchronized (ImageLoaderHolder.class) {
                try {
                    if (instance == null) {
                        instance = new ImageLoaderHolder(imageLoader);
                    }
                } catch (Throwable t) {
                    AppMethodBeat.o(2778);
                    throw t;
                }
            }
        }
        AppMethodBeat.o(2778);
    }

    public static ImageLoaderHolder getInstance() {
        AppMethodBeat.i(2781);
        // A new loader is built from the factory on every call, even when the holder already
        // exists; init then drops it.
        init(ImageLoaderFactory.create(AppGlobals.getContext()));
        ImageLoaderHolder holder = instance;
        AppMethodBeat.o(2781);
        return holder;
    }

    public void load(ImageView imageView, String str) {
        AppMethodBeat.i(2782);
        ImageLoader2 imageLoader = this.loader;
        if (imageLoader != null) {
            imageLoader.loadImage(imageView, str);
        }
        AppMethodBeat.o(2782);
    }
}
