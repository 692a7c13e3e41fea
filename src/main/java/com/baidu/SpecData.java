package com.baidu;

import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The spec section of a keymap: a row or column of equal items (size, count, orientation) placed
 * at an origin with padding around it; drawn as one nine-patch background.
 */
public class SpecData extends IniSection {
    /** 0: items laid out from the origin; other modes are placed by the skin. */
    public int layoutMode;
    /** 0: the items form a column; otherwise a row. */
    public int orientation;
    public int itemCount;
    /** Width and height of one item. */
    public int[] itemSize = new int[2];
    /** Left and top of the first item. */
    public int[] origin = new int[2];
    /** Padding left, top, right, bottom around the items. */
    public int[] padding = new int[4];
    /** The scaled area that the items and their padding take. */
    public final Rect frame = new Rect();

    /** Scales the spec and moves it by the offset, updating {@link #frame}. */
    public void layout(float scaleX, float scaleY, int offsetX, int offsetY) {
        origin[0] = Math.round(origin[0] * scaleX) + offsetX;
        origin[1] = Math.round(origin[1] * scaleY) + offsetY;
        itemSize[0] = Math.round(itemSize[0] * scaleX);
        itemSize[1] = Math.round(itemSize[1] * scaleY);
        padding[0] = Math.round(padding[0] * scaleX);
        padding[2] = Math.round(padding[2] * scaleX);
        padding[1] = Math.round(padding[1] * scaleY);
        padding[3] = Math.round(padding[3] * scaleY);
        int w = itemSize[0];
        int h = itemSize[1];
        if (orientation == 0) {
            h *= itemCount;
        } else {
            w *= itemCount;
        }
        frame.set(origin[0] - padding[0], origin[1] - padding[1], origin[0] + w + padding[2], origin[1] + h + padding[3]);
    }

    /** Draws the background patch over the spec's frame. */
    public void draw(CustomTheme theme, byte mode, Canvas canvas, Paint paint, NinePatch patch) {
        if (patch != null && !frame.isEmpty()) {
            patch.draw(canvas, frame, paint);
        }
    }

    @Override
    public void clear() {
        super.clear();
        itemCount = 0;
        frame.setEmpty();
    }
}
