/*
 * Abstracts where a GIF is read from. Each subclass opens its source as a file descriptor and
 * wraps it in a new GifInfoHandle from the android-gif-drawable library. AssetSource opens an
 * asset path and ResourceSource a raw resource id. Every open() call creates a new handle, and
 * open() declares IOException.
 */
package com.baidu;

import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.IOException;

import pl.droidsonroids.gif.GifInfoHandle;

public abstract class GifSource {
    public abstract GifInfoHandle open() throws IOException;

    public static final class AssetSource extends GifSource {
        public final AssetManager assets;
        public final String assetPath;

        public AssetSource(AssetManager assets, String assetPath) {
            this.assets = assets;
            this.assetPath = assetPath;
        }

        @Override
        public GifInfoHandle open() throws IOException {
            return new GifInfoHandle(assets.openFd(assetPath));
        }
    }

    public static class ResourceSource extends GifSource {
        public final Resources resources;
        public final int resId;

        public ResourceSource(Resources resources, int resId) {
            this.resources = resources;
            this.resId = resId;
        }

        @Override
        public GifInfoHandle open() throws IOException {
            return new GifInfoHandle(resources.openRawResourceFd(resId));
        }
    }
}
