/*
 * Captures the default typeface that a new TextView gets in the given context and keeps it in a
 * static field; getTypeface returns null until initTypeface has run, and each later call replaces
 * the stored value.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TypefaceHolder {
    public static Typeface typeface;

    public static void initTypeface(Context context) {
        AppMethodBeat.i(93099);
        typeface = new TextView(context).getTypeface();
        AppMethodBeat.o(93099);
    }

    public static Typeface getTypeface() {
        return typeface;
    }
}
