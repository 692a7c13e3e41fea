package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws the skin's overlay around the candidate hint and list: it lets the owner draw its
 * items into the rect the skin gives, follows the owner's rect changes, and hides the hint when
 * asked (after the skin's effect, if any).
 */
public class SkinHelper {

    /** The owner's drawing and hint handling, called by the helper. */
    public interface Callback {
        void drawListItems(Canvas canvas, Paint paint, Rect rect);

        void drawHintText(Canvas canvas, Paint paint, Rect rect);

        void dismissHint();

        void clearHintText();
    }

    private final KeyStyleData styleData;
    private final Callback callback;
    private final Paint paint;
    private final Rect rect = new Rect();
    private boolean listMode;
    private boolean visible;

    private SkinHelper(KeyStyleData styleData, Callback callback, Paint paint) {
        this.styleData = styleData;
        this.callback = callback;
        this.paint = paint;
    }

    /** A helper for the skin's key states, drawing through the callback with the given paint. */
    public static SkinHelper create(KeyStyleData styleData, Callback callback, Paint paint) {
        return new SkinHelper(styleData, callback, paint);
    }

    /** Draws the hint into the skin's rect; false when there is nothing to draw. */
    public boolean drawHintOverlay(Canvas canvas) {
        if (rect.isEmpty() || listMode) {
            return false;
        }
        callback.drawHintText(canvas, paint, rect);
        return true;
    }

    /** Draws the list into the skin's rect; false when there is nothing to draw. */
    public boolean drawListOverlay(Canvas canvas) {
        if (rect.isEmpty() || !listMode) {
            return false;
        }
        callback.drawListItems(canvas, paint, rect);
        return true;
    }

    public void onRectChanged(Rect changed, boolean listMode) {
        this.rect.set(changed);
        this.listMode = listMode;
    }

    /** The drawn rect changed from {@code original}; the helper follows the new one. */
    public void onRectChanged(Rect changed, Rect original, boolean listMode) {
        onRectChanged(changed, listMode);
    }

    /** A skin effect ran; with no typing flow going on, the hint text is cleared. */
    public void onEffect(byte effectId, boolean listMode, boolean hasTypingFlow) {
        this.listMode = listMode;
        if (!hasTypingFlow && !listMode) {
            callback.clearHintText();
        }
    }

    public void onVisible() {
        visible = true;
    }

    /** The hint is to be hidden: it is dismissed. */
    public void onHidden() {
        visible = false;
        callback.dismissHint();
    }
}
