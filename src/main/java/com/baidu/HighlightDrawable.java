package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A render node that draws a border path (the keyboard's outline) as a highlight line. Its own
 * alpha (0 to 255) is applied over the paint's; with adapt enabled the line also follows the
 * effect's strength (0 to 1): adapt mode 0 fades the line with the strength, any other mode thins
 * it. Highlighted, the line gets a wider, fainter glow pass under it.
 */
public class HighlightDrawable extends RenderTree.DrawNode {
    private final boolean adaptEnable;
    private final int adaptMode;
    private final Path path = new Path();
    private int alpha = 255;
    private float strength = 1.0F;
    private boolean highlighted;

    public HighlightDrawable(Paint paint, boolean adaptEnable, int adaptMode) {
        super(paint);
        this.adaptEnable = adaptEnable;
        this.adaptMode = adaptMode;
    }

    /** Takes a copy of the path to draw, in the node's coordinates. */
    public void prepareNodes(Path source) {
        path.reset();
        if (source != null) {
            path.set(source);
        }
    }

    /** The node's own alpha, 0 to 255, applied over the paint's alpha. */
    public void setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
    }

    /** The effect's strength, 0 to 1; it counts only with adapt enabled. */
    public void setStrength(float strength) {
        this.strength = Math.max(0.0F, Math.min(1.0F, strength));
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (paint == null || path.isEmpty()) {
            return;
        }
        int paintAlpha = paint.getAlpha();
        float strokeWidth = paint.getStrokeWidth();
        float drawnAlpha = paintAlpha * (alpha / 255.0F);
        float drawnWidth = strokeWidth;
        if (adaptEnable) {
            if (adaptMode == 0) {
                drawnAlpha *= strength;
            } else {
                drawnWidth *= strength;
            }
        }
        if (highlighted) {
            paint.setAlpha(Math.round(drawnAlpha / 2.0F));
            paint.setStrokeWidth(drawnWidth * 2.0F);
            canvas.drawPath(path, paint);
        }
        paint.setAlpha(Math.round(drawnAlpha));
        paint.setStrokeWidth(drawnWidth);
        canvas.drawPath(path, paint);
        // The paint is shared with the effect, so it is left as it was found.
        paint.setAlpha(paintAlpha);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public String getNodeType() {
        return "HighlightDrawable";
    }
}
