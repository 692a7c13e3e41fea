/*
 * Encodes a drawable resource by taking the Bitmap out of its BitmapDrawable, wrapping that bitmap
 * with the shared pool in a BitmapResource and handing it to the wrapped bitmap encoder. The
 * encode strategy is also taken from that encoder, so this class adds no encoding logic of its
 * own. Each method is bracketed by AppMethodBeat.i and AppMethodBeat.o calls that share one id.
 */
package com.baidu;

import com.bumptech.glide.load.Options;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;

public class DrawableBitmapEncoder implements EncodeStrategyProvider {
    public final BitmapPool bitmapPool;
    public final EncodeStrategyProvider<Bitmap> bitmapEncoder;

    public DrawableBitmapEncoder(BitmapPool bitmapPool2, EncodeStrategyProvider<Bitmap> bitmapEncoder2) {
        this.bitmapPool = bitmapPool2;
        this.bitmapEncoder = bitmapEncoder2;
    }

    @Override
    public boolean process(Object obj, File file, Options options) {
        AppMethodBeat.i(24939);
        // obj must be a resource holding a BitmapDrawable; otherwise a ClassCastException
        // follows.
        boolean encodeDrawable = encodeDrawable((SizedResource<BitmapDrawable>) ((SizedResource) obj), file, options);
        AppMethodBeat.o(24939);
        return encodeDrawable;
    }

    public boolean encodeDrawable(SizedResource<BitmapDrawable> resource, File file, Options options) {
        AppMethodBeat.i(24930);
        // Only the drawable's bitmap reaches the delegate, paired with the pool; the drawable
        // object itself is not passed on.
        boolean encode = this.bitmapEncoder.process(new BitmapResource(resource.get().getBitmap(), this.bitmapPool), file, options);
        AppMethodBeat.o(24930);
        return encode;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        AppMethodBeat.i(24935);
        // Because the strategy is delegated, the cache behaviour for drawables always matches
        // whatever the bitmap encoder reports for the same options.
        EncodeStrategy encodeStrategy = this.bitmapEncoder.getEncodeStrategy(options);
        AppMethodBeat.o(24935);
        return encodeStrategy;
    }
}
