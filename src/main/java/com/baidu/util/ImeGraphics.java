/*
 * Declares native colour and bitmap routines from the ime_graphics library, loaded when the class
 * initializes; a load failure is not caught and stops the class from initializing.
 */
package com.baidu.util;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ImeGraphics {
    static {
        AppMethodBeat.i(54823);
        System.loadLibrary("ime_graphics");
        AppMethodBeat.o(54823);
    }

    public static native void glChangeColor(int[] iArr, int[] iArr2, int i);

    public static native int glSetDayColor(int i);

    public static native void glSetNight(Bitmap bitmap);

    public static native int glSetNightColor(int i);

    public static native void glSetToDayMode(Bitmap bitmap);
}
