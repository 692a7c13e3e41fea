/*
 * Turns a bitmap into a single-color mask by drawing its alpha channel, tinted with the default
 * candidate color, onto a new ARGB_8888 bitmap of the same size and density.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class BitmapUtils {
    public static Bitmap extractAlphaMask(Bitmap multiColorBitmap) {
        AppMethodBeat.i(119137);
        Paint paintAlpha = new TypefacePaint();
        paintAlpha.setColor(ColorResolver2.getDefaultCandidateColor());

        Bitmap maskBitmap = Bitmap.createBitmap(multiColorBitmap.getWidth(), multiColorBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        maskBitmap.setDensity(multiColorBitmap.getDensity());
        Canvas maskCanvas = new Canvas(maskBitmap);
        maskCanvas.drawBitmap(multiColorBitmap.extractAlpha(), 0, 0, paintAlpha);
        // The source bitmap is recycled, so callers must not use it after this call.
        multiColorBitmap.recycle();
        AppMethodBeat.o(119137);
        return maskBitmap;
    }

    public static boolean isEnabled() {
        return false;
    }
}
