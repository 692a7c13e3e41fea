/*
 * Sets mirroring on a drawable and recurses through LayerDrawable layers. Only MirrorableDrawable
 * instances are changed; other types and null return false.
 */
package com.baidu;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DrawableUtils2 {
    public static boolean setAutoMirrored(Drawable drawable, boolean mirrored) {
        AppMethodBeat.i(51796);
        if (drawable == null) {
            AppMethodBeat.o(51796);
            return false;
        } else if (drawable instanceof MirrorableDrawable) {
            ((MirrorableDrawable) drawable).setMirrored(mirrored);
            AppMethodBeat.o(51796);
            return true;
        } else if (!(drawable instanceof LayerDrawable)) {
            AppMethodBeat.o(51796);
            return false;
        } else {
            // The result comes from the last layer only. With layers [mirrorable, plain], the
            // first is mirrored but false is returned. A LayerDrawable with no layers gives false.
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            boolean z = false;
            for (int i = 0; i < numberOfLayers; i++) {
                z = setAutoMirrored(layerDrawable.getDrawable(i), mirrored);
            }
            AppMethodBeat.o(51796);
            return z;
        }
    }
}
