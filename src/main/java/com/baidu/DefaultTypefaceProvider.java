package com.baidu;

import android.graphics.Typeface;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DefaultTypefaceProvider extends SystemTypefaceProvider {
    public DefaultTypefaceProvider() {
        // The parent's system typeface; getTypeface adds only tracing around the parent's result.
        super();
    }

    @Override
    public Typeface getTypeface() {
        AppMethodBeat.i(146854);
        Typeface typeface = super.getTypeface();
        AppMethodBeat.o(146854);
        return typeface;
    }
}
