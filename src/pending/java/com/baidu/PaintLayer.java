package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Drawing callbacks for one layer. Each method paints onto the given Canvas using the caller's
 * Paint, and the index and KeyItem2 arguments pick what is drawn.
 */
public interface PaintLayer {
    void drawBackground(Canvas canvas, Paint paint);

    void drawItem(Canvas canvas, Paint paint, int i);

    void drawCell(Canvas canvas, Paint paint, int i, int rowIndex, KeyItem2 key, KeyItem2 cell);

    void setListener(DrawCallbacks.Listener listener);

    boolean isEmpty2();

    boolean isAvailable2(int i, KeyItem2 key);

    void drawOverlay(Canvas canvas, Paint paint);

    void drawHighlight(Canvas canvas, Paint paint, int key);

    void drawCellHighlight(Canvas canvas, Paint paint, int rowIndex, int columnIndex, KeyItem2 leftItem, KeyItem2 rightItem);

    void drawSelection(Canvas canvas, Paint paint, int index);

    void drawLabel(Canvas canvas, Paint paint, int index);

    /** Paints under the keymap's background layer, before it is drawn. */
    void onDrawUnder(Canvas canvas, Paint paint);

    /** Paints over the keymap's background layer, after it is drawn and before the keys. */
    void onDrawOver(Canvas canvas, Paint paint);
}
