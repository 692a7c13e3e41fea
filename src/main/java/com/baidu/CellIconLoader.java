package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * Makes the picture of a 2x2 cell of the emoticon grid (CellRow.EmoticonTextView): such a cell
 * holds a text picture of several lines, which the cell does not lay out as text but draws as a
 * bitmap, centred in its padded area. The lines are drawn in the cell's text colour, as large as
 * lets all of them fit the content size, with {@link CanvasViewUtilsKt#drawMultilineText}.
 * <p>
 * The bitmap is drawn at once on the calling thread (the cell binds its item on the UI thread)
 * and handed to the callback, which gets null when there is nothing to draw.
 */
public final class CellIconLoader {

    /** Receives the drawn picture of a cell. */
    public interface Callback {
        void onLoaded(Bitmap bitmap);
    }

    private CellIconLoader() {
    }

    /**
     * Draws the text of {@code item} into a {@code width} x {@code height} bitmap in
     * {@code textColor} and passes it to {@code callback}; null for an empty text or size.
     */
    public static void load(ARCellItem item, int textColor, int width, int height, Callback callback) {
        Bitmap bitmap = draw(item == null ? null : item.getText(), textColor, width, height);
        if (callback != null) {
            callback.onLoaded(bitmap);
        }
    }

    private static Bitmap draw(String text, int textColor, int width, int height) {
        if (TextUtils.isEmpty(text) || width <= 0 || height <= 0) {
            return null;
        }
        String[] lines = text.split("\n", -1);
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTypeface(TypefaceHolder.getTypeface());
        // Start from an even share of the height per line, then shrink until the lines fit both
        // the height (line height from the font metrics) and the widest line the width.
        float size = (float) height / lines.length;
        paint.setTextSize(size);
        float totalHeight = CanvasViewUtilsKt.lineHeight(paint) * lines.length;
        if (totalHeight > height) {
            size = size * height / totalHeight;
            paint.setTextSize(size);
        }
        float widest = 0;
        for (String line : lines) {
            widest = Math.max(widest, paint.measureText(line));
        }
        if (widest > width) {
            paint.setTextSize(size * width / widest);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        CanvasViewUtilsKt.drawMultilineText(canvas, text, new Rect(0, 0, width, height), paint);
        return bitmap;
    }
}
