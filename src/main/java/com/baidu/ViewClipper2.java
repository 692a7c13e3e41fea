package com.baidu;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Clips a view's drawing to a rectangle, optionally rotated, and invalidates only the region that
 * changed.
 */
public class ViewClipper2 implements ViewClipper {
    /**
     * Shared by all instances. Its rotation is reset with setRotate before each use in clipView.
     */
    public static final Matrix ROTATE_MATRIX;

    public final View view;
    public final RectF clipRect = new RectF();
    public final RectF rotatedRect = new RectF();
    public final RectF previousRect = new RectF();
    public boolean clipped;
    public float rotation;

    static {
        AppMethodBeat.i(117557);
        ROTATE_MATRIX = new Matrix();
        AppMethodBeat.o(117557);
    }

    public ViewClipper2(View view) {
        AppMethodBeat.i(117520);
        this.view = view;
        AppMethodBeat.o(117520);
    }

    /**
     * Pairs with saveCanvas. Both act only while a clip is set.
     */
    public void restoreCanvas(Canvas canvas) {
        AppMethodBeat.i(117555);
        if (clipped) {
            canvas.restore();
        }
        AppMethodBeat.o(117555);
    }

    public void saveCanvas(Canvas canvas) {
        AppMethodBeat.i(117549);
        if (clipped) {
            canvas.save();
            if (FloatUtils.approxEquals(rotation, 0)) {
                canvas.clipRect(clipRect);
            } else {
                // Rotate the canvas so when we clip it is clipped in the correct
                // orientation
                canvas.rotate(rotation, clipRect.centerX(), clipRect.centerY());
                canvas.clipRect(clipRect);
                // Rotate the canvas back so our drawing operations aren't
                // rotated
                canvas.rotate(-rotation, clipRect.centerX(), clipRect.centerY());
            }
        }
        AppMethodBeat.o(117549);
    }

    /**
     * Clips the view with the given rect and rotation.
     *
     * @param rect The rect to clip the view to, in canvas coordinates
     * @param rotation the rotation to rotate the canvas by before clipping, in degrees.
     */
    @Override
    public void clipView(RectF rect, float rotation) {
        AppMethodBeat.i(117538);
        if (rect == null) {
            // Removing the clip redraws the whole view, and only if a clip was set.
            if (clipped) {
                clipped = false;
                view.invalidate();
            }
        } else {
            // The previous clip region is invalidated together with the new one
            if (clipped) {
                // rotatedRect still holds the bounds of the previous clip at this point.
                previousRect.set(rotatedRect);
            } else {
                // If this is the first clip, set the previous rect to the
                // entire view so the whole view is invalidated now.
                previousRect.set(0, 0, view.getWidth(), view.getHeight());
            }
            clipped = true;
            clipRect.set(rect);
            this.rotation = rotation;

            // Incorporate rotation into calculation for invalidation
            rotatedRect.set(clipRect);
            // mapRect yields the axis-aligned bounds of the rotated rect, so every rotated corner
            // is invalidated. A 10x10 rect turned 45 degrees has bounds about 14.1 wide.
            if (!FloatUtils.approxEquals(rotation, 0)) {
                ROTATE_MATRIX.setRotate(rotation, clipRect.centerX(), clipRect.centerY());
                ROTATE_MATRIX.mapRect(rotatedRect);
            }

            // Go one pixel outside of the clip rect
            int left = (int) Math.min(rotatedRect.left, previousRect.left);
            int top = (int) Math.min(rotatedRect.top, previousRect.top);
            // The invalidated area is the union of the old and new regions. Casting truncates, so
            // 1 is added to right and bottom: a right edge of 10.5 becomes 11.
            int right = 1 + (int) Math.max(rotatedRect.right, previousRect.right);
            int bottom = 1 + (int) Math.max(rotatedRect.bottom, previousRect.bottom);

            view.invalidate(left, top, right, bottom);
        }
        AppMethodBeat.o(117538);
    }

}
