package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

public final class GifDecodeOptions {
    public static final Option<DecodeFormat> DECODE_FORMAT;
    public static final Option<Boolean> DISABLE_ANIMATION;

    static {
        AppMethodBeat.i(14262);
        // Defaults used when a load sets neither option: DecodeFormat.DEFAULT, and animation on because
        // the disable flag defaults to false.
        DECODE_FORMAT = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);
        DISABLE_ANIMATION = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.valueOf(false));
        AppMethodBeat.o(14262);
    }
}
