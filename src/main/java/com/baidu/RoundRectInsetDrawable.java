/*
 * Wraps another drawable, sizes it from the host view, and draws it clipped to a rounded
 * rectangle. Changes to the corners, hidden sides, stroke width, insets or bounds all go through
 * updateBounds. updateBounds reads the view size from the callback, so it does nothing until a
 * View is the callback. StrokeInsets turns each hidden side into a negative inset of the stroke
 * width, which pushes that edge outward. At draw time, getGravity and extendMode decide where the
 * clip rectangle sits inside those bounds.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Locale;

public class RoundRectInsetDrawable extends InsetDrawable {
    /**
     * Eight radii as x/y pairs for the top-left, top-right, bottom-right and bottom-left corners,
     * the layout Path.addRoundRect expects.
     */
    public float[] cornerRadii;
    /**
     * Reused for the clip and rebuilt on every draw.
     */
    public Path clipPath;
    /**
     * Margins taken off each side of the view rectangle before the stroke insets are applied.
     */
    public Rect insets;
    // Bit 1 extends the drawn area horizontally over hidden stroke sides, bit 2 vertically.
    public int extendMode;
    public StrokeInsets stroke;

    public RoundRectInsetDrawable(Drawable d) {
        this(d, 0);

    }

    public RoundRectInsetDrawable(Drawable d, int inset) {
        this(d, inset, inset, inset, inset);
    }

    /**
     * Both extend bits start set, and the stroke starts at width 0 with no side hidden, so every
     * stroke inset is 0 until configured.
     */
    public RoundRectInsetDrawable(Drawable d, int insetLeft, int insetTop, int insetRight, int insetBottom) {
        super(d, insetLeft, insetTop, insetRight, insetBottom);
        AppMethodBeat.i(112565);
        extendMode = 3;
        stroke = new StrokeInsets();
        insets = new Rect();
        cornerRadii = new float[8];
        clipPath = new Path();
        AppMethodBeat.o(112565);
    }

    public void setCornerRadius(float radius) {
        AppMethodBeat.i(112594);
        cornerRadii[0] = radius;
        cornerRadii[1] = radius;
        cornerRadii[2] = radius;
        cornerRadii[3] = radius;
        cornerRadii[4] = radius;
        cornerRadii[5] = radius;
        cornerRadii[6] = radius;
        cornerRadii[7] = radius;
        updateBounds();
        invalidateSelf();
        AppMethodBeat.o(112594);
    }

    public float[] getCornerRadii() {
        return cornerRadii;
    }

    public void setHiddenSides(boolean hideLeft, boolean hideTop, boolean hideRight, boolean hideBottom) {
        AppMethodBeat.i(112583);
        stroke.setHidden(hideLeft, hideTop, hideRight, hideBottom);
        updateBounds();
        invalidateSelf();
        AppMethodBeat.o(112583);
    }

    public void setStrokeWidth(int strokeWidth) {
        AppMethodBeat.i(112585);
        this.stroke.setStrokeWidth(strokeWidth);
        updateBounds();
        invalidateSelf();
        AppMethodBeat.o(112585);
    }

    /**
     * Copies the values into the owned rect, so later changes to the argument have no effect.
     */
    public void setInsets(Rect insets) {
        AppMethodBeat.i(112567);
        this.insets.set(insets);
        updateBounds();
        AppMethodBeat.o(112567);
    }

    /**
     * View size in its own coordinates with origin 0,0; null when the callback isn't a View.
     */
    public Rect getViewBounds() {
        AppMethodBeat.i(112597);
        Callback callback = getCallback();
        if (callback instanceof View) {
            View view = (View) callback;
            Rect rect = new Rect(0, 0, view.getRight() - view.getLeft(), view.getBottom() - view.getTop());
            AppMethodBeat.o(112597);
            return rect;
        }
        AppMethodBeat.o(112597);
        return null;
    }

    /**
     * Shrinks the view rectangle by the insets, then applies the stroke insets, which are negative
     * for hidden sides and so move those edges outward. Example: a 100x50 view with no insets,
     * stroke width 4 and the left side hidden gives bounds (-4, 0, 100, 50).
     */
    public final void updateBounds() {
        AppMethodBeat.i(112577);
        Rect bounds = getViewBounds();
        if (bounds == null) {
            AppMethodBeat.o(112577);
            return;
        }
        bounds.left += this.insets.left;
        bounds.top += this.insets.top;
        bounds.right -= this.insets.right;
        bounds.bottom -= this.insets.bottom;

        bounds.left += this.stroke.getLeftInset();
        bounds.top += this.stroke.getTopInset();
        bounds.right -= this.stroke.getRightInset();
        bounds.bottom -= this.stroke.getBottomInset();

        // setBounds re-enters onBoundsChange only when the rectangle differs, so the nested
        // updateBounds yields the same rect and stops.
        setBounds(bounds);
        invalidateSelf();
        AppMethodBeat.o(112577);
    }

    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(112651);
        // The field is public and may have been cleared from outside, so it is recreated here.
        if (this.clipPath == null) {
            this.clipPath = new Path();
        }
        Drawable drawable = getDrawable();
        Rect outRect = new Rect();

        Rect bounds = getBounds();
        int w = bounds.width();
        // The added stroke insets are negative for hidden sides, so with the bit set the width
        // shrinks by the hidden stroke: bounds (-4, 0, 100, 50) give w = 104 - 4 = 100.
        if ((this.extendMode & 1) != 0) {
            w += this.stroke.getLeftInset() + this.stroke.getRightInset();
        }

        int h = bounds.height();
        if ((this.extendMode & 2) != 0) {
            h += this.stroke.getTopInset() + this.stroke.getBottomInset();
        }

        // With only the left side hidden, the gravity is RIGHT with FILL_VERTICAL. The 100-wide
        // rect is then right-aligned in the 104-wide bounds, giving (0, 0, 100, 50), which clips
        // away the 4 px past the view's left edge. A FILL axis ignores w or h and takes the whole
        // bounds.
        Gravity.apply(getGravity(), w, h, bounds, outRect, getLayoutDirection());

        // Returns before save, so no restore is owed when the area is empty.
        if (outRect.width() <= 0 || outRect.height() <= 0) {
            AppMethodBeat.o(112651);
            return;
        }
        canvas.save();

        RectF drawDst = new RectF(outRect);
        this.clipPath.reset();
        this.clipPath.addRoundRect(drawDst, this.cornerRadii, Path.Direction.CW);
        canvas.clipPath(this.clipPath);

        // Kept inside save/restore so the rounded clip doesn't affect later drawing on the same
        // canvas.
        drawable.draw(canvas);
        canvas.restore();
        AppMethodBeat.o(112651);
    }

    @Override
    public int getIntrinsicHeight() {
        AppMethodBeat.i(112634);
        int intrinsicHeight = getDrawable().getIntrinsicHeight();
        AppMethodBeat.o(112634);
        return intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        AppMethodBeat.i(112632);
        int intrinsicWidth = getDrawable().getIntrinsicWidth();
        AppMethodBeat.o(112632);
        return intrinsicWidth;
    }

    /**
     * Taken from the default locale, not from a host view; draw passes it to Gravity.apply.
     */
    @Override
    public int getLayoutDirection() {
        AppMethodBeat.i(112656);
        int layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        AppMethodBeat.o(112656);
        return layoutDirection;
    }

    /**
     * -2 and -3 are PixelFormat.TRANSPARENT and PixelFormat.TRANSLUCENT. A transparent child stays
     * transparent; the middle branch reports the child's own opacity, and otherwise the result is
     * translucent.
     */
    @Override
    public int getOpacity() {
        AppMethodBeat.i(112625);
        Drawable d = getDrawable();
        if (d.getOpacity() == -2) {
            AppMethodBeat.o(112625);
            return -2;
        } else if (this.stroke.equals(new Rect(0, 0, 0, 0))) {
            int opacity = d.getOpacity();
            AppMethodBeat.o(112625);
            return opacity;
        } else {
            AppMethodBeat.o(112625);
            return -3;
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        AppMethodBeat.i(112628);
        updateBounds();
        if (getDrawable() != null) {
            getDrawable().setBounds(bounds);
        }
        AppMethodBeat.o(112628);
    }

    /**
     * Maps hidden sides to Android gravity constants. Horizontally, neither side hidden gives
     * FILL_HORIZONTAL (7), both give CENTER_HORIZONTAL (1), left only gives RIGHT (5) and right
     * only stays LEFT (3). Vertically, the same pattern gives FILL_VERTICAL (112), CENTER_VERTICAL
     * (16), BOTTOM (80) or TOP (48). The shrunken draw rect therefore hugs the visible edge.
     */
    public int getGravity() {
        int horizontal = 3;
        AppMethodBeat.i(112618);
        if (StrokeInsets.isLeftHidden(this.stroke) || StrokeInsets.isRightHidden(this.stroke)) {
            if (StrokeInsets.isLeftHidden(this.stroke) && StrokeInsets.isRightHidden(this.stroke)) {
                horizontal = 1;
            } else if (StrokeInsets.isLeftHidden(this.stroke) && !StrokeInsets.isRightHidden(this.stroke)) {
                horizontal = 5;
            }
        } else {
            horizontal = 7;
        }

        int vertical = 48;
        if (StrokeInsets.isTopHidden(this.stroke) || StrokeInsets.isBottomHidden(this.stroke)) {
            if (StrokeInsets.isTopHidden(this.stroke) && StrokeInsets.isBottomHidden(this.stroke)) {
                vertical = 16;
            } else if (StrokeInsets.isTopHidden(this.stroke) && !StrokeInsets.isBottomHidden(this.stroke)) {
                vertical = 80;
            }
        } else {
            vertical = 112;
        }
        // The horizontal and vertical constants use separate bits, so OR combines them; with only
        // the top hidden, the result is 7 | 80.
        int result = horizontal | vertical;
        AppMethodBeat.o(112618);
        return result;
    }

    /**
     * Only invalidates, because updateBounds doesn't read this mode and draw does.
     */
    public void setExtendMode(int extendMode) {
        AppMethodBeat.i(112604);
        this.extendMode = extendMode;
        invalidateSelf();
        AppMethodBeat.o(112604);
    }

    /**
     * A hidden side yields minus the stroke width and a shown side yields 0, so subtracting these
     * values widens the area on hidden sides.
     */
    public static class StrokeInsets {
        public int strokeWidth;
        public boolean hideBottom;
        public boolean hideLeft;
        public boolean hideRight;
        public boolean hideTop;

        public static boolean isBottomHidden(StrokeInsets stroke) {
            return stroke.hideBottom;
        }

        public static boolean isLeftHidden(StrokeInsets stroke) {
            return stroke.hideLeft;
        }

        public static boolean isRightHidden(StrokeInsets stroke) {
            return stroke.hideRight;
        }

        public static boolean isTopHidden(StrokeInsets stroke) {
            return stroke.hideTop;
        }

        @Override
        public String toString() {
            AppMethodBeat.i(112685);
            String str = "StrokeRect{strokeWidth=" + this.strokeWidth + ", hideLeft=" + this.hideLeft + ", hideTop=" + this.hideTop + ", hideRight=" + this.hideRight + ", hideBottom=" + this.hideBottom + ",\n left=" + getLeftInset() + ", top=" + getTopInset() + ", right=" + getRightInset() + ", bottom=" + getBottomInset() + '}';
            AppMethodBeat.o(112685);
            return str;
        }

        public void setHidden(boolean hideLeft, boolean hideTop, boolean hideRight, boolean hideBottom) {
            this.hideLeft = hideLeft;
            this.hideTop = hideTop;
            this.hideRight = hideRight;
            this.hideBottom = hideBottom;
        }

        /**
         * Negative by design: updateBounds adds the left and top values and subtracts the right
         * and bottom ones, so each hidden side moves outward.
         */
        public int getLeftInset() {
            return this.hideLeft ? -this.strokeWidth : 0;
        }

        public int getRightInset() {
            return this.hideRight ? -this.strokeWidth : 0;
        }

        public int getTopInset() {
            return this.hideTop ? -this.strokeWidth : 0;
        }

        public int getBottomInset() {
            return this.hideBottom ? -this.strokeWidth : 0;
        }

        /**
         * Doesn't recompute bounds; the outer setStrokeWidth calls updateBounds afterwards.
         */
        public void setStrokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
        }
    }

}
