/*
 * Makes recolored and resized copies of bitmaps. tintBitmap keeps only the source's alpha channel,
 * paints it in one color onto a new ARGB_8888 bitmap and always recycles the source. scaleBitmap
 * resizes through a Matrix and can recycle the source when a different bitmap comes back. Both
 * return null for a null input, and every exit path calls AppMethodBeat.o with the same number
 * passed to AppMethodBeat.i.
 */
package com.baidu;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.inputmethodservice.InputMethodService;
import android.util.DisplayMetrics;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class BitmapUtil {

    public static final BitmapUtil INSTANCE;

    static {
        AppMethodBeat.i(141725);
        INSTANCE = new BitmapUtil();
        AppMethodBeat.o(141725);
    }

    public static final Bitmap tintBitmap(Bitmap bitmap, int color) {
        AppMethodBeat.i(141723);
        // dm stays null when ImeGlobal.imeService or its Resources is null, and is then passed to
        // createBitmap as it is.
        DisplayMetrics dm = null;
        if (bitmap == null) {
            AppMethodBeat.o(141723);
            return null;
        }
        InputMethodService service = ImeGlobal.imeService;
        if (service != null) {
            Resources resources = service.getResources();
            if (resources != null) {
                dm = resources.getDisplayMetrics();
            }
        }
        Bitmap b3 = Bitmap.createBitmap(dm, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b3);
        BlurManager.getInstance().notifyCanvas(canvas);
        Paint localPaint = new Paint();
        localPaint.setColor(color);
        // The paint color fills the extracted alpha mask, so each source pixel keeps its alpha but
        // takes this color.
        canvas.drawBitmap(bitmap.extractAlpha(), 0.0F, 0.0F, localPaint);
        // The source is recycled on every non-null call, so callers must not touch it afterwards.
        bitmap.recycle();
        AppMethodBeat.o(141723);
        return b3;
    }

    public final Bitmap scaleBitmap(Bitmap srcBitmap, float destWidth, float destHeight,
                                    boolean recycle) {
        AppMethodBeat.i(141724);
        if (srcBitmap == null) {
            AppMethodBeat.o(141724);
            return srcBitmap;
        }
        int bWidth = srcBitmap.getWidth();
        int bHeight = srcBitmap.getHeight();
        // A zero width or height returns the source unchanged instead of dividing by zero below.
        if (bWidth != 0 && bHeight != 0) {
            Matrix matrix = new Matrix();
            // Example: a 100x50 source with destination 200x200 gives scale factors 2.0 and 4.0.
            matrix.postScale(destWidth / bWidth, destHeight / bHeight);
            Bitmap tBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, bWidth, bHeight, matrix, true);
            // The isSameBitmap check stops the result from being recycled when createBitmap handed
            // back the source itself.
            if (recycle && (!Preconditions4.isSameBitmap(srcBitmap, tBitmap)) &&
                    (!srcBitmap.isRecycled())) {
                srcBitmap.recycle();
            }
            AppMethodBeat.o(141724);
            return tBitmap;
        }
        AppMethodBeat.o(141724);
        return srcBitmap;
    }
}
