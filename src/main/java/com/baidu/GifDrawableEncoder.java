/*
 * Writes a Glide GifDrawable's original byte buffer to a file. process casts the untyped data to
 * SizedResource and passes it to encode, which returns true once ByteBufferUtil.toFile succeeds
 * and false after an IOException.
 */
package com.baidu;

import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;

/**
 * Encoder that writes the data of a GIF drawable to a file.
 */
public class GifDrawableEncoder implements EncodeStrategyProvider {
    private static final String TAG = "GifEncoder";

    @Override
    public boolean process(Object data, File file, Options options) {
        AppMethodBeat.i(23442);
        // Data that is not a SizedResource throws ClassCastException here.
        boolean encoded = encode((SizedResource) data, file, options);
        AppMethodBeat.o(23442);
        return encoded;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // Returns SOURCE whatever the options are, so the written bytes count as the unmodified
        // source data.
        return EncodeStrategy.SOURCE;
    }

    public boolean encode(SizedResource<GifDrawable> resource, File file, Options options) {
        AppMethodBeat.i(23438);
        GifDrawable drawable = resource.get();

        try {
            ByteBufferUtil.toFile(drawable.getBuffer(), file);
            AppMethodBeat.o(23438);
            return true;
        } catch (IOException e) {
            // The failure is logged only when the tag is loggable at WARN; the false return is the
            // caller's signal.
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Failed to encode GIF drawable data", e);
            }

            AppMethodBeat.o(23438);
            return false;
        }
    }
}
