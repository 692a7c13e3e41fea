/*
 * Draws a rounded rectangle with an optional border as an Android Drawable. Fill and stroke colors
 * come from ColorStateLists: resolveColor matches each list to the drawable state and scales it by
 * that paint's alpha. The setters and onStateChange push the results into the two Paints and
 * invalidate. draw insets the bounds by padding and paints the fill through PathCache paths or
 * G2RoundRectHelper, depending on useRenderer. It then strokes either a full rounded outline or
 * separate straight edges chosen by the sides bitmask.
 */
package com.baidu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class RoundCornerDrawable extends Drawable {

    public Context context;

    /**
     * 填充色
     */
    public Paint fillPaint;

    /**
     * 描边
     */
    public Paint strokePaint;

    /**
     * 边框位置（默认四边都有）
     *
     * 从低位开始依次是 left -> right -> bottom -> top，可混合使用
     *
     * LEFT = 0x1;
     * RIGHT = 0x1 << 1;
     * BOTTOM = 0x1 << 2;
     * TOP = 0x1 << 3;
     */
    public int sides;

    /**
     * 圆角半径
     */
    public float radius = 10;

    /**
     * 是否为左上圆角（默认四角都有）
     */
    public boolean roundTopLeft = true;

    /**
     * 是否为右上圆角
     */
    public boolean roundTopRight = true;

    /**
     * 是否为左下圆角
     */
    public boolean roundBottomLeft = true;

    /**
     * 是否为右下圆角
     */
    public boolean roundBottomRight = true;

    /**
     * 填充色
     */
    public ColorStateList fillColors;

    /**
     * 描边色
     */
    public ColorStateList strokeColors;

    /**
     * 填充色透明度
     */
    public float fillAlpha = 1;

    /**
     * 描边透明度
     */
    public float strokeAlpha = 1;

    /**
     * 描边宽（默认为 hairline）
     */
    public int strokeWidth = 0;

    /**
     * 描边宽度是否为 1px
     */
    public boolean hairlineStroke;

    /**
     * Fill and stroke use separate PathCache instances because a thick stroke is built from inset
     * bounds, not from the fill's rectangle.
     */
    public PathCache fillPathBuilder = new PathCache();
    public PathCache strokePathBuilder = new PathCache();

    /**
     * Insets applied to getBounds() inside draw; this is separate from what getPadding reports,
     * which comes from paddingOverride.
     */
    public Rect padding = new Rect();
    /**
     * A negative value means no explicit size, so the intrinsic getters fall back to the Drawable
     * defaults.
     */
    public int intrinsicWidth = -1;
    public int intrinsicHeight = -1;
    /**
     * Scratch rectangle reused by each draw call to hold the padded bounds instead of allocating
     * one per frame.
     */
    public Rect bounds = new Rect();

    /**
     * 是否使用 G2RoundRectHelper 绘制（否则使用路径绘制）
     */
    public boolean useRenderer = false;

    /**
     * 是否开启抗锯齿，默认开启
     */
    public boolean antiAlias = true;

    /**
     * 绘制前是否调用 VersionUtil.setCanvasNightMode
     */
    public boolean clearBackground = true;

    /**
     * When non-null, getPadding copies it into the caller's Rect and reports true.
     */
    public Rect paddingOverride = null;

    public RoundCornerDrawable() {
        this(0, 0, 0, 0);
    }

    public RoundCornerDrawable(int radius, int fillColor) {
        this(radius, fillColor, 0, 0);
    }

    public RoundCornerDrawable(int radius, int fillColor, int strokeColor, int strokeWidth) {
        this(null, radius, fillColor, strokeColor, strokeWidth);
    }

    /**
     * Every other constructor ends here; with a stroke width of 0 no border is drawn until
     * setStroke supplies a positive width.
     */
    public RoundCornerDrawable(Context context, float radius, int fillColor, int strokeColor, int strokeWidth) {
        super();
        this.context = context;
        this.radius = radius;
        this.fillColors = ColorStateList.valueOf(fillColor);
        this.strokeColors = ColorStateList.valueOf(strokeColor);
        this.strokeWidth = strokeWidth;
        initPaints();
    }

    /**
     * A null list yields transparent; a state with no entry in the list yields 0 before
     * ViewUtils.scaleAlpha applies the alpha.
     */
    public final int resolveColor(ColorStateList colors, int[] state, float alpha) {
        if (colors == null) {
            return Color.TRANSPARENT;
        }

        int color = colors.getColorForState(state, 0);
        return ViewUtils.scaleAlpha(color, alpha);
    }

    /**
     * Must run before updateColors, which reads and writes these Paints; the constructor calls it
     * only after all color fields are set.
     */
    public final void initPaints() {
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        updateColors();
    }

    /**
     * A width of exactly 1 marks a hairline, which draw strokes directly on the bounds without
     * insetting; width 0 makes draw skip the border.
     */
    public final void updateStroke() {
        hairlineStroke = strokeWidth == 1;
        strokePaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Resolves both colors against the current getState(), then reapplies the stroke width so a
     * changed strokeWidth takes effect.
     */
    public final void updateColors() {
        fillPaint.setColor(resolveColor(fillColors, getState(), fillAlpha));
        strokePaint.setColor(resolveColor(strokeColors, getState(), strokeAlpha));
        updateStroke();
    }

    public void setFillAlpha(float alpha) {
        // Skips recomputing and invalidating when the alpha is unchanged.
        if (fillAlpha == alpha) return;
        fillAlpha = alpha;
        updateColors();
        invalidateSelf();
    }

    public void setStrokeAlpha(float alpha) {
        if (strokeAlpha == alpha) return;
        strokeAlpha = alpha;
        updateColors();
        invalidateSelf();
    }

    /**
     * Example: bounds (0,0,100,50) with padding 4 on every side draws into (4,4,96,46). The fill
     * is skipped when its resolved color equals Color.TRANSPARENT, and the border when the paint's
     * stroke width is not positive.
     */
    @Override
    public void draw(Canvas canvas) {
        if (clearBackground) {
            VersionUtil.setCanvasNightMode(canvas, 0);
        }
        Rect drawBounds = getBounds();
        bounds.set(drawBounds.left + padding.left,
                drawBounds.top + padding.top,
                drawBounds.right - padding.right,
                drawBounds.bottom - padding.bottom);

        int save = canvas.save();

        //填充背景
        if (fillPaint.getColor() != Color.TRANSPARENT) {

            // The corner flags go to PathCache clockwise from top-left, the same order setCorners
            // takes.
            if (!useRenderer) {
                Path roundPath = fillPathBuilder.getPath(radius, bounds.left, bounds.top, bounds.right, bounds.bottom,
                        roundTopLeft, roundTopRight, roundBottomRight, roundBottomLeft);
                canvas.drawPath(roundPath, fillPaint);
            } else {
                // With a Context available the context-aware helper variant is used, otherwise the
                // flag-only variant.
                if (context != null) {
                    G2RoundRectHelper.drawG2RoundRectRadiiWithContextFlag(context, canvas
                            , bounds.left, bounds.top, bounds.right, bounds.bottom, G2RoundRectHelper
                                    .buildRadii(radius, roundTopLeft, roundTopRight, roundBottomRight, roundBottomLeft), fillPaint, antiAlias);
                } else {
                    G2RoundRectHelper.drawG2RoundRectRadiiWithFlag(canvas
                            , bounds.left, bounds.top, bounds.right, bounds.bottom, G2RoundRectHelper
                                    .buildRadii(radius, roundTopLeft, roundTopRight, roundBottomRight, roundBottomLeft), fillPaint, antiAlias);
                }
            }
            ViewTraceUtil.drawDebugRect(canvas, bounds.left, bounds.top, bounds.right, bounds.bottom, radius, "G2");

            // Restores and saves again so the stroke pass starts from the same canvas state as the
            // fill pass.
            canvas.restoreToCount(save);
            save = canvas.save();
        }

        if (strokePaint != null && strokePaint.getStrokeWidth() > 0) {

            // sides == 0 selects a full rounded outline; any set bit switches to straight lines on
            // just those edges, with no rounded corners.
            if (isFullBorder()) {
                // A 1px stroke is drawn on the padded bounds unchanged.
                if (hairlineStroke) {
                    if (!useRenderer) {
                        Path roundPath = strokePathBuilder.getPath(radius, bounds.left, bounds.top, bounds.right, bounds.bottom,
                                roundTopLeft, roundTopRight, roundBottomRight, roundBottomLeft);
                        canvas.drawPath(roundPath, strokePaint);
                    } else {
                        G2RoundRectHelper.drawG2RoundRectRadiiWithFlag(canvas
                                , bounds.left, bounds.top, bounds.right, bounds.bottom, G2RoundRectHelper
                                        .buildRadii(radius, roundTopLeft, roundTopRight, roundBottomRight, roundBottomLeft), strokePaint, antiAlias);
                    }
                } else {
                    // Paint strokes straddle the path, so the rectangle is inset by half the width
                    // to keep the border inside the bounds; example: width 4 insets by 2 per side,
                    // width 3 gives 1.5, truncated to 1 by the int cast.
                    float strokeSize = strokePaint.getStrokeWidth() / 2;
                    Rect paintBounds = new Rect(bounds);
                    paintBounds.inset((int) strokeSize, (int) strokeSize);

                    if (!useRenderer) {
                        Path roundPath = strokePathBuilder.getPath(radius, paintBounds.left, paintBounds.top, paintBounds.right, paintBounds.bottom,
                                roundTopLeft, roundTopRight, roundBottomRight, roundBottomLeft);
                        canvas.drawPath(roundPath, strokePaint);
                    } else {
                        if (context != null) {
                            G2RoundRectHelper.drawG2RoundRectRadiiWithContextFlag(context, canvas, paintBounds.left, paintBounds.top, paintBounds.right, paintBounds.bottom, G2RoundRectHelper
                                    .buildRadii(radius, roundTopLeft, roundTopRight, roundBottomRight, roundBottomLeft), strokePaint, antiAlias);
                        } else {
                            G2RoundRectHelper.drawG2RoundRectRadiiWithFlag(canvas, paintBounds.left, paintBounds.top, paintBounds.right, paintBounds.bottom, G2RoundRectHelper
                                    .buildRadii(radius, roundTopLeft, roundTopRight, roundBottomRight, roundBottomLeft), strokePaint, antiAlias);
                        }
                    }
                }
                ViewTraceUtil.drawDebugRect(canvas, bounds.left, bounds.top, bounds.right, bounds.bottom, radius, "G2");

            } else {
                // Each edge line is shifted inward by half the stroke width so its full thickness
                // stays inside the bounds; example: width 4 puts the left line at bounds.left + 2.
                float offset = strokeWidth / 2f;
                if (hasLeftEdge()) canvas.drawLine(bounds.left + offset, bounds.top, bounds.left + offset, bounds.bottom, strokePaint);
                if (hasTopEdge()) canvas.drawLine(bounds.left, bounds.top + offset, bounds.right, bounds.top + offset, strokePaint);
                if (hasRightEdge()) canvas.drawLine(bounds.right - offset, bounds.top, bounds.right - offset, bounds.bottom, strokePaint);
                if (hasBottomEdge()) canvas.drawLine(bounds.left, bounds.bottom - offset, bounds.right, bounds.bottom - offset, strokePaint);
            }
        }

        canvas.restoreToCount(save);
    }

    /**
     * 是否设置了四周边
     */
    public boolean isFullBorder() {
        // Zero, the default, counts as all four sides; setting all four bits (0xF) instead draws
        // four straight lines.
        return sides == 0;
    }

    /**
     * 是否含左边
     */
    public boolean hasLeftEdge() {
        return (sides & 0x1) != 0;
    }

    /**
     * 是否含右边
     */
    public boolean hasRightEdge() {
        return (sides & (0x1 << 1)) != 0;
    }

    /**
     * 是否含底边
     */
    public boolean hasBottomEdge() {
        return (sides & (0x1 << 2)) != 0;
    }

    /**
     * 是否含顶边
     */
    public boolean hasTopEdge() {
        return (sides & (0x1 << 3)) != 0;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Maps the 0..255 framework alpha onto both paint alphas; example: 128 becomes about 0.502,
     * and each setter recomputes colors and invalidates on its own.
     */
    @Override
    public void setAlpha(int alpha) {
        setStrokeAlpha(alpha / 255f);
        setFillAlpha(alpha / 255f);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
    }

    /**
     * ColorStateList.getChangingConfigurations needs API 23, so older versions report only the
     * base value.
     */
    @Override
    public int getChangingConfigurations() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? super.getChangingConfigurations()
                | (fillColors != null ? fillColors.getChangingConfigurations() : 0)
                | (strokeColors != null ? strokeColors.getChangingConfigurations() : 0) :
                super.getChangingConfigurations();
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight < 0 ? super.getIntrinsicHeight() : intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth < 0 ? super.getIntrinsicWidth() : intrinsicWidth;
    }

    /**
     * Does not consult the padding field used by draw; with no override the Drawable default
     * result is returned.
     */
    @Override
    public boolean getPadding(Rect padding) {
        if (paddingOverride != null) {
            padding.set(paddingOverride);
            return true;
        }
        return super.getPadding(padding);
    }

    /**
     * Returning true when either color list varies by state makes the framework deliver state
     * changes to onStateChange.
     */
    @Override
    public boolean isStateful() {
        return super.isStateful()
                || (fillColors != null && fillColors.isStateful())
                || (strokeColors != null && strokeColors.isStateful());
    }

    /**
     * Resolves against the incoming stateSet and returns true, after invalidating, only if at
     * least one paint color actually changed.
     */
    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean invalidated = false;

        if (fillPaint != null && fillColors != null) {
            int color = resolveColor(fillColors, stateSet, fillAlpha);
            if (fillPaint.getColor() != color) {
                fillPaint.setColor(color);
                invalidated = true;
            }
        }

        if (strokePaint != null && strokeColors != null) {
            int color = resolveColor(strokeColors, stateSet, strokeAlpha);
            if (strokePaint.getColor() != color) {
                strokePaint.setColor(color);
                invalidated = true;
            }
        }

        if (invalidated) {
            invalidateSelf();
            return true;
        }

        return false;
    }

    /**
     * Parameters run clockwise from top-left, the same order draw passes to PathCache and
     * buildRadii.
     */
    public void setCorners(boolean roundTopLeft, boolean roundTopRight, boolean roundBottomRight, boolean roundBottomLeft) {
        this.roundTopLeft = roundTopLeft;
        this.roundTopRight = roundTopRight;
        this.roundBottomLeft = roundBottomLeft;
        this.roundBottomRight = roundBottomRight;
        invalidateSelf();
    }

    public void setRadiusValue(float radius) {
        this.radius = radius;
        invalidateSelf();
    }

    /**
     * Alias for setRadiusValue.
     */
    public void setRadius(float radius) {
        setRadiusValue(radius);
    }

    /**
     * 依照四角顺时针传value，支持 0、1、4、8 个值。
     *
     * @param radiusValue 传入结果会使用最大的值作为半径。传空则：四角无圆角。
     */
    public void setRadii(float... radiusValue) {
        // All rounded corners share one radius, the largest value given; example: (4, 8, 4, 8)
        // rounds all four corners with radius 8, while (8, 0, 8, 0) rounds only top-left and
        // bottom-right, with radius 8.
        float value = 0;
        for (int i = 0; i < radiusValue.length; i++) {
            value = Math.max(radiusValue[i], value);
        }
        this.radius = value;

        if (radiusValue.length == 0){
            this.roundTopLeft = false;
            this.roundTopRight = false;
            this.roundBottomRight = false;
            this.roundBottomLeft = false;
        } else if (radiusValue.length == 1) {
            this.roundTopLeft = true;
            this.roundTopRight = true;
            this.roundBottomRight = true;
            this.roundBottomLeft = true;
        }else if (radiusValue.length == 4) {
            this.roundTopLeft = radiusValue[0] > 0;
            this.roundTopRight = radiusValue[1] > 0;
            this.roundBottomRight = radiusValue[2] > 0;
            this.roundBottomLeft = radiusValue[3] > 0;
        } else if (radiusValue.length == 8) {
            this.roundTopLeft = radiusValue[0] > 0 && radiusValue[1] > 0;
            this.roundTopRight = radiusValue[2] > 0 && radiusValue[3] > 0;
            this.roundBottomRight = radiusValue[4] > 0 && radiusValue[5] > 0;
            this.roundBottomLeft = radiusValue[6] > 0 && radiusValue[7] > 0;
        }else{
            throw new IllegalArgumentException("unsupported radius size");
        }
        invalidateSelf();
    }

    public void setFillColor(int fillColor) {
        setFillColors(ColorStateList.valueOf(fillColor));
    }

    /**
     * A null list is accepted: resolveColor then yields transparent and draw skips the fill.
     */
    public void setFillColors(ColorStateList fillColors) {
        this.fillColors = fillColors;
        updateColors();
        invalidateSelf();
    }

    /**
     * Width and colors change together; updateColors reapplies the width, so 1 becomes a hairline
     * and 0 removes the border.
     */
    public void setStroke(int width, ColorStateList strokeColors) {
        this.strokeColors = strokeColors;
        this.strokeWidth = width;
        updateColors();
        invalidateSelf();
    }

    /**
     * Negative values make the intrinsic getters fall back to the Drawable defaults.
     */
    public void setIntrinsicSize(int width, int height) {
        this.intrinsicWidth = width;
        this.intrinsicHeight = height;
        invalidateSelf();
    }
}
