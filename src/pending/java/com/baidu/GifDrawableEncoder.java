package com.baidu;

import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;
import java.io.IOException;

/**
 * Encoder that writes the data of a GIF drawable to a file.
 */
public class GifDrawableEncoder implements EncodeStrategyProvider {
    private static final String TAG = "GifEncoder";

    @Override
    public boolean encode(Object data, File file, EncodeOptions options) {
        AppMethodBeat.i(23442);
        // The cast fails with ClassCastException for anything that is not a SizedResource.
        boolean encoded = encode((SizedResource) data, file, options);
        AppMethodBeat.o(23442);
        return encoded;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(EncodeOptions options) {
        // SOURCE makes Glide cache the original data, which encode then writes back out unchanged.
        return EncodeStrategy.SOURCE;
    }

    public boolean encode(SizedResource<GifImageDrawable> resource, File file, EncodeOptions options) {
        AppMethodBeat.i(23438);
        GifImageDrawable drawable = resource.get();

        try {
            StreamUtil.writeToFile(drawable.getBuffer(), file);
            AppMethodBeat.o(23438);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Failed to encode GIF drawable data", e);
            }

            AppMethodBeat.o(23438);
            return false;
        }
    }
}
