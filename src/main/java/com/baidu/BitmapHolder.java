/*
 * Holds one mutable Bitmap; setBitmap rejects null through Kotlin's Intrinsics.checkNotNull, which
 * throws NullPointerException, and hasBitmap reports whether the field is set.
 */
package com.baidu;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class BitmapHolder {
    public Bitmap bitmap;

    public final void setBitmap(Bitmap bitmap2) {
        AppMethodBeat.i(51602);
        Intrinsics.checkNotNull(bitmap2, "bitmap");
        this.bitmap = bitmap2;
        AppMethodBeat.o(51602);
    }

    public final boolean hasBitmap() {
        return this.bitmap != null;
    }
}
