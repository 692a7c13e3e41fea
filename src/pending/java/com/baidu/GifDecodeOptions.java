package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.load.DecodeFormat;

public final class GifDecodeOptions {
    public static final LoadOption<DecodeFormat> DECODE_FORMAT;
    public static final LoadOption<Boolean> DISABLE_ANIMATION;

    static {
        AppMethodBeat.i(14262);
        // Defaults used when a load sets neither option: DecodeFormat.c, and animation on because
        // the disable flag defaults to false.
        DECODE_FORMAT = LoadOption.of("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.c);
        DISABLE_ANIMATION = LoadOption.of("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.valueOf(false));
        AppMethodBeat.o(14262);
    }
}
