package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Drawing hooks of a keymap view, called by the keymap's drawer (DrawCallbacks) and by
 * DeviceLevel.drawPanel while a keymap is painted. Each method paints onto the given Canvas with
 * the caller's Paint; offset is the horizontal shift of the panel being drawn.
 */
public interface PaintLayer {
    /** Before anything is drawn: the layer may save the canvas and clip it. */
    void onBeginDraw(Canvas canvas, Paint paint, int offset);

    /** After the keys: the layer restores what onBeginDraw saved. */
    void onEndDraw(Canvas canvas, Paint paint, int offset);

    /** Paints the panel's background parts (candidate bar, overlays) before the keys. */
    void onDrawBackground(Canvas canvas, Paint paint, int offset);

    /** Paints over the keys, before onEndDraw. */
    void onDrawForeground(Canvas canvas, Paint paint, int offset);

    /** Before one key (drawKey, in the cell of anchorKey) is drawn. */
    void onBeforeDrawKey(Canvas canvas, Paint paint, int offsetY, int cellIndex, KeyItem2 anchorKey, KeyItem2 drawKey);

    /** After one key is drawn; undoes what onBeforeDrawKey changed on the paint. */
    void onAfterDrawKey(Canvas canvas, Paint paint, int offsetY, int cellIndex, KeyItem2 anchorKey, KeyItem2 drawKey);

    /** Fills the parameters of the next draw (paint, offset, pressed keys, weights, flags). */
    void onFillDrawParams(DrawCallbacks.Listener params);

    /** Whether the key at this index shows a state (it is drawn with its state facade). */
    boolean isStatusKey(int index, KeyItem2 key);

    /** The keys are about to be laid out. */
    void onLayoutStart();

    /** The keys have been laid out. */
    void onLayoutEnd();

    /** Paints the top overlay, after the whole keymap. */
    void onDrawOverlay(Canvas canvas);

    /** Paints under the keymap's background layer, before it is drawn. */
    void onDrawUnder(Canvas canvas, Paint paint);

    /** Paints over the keymap's background layer, after it is drawn and before the keys. */
    void onDrawOver(Canvas canvas, Paint paint);
}
