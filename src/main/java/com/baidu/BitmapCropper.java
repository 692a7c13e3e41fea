/*
 * Copies one band of a bitmap onto a new ARGB_8888 bitmap of the same size, stretching the band to
 * fill it. Horizontally the band runs from ImeGlobal.candidateMarginStart to candidateMarginEnd.
 * Vertically it runs from the top down to the keyboard height above the bottom edge. Null comes
 * back for a null source, a source too small for the band, or any exception.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 图片裁剪
 */
public class BitmapCropper {

    /**
     * 裁剪图片的指定区域并缩放到原尺寸，失败时返回 null
     */
    public Bitmap cropBitmap(Bitmap bitmap) {
        AppMethodBeat.i(153534);
        Bitmap retBmp = null;
        try {
            int kbHeight = ImeGlobal.getKeyboardHeight();
            // Worked example: a 1080x2000 source, keyboard height 800 and margins 100..900 give a
            // source rect of (100,0,900,1200) stretched to (0,0,1080,2000). The width test
            // compares against the margin span, not the end margin. A source exactly as tall as
            // the keyboard is refused.
            if (bitmap != null && bitmap.getWidth() >= ImeGlobal.candidateMarginEnd - ImeGlobal.candidateMarginStart && bitmap.getHeight() > kbHeight) {
                Bitmap dest = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(dest);
                canvas.drawBitmap(bitmap, new Rect(ImeGlobal.candidateMarginStart, 0, ImeGlobal.candidateMarginEnd, bitmap.getHeight() - kbHeight), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
                retBmp = dest;
                AppMethodBeat.o(153534);
                return retBmp;
            }
            AppMethodBeat.o(153534);
            return retBmp;
        } catch (Exception e) {
            // Failures from createBitmap or drawing end here, so callers see null both for refused
            // input and for errors.
            AppMethodBeat.o(153534);
            return null;
        }
    }
}
