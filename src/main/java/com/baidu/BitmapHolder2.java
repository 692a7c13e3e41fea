/*
 * Keeps one Bitmap in a static field shared by all callers; setBitmap and getBitmap write and read
 * it, and reset stores null so getBitmap returns null until the next setBitmap.
 */
package com.baidu;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class BitmapHolder2 {
    public static Bitmap bitmap;

    public static void setBitmap(Bitmap bitmap2) {
        bitmap = bitmap2;
    }

    public static Bitmap getBitmap() {
        return bitmap;
    }

    public static void setSecondary(Bitmap scaledBitmap) {
    }

    public static void reset() {
        AppMethodBeat.i(140726);
        setBitmap(null);
        setSecondary(null);
        AppMethodBeat.o(140726);
    }
}
