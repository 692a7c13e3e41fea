package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.baidu.input.ime.cloudinput.CloudOutputService;

/**
 * Measures and draws the text of a cloud candidate: the cloud result's word, cut with an ellipsis
 * to the width of the slot it is drawn in.
 */
public final class CloudTextMeasurer {
    private CloudTextMeasurer() {
    }

    /** Width of the cloud word with {@code paint}, at most the width of {@code bounds}. */
    public static int measure(CloudOutputService service, Paint paint, Rect bounds) {
        if (service == null || TextUtils.isEmpty(service.word) || paint == null) {
            return 0;
        }
        int width = (int) Math.ceil(paint.measureText(service.word));
        return bounds != null && bounds.width() > 0 ? Math.min(width, bounds.width()) : width;
    }

    /**
     * Draws the cloud word from {@code x} on {@code baseline} in {@code color}, clipped to
     * {@code clip}; {@code active} (the pressed or selected candidate) draws it bold.
     */
    public static void drawCloudText(Canvas canvas, CloudOutputService service, float x, float baseline,
                                     Rect clip, Paint paint, boolean active, int color) {
        draw(canvas, service, x, baseline, clip, paint, active, color);
    }

    /** Same as {@link #drawCloudText}: the word from {@code x} on {@code y}, cut to {@code clip}. */
    public static void draw(Canvas canvas, CloudOutputService service, float x, float y,
                            Rect clip, Paint paint, boolean active, int color) {
        if (canvas == null || service == null || paint == null || TextUtils.isEmpty(service.word)) {
            return;
        }
        String text = service.word;
        if (clip != null && clip.width() > 0) {
            float room = clip.right - x;
            if (room <= 0) {
                return;
            }
            text = fit(text, paint, room);
        }
        int oldColor = paint.getColor();
        boolean oldBold = paint.isFakeBoldText();
        paint.setColor(color);
        paint.setFakeBoldText(active);
        canvas.save();
        if (clip != null) {
            canvas.clipRect(clip);
        }
        canvas.drawText(text, x, y, paint);
        canvas.restore();
        paint.setColor(oldColor);
        paint.setFakeBoldText(oldBold);
    }

    /** The text, or its longest head followed by "…" that fits in {@code width}. */
    private static String fit(String text, Paint paint, float width) {
        if (paint.measureText(text) <= width) {
            return text;
        }
        String ellipsis = "\u2026";
        int count = paint.breakText(text, true, Math.max(0f, width - paint.measureText(ellipsis)), null);
        return count <= 0 ? ellipsis : text.substring(0, count) + ellipsis;
    }
}
