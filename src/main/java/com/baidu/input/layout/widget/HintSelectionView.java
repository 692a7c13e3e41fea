package com.baidu.input.layout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a gallery: one per page, the selected page's dot drawn with the selected
 * hint and the others with the unselected one, centred with a fixed gap between the dots.
 */
public class HintSelectionView extends View {
    private Drawable selectedHint;
    private Drawable unselectedHint;
    private final Rect selectedBounds = new Rect();
    private final Rect unselectedBounds = new Rect();
    private int gap;
    private int count;
    private int selection;

    public HintSelectionView(Context context) {
        super(context);
    }

    public HintSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The dots' drawables, their sizes (the rects' width and height) and the gap between dots. */
    public void setHint(Drawable selected, Drawable unselected, Rect selectedSize, Rect unselectedSize, int gap) {
        this.selectedHint = selected;
        this.unselectedHint = unselected;
        this.selectedBounds.set(0, 0, selectedSize.width(), selectedSize.height());
        this.unselectedBounds.set(0, 0, unselectedSize.width(), unselectedSize.height());
        this.gap = gap;
        invalidate();
    }

    /** The number of pages (dots). */
    public void setCount(int count) {
        this.count = Math.max(0, count);
        if (selection >= this.count) {
            selection = 0;
        }
        invalidate();
    }

    /** The selected page. */
    public void setSelection(int index) {
        if (index >= 0 && index < count) {
            selection = index;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0 || selectedHint == null || unselectedHint == null) {
            return;
        }
        int total = 0;
        for (int i = 0; i < count; i++) {
            total += (i == selection ? selectedBounds : unselectedBounds).width();
        }
        total += gap * (count - 1);
        int x = (getWidth() - total) / 2;
        int centerY = getHeight() / 2;
        for (int i = 0; i < count; i++) {
            Rect size = i == selection ? selectedBounds : unselectedBounds;
            Drawable dot = i == selection ? selectedHint : unselectedHint;
            dot.setBounds(x, centerY - size.height() / 2, x + size.width(), centerY + size.height() / 2 + size.height() % 2);
            dot.draw(canvas);
            x += size.width() + gap;
        }
    }
}
