package com.baidu;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;

/**
 * Cross-fades a loaded drawable in over the placeholder, through glide's cross-fade factory.
 */
public final class Transformation2 implements ResourceLoader5<Drawable> {
    public final DrawableCrossFadeFactory factory;

    public Transformation2(DrawableCrossFadeFactory factory) {
        this.factory = factory;
    }

    @Override
    public Transition<Drawable> fetch(DataSource source, boolean isFirstResource) {
        return factory.build(source, isFirstResource);
    }

    /** The default cross fade (glide's duration). */
    public static final class DefaultOptions {
        public Transformation2 build() {
            return new Transformation2(new DrawableCrossFadeFactory.Builder().build());
        }
    }
}
