/*
 * Composes share images by drawing a template bitmap and up to two overlay bitmaps onto a new
 * ARGB_8888 bitmap. Each compose method picks the target rects, either fixed pixel rects or ones
 * built from ShareResultRectInfo, and hands them to composeImage. composeImage sizes the output to
 * the template rect and scales each bitmap into its rect. It returns null when the template or its
 * rect is missing, or when drawing throws.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.network.bean.ShareResultRectInfo;

public class ShareImageComposer {
    /**
     * The footer is scaled into the 250x250 preview rect near the bottom left of a 1080x1920
     * poster; no header is drawn.
     */
    public static Bitmap composeFull(Bitmap template, Bitmap footer) {
        AppMethodBeat.i(139369);
        Bitmap composeImage = composeImage(template, null, footer, getFullRect(), null, getPreviewRect());
        AppMethodBeat.o(139369);
        return composeImage;
    }

    /**
     * The template fills 1080x1134, the header is drawn over the top 1080x834, and the footer goes
     * into the 224x224 rect at 824,872.
     */
    public static Bitmap composeDefault(Bitmap template, Bitmap header, Bitmap footer) {
        AppMethodBeat.i(139371);
        Bitmap composeImage = composeImage(template, header, footer, getHeaderRect(), getBottomRect(), getQrRect());
        AppMethodBeat.o(139371);
        return composeImage;
    }

    /**
     * The body takes the header slot, over the top 1080x834 of a 1080x1080 canvas; no footer is
     * drawn.
     */
    public static Bitmap composeSquare(Bitmap template, Bitmap body) {
        AppMethodBeat.i(139370);
        Bitmap composeImage = composeImage(template, body, null, getSquareRect(), getBottomRect(), null);
        AppMethodBeat.o(139370);
        return composeImage;
    }

    /**
     * All rects come from info: the template spans templateWidth by templateHeight from the
     * origin, the preview rect takes the header and the qrcode rect takes the footer. For example
     * previewOffsetX 90 and previewWidth 250 give left 90 and right 340. A zero or negative width
     * or height drops that overlay, and a null info gives a null template rect, so the result is
     * null.
     */
    public static Bitmap composeWithInfo(Bitmap template, Bitmap header, Bitmap footer, ShareResultRectInfo info) {
        Rect r1;
        Rect r2;
        AppMethodBeat.i(139373);
        Rect r4 = null;
        if (info != null) {
            Rect r5 = new Rect(0, 0, info.templateWidth, info.templateHeight);
            if (info.previewWidth <= 0 || info.previewHeight <= 0) {
                r2 = null;
            } else {
                r2 = new Rect(info.previewOffsetX, info.previewOffsetY, info.previewOffsetX + info.previewWidth, info.previewOffsetY + info.previewHeight);
            }
            if (!(info.qrcodeWidth <= 0 || info.qrcodeHeight <= 0)) {
                r4 = new Rect(info.qrcodeOffsetX, info.qrcodeOffsetY, info.qrcodeOffsetX + info.qrcodeWidth, info.qrcodeOffsetY + info.qrcodeHeight);
            }
            // Moves the locals into the template, header and footer slots used by the call below.
            Rect r6 = r5;
            r1 = r4;
            r4 = r2;
            r2 = r6;
        } else {
            r2 = null;
            r1 = null;
        }
        Bitmap composeImage = composeImage(template, header, footer, r2, r4, r1);
        AppMethodBeat.o(139373);
        return composeImage;
    }

    public static Bitmap composeImage(Bitmap template, Bitmap header, Bitmap footer, Rect templateRect, Rect headerRect, Rect footerRect) {
        AppMethodBeat.i(139375);
        if (template == null || templateRect == null) {
            AppMethodBeat.o(139375);
            return null;
        }
        try {
            // The poster always matches the template rect, so overlays outside it are clipped; a
            // zero size makes createBitmap throw, and the catch turns that into null.
            Bitmap poster = Bitmap.createBitmap(templateRect.width(), templateRect.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(poster);
            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            paint.setAntiAlias(true);
            paint.setDither(true);
            // A null source rect draws the whole template, scaled to the destination.
            canvas.drawBitmap(template, null, templateRect, paint);
            // The header is drawn before the footer, so the footer ends up on top where they
            // overlap.
            if (!(header == null || headerRect == null)) {
                drawImage(canvas, header, headerRect, false, paint);
            }
            if (!(footer == null || footerRect == null)) {
                drawImage(canvas, footer, footerRect, false, paint);
            }
            AppMethodBeat.o(139375);
            return poster;
        } catch (Exception e) {
            AppMethodBeat.o(139375);
            return null;
        }
    }

    public static void drawImage(Canvas canvas, Bitmap src, Rect dst, boolean border, Paint paint) {
        AppMethodBeat.i(139386);
        // With border, a white rect 10 px larger on each side is drawn first; the fill style and
        // color stay set on the shared paint for later draws.
        if (border) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(-1);
            canvas.drawRect(new Rect(dst.left - 10, dst.top - 10, dst.right + 10, dst.bottom + 10), paint);
        }
        canvas.drawBitmap(src, null, dst, paint);
        AppMethodBeat.o(139386);
    }

    /**
     * Each getter returns a new Rect, so callers may change it freely.
     */
    public static Rect getQrRect() {
        AppMethodBeat.i(139377);
        Rect mQrRect = new Rect(824, 872, 1048, 1096);
        AppMethodBeat.o(139377);
        return mQrRect;
    }

    public static Rect getHeaderRect() {
        AppMethodBeat.i(139381);
        Rect mHeaderRect = new Rect(0, 0, 1080, 1134);
        AppMethodBeat.o(139381);
        return mHeaderRect;
    }

    public static Rect getBottomRect() {
        AppMethodBeat.i(139379);
        Rect mBottomRect = new Rect(0, 0, 1080, 834);
        AppMethodBeat.o(139379);
        return mBottomRect;
    }

    public static Rect getSquareRect() {
        AppMethodBeat.i(139382);
        Rect mSquareRect = new Rect(0, 0, 1080, 1080);
        AppMethodBeat.o(139382);
        return mSquareRect;
    }

    public static Rect getFullRect() {
        AppMethodBeat.i(139383);
        Rect mFullRect = new Rect(0, 0, 1080, 1920);
        AppMethodBeat.o(139383);
        return mFullRect;
    }

    public static Rect getPreviewRect() {
        AppMethodBeat.i(139384);
        Rect mPreviewRect = new Rect(90, 1598, 340, 1848);
        AppMethodBeat.o(139384);
        return mPreviewRect;
    }
}
