/*
 * Constraint helper that keeps padding values and measures the widgets it references through the
 * container's measurer. measureChildren measures the referenced widgets in one pass, skipping
 * GuidelineWidget instances and some widgets that are MATCH_CONSTRAINT on both axes, while
 * measureWidget measures a single widget with the behaviours given. Both pass results through one
 * shared WidgetMeasure, so each result is read right after its measure call. Padding setters write
 * fields independently, and applyRtl later derives left and right from start and end.
 */
package com.baidu;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.HashSet;

public class FlowHelper extends ConstraintHelper {
    public int paddingAll;
    public int paddingTop;
    public int paddingStart;
    public int paddingEnd;
    public int paddingLeft;
    public int paddingRight;
    public int paddingHorizontal;
    public int paddingVertical;
    public boolean wrapContent;
    public ConstraintMeasurer.WidgetMeasure measure;
    public ConstraintMeasurer.Measurer measurer;

    /**
     * The measurer starts null and is looked up from the container on the first measureWidget
     * call.
     */
    public FlowHelper() {
        paddingAll = 0;
        paddingTop = 0;
        paddingStart = 0;
        paddingEnd = 0;
        paddingLeft = 0;
        paddingRight = 0;
        wrapContent = false;
        paddingHorizontal = 0;
        paddingVertical = 0;
        measure = new ConstraintMeasurer.WidgetMeasure();
        measurer = null;
    }

    /**
     * Sets all, top, start and end only; left, right and the horizontal and vertical sizes keep
     * their values until applyRtl or their own setters change them.
     */
    public void setAllPadding(int padding) {
        paddingAll = padding;
        paddingTop = padding;
        paddingStart = padding;
        paddingEnd = padding;
    }

    public void setPaddingAll(int padding) {
        paddingAll = padding;
    }

    public void setPaddingTop(int padding) {
        paddingTop = padding;
    }

    public void setPaddingEnd(int padding) {
        paddingEnd = padding;
    }

    public void setPaddingLeft(int padding) {
        paddingLeft = padding;
    }

    public void setPaddingRight(int padding) {
        paddingRight = padding;
    }

    /**
     * Besides start, also writes the same value to both left and right; end is untouched.
     */
    public void setPaddingStart(int padding) {
        paddingStart = padding;
        paddingLeft = padding;
        paddingRight = padding;
    }

    /**
     * Empty body: calling it measures nothing.
     */
    public void measure(int widthMode, int widthSize, int heightMode, int heightSize) {}

    /**
     * Walks the first widgetsCount slots of widgets, skipping empty ones, and calls d(true) on
     * each; update does only this.
     */
    public void resetChildren() {
        for (int i = 0; i < widgetsCount; i++) {
            ConstraintWidget widget = widgets[i];
            if (widget != null) {
                widget.d(true);
            }
        }
    }

    @Override
    public void update(ConstraintContainer constraintContainer) {
        resetChildren();
    }

    public void measureWidget(ConstraintWidget widget,
            ConstraintWidget.DimensionBehaviour horizontalBehavior,
            int horizontalDimension,
            ConstraintWidget.DimensionBehaviour verticalBehavior,
            int verticalDimension) {
        // Fetches the measurer from w() on the first call and caches it in the field, so later
        // calls skip the lookup; w() must return a ConstraintContainer.
        while (measurer == null && w() != null) {
            measurer = ((ConstraintContainer) w()).getMeasurer();
        }
        // The shared measure object is overwritten on each call, so its results are copied into
        // the widget straight after measuring.
        measure.horizontalBehavior = horizontalBehavior;
        measure.verticalBehavior = verticalBehavior;
        measure.width = horizontalDimension;
        measure.height = verticalDimension;
        measurer.measure(widget, measure);
        widget.v(measure.measuredWidth);
        widget.n(measure.measuredHeight);
        widget.b(measure.measuredHasBaseline);
        widget.j(measure.measuredBaseline);
    }

    /**
     * Returns false without measuring when Z is null or supplies no measurer, true otherwise.
     * Unlike measureWidget, it looks up the measurer each time into a local and leaves the field
     * alone.
     */
    public boolean measureChildren() {
        ConstraintMeasurer.Measurer measurer = null;
        ConstraintWidget parent = Z;
        if (parent != null) {
            measurer = ((ConstraintContainer) parent).getMeasurer();
        }
        if (measurer == null) {
            return false;
        }
        for (int i = 0; i < widgetsCount; i++) {
            ConstraintWidget child = widgets[i];
            if (child != null) {
                if (child instanceof GuidelineWidget) {
                    continue;
                }
                ConstraintWidget.DimensionBehaviour widthBehavior = child.b(0);
                ConstraintWidget.DimensionBehaviour heightBehavior = child.b(1);
                boolean skip = false;
                // A child that is MATCH_CONSTRAINT on both axes is left unmeasured unless its t or
                // its u equals 1.
                if (widthBehavior
                        == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                        && child.t != 1
                        && heightBehavior
                        == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                        && child.u != 1) {
                    skip = true;
                }
                if (!skip) {
                    // Any remaining MATCH_CONSTRAINT axis is measured as WRAP_CONTENT. For
                    // example, a child with width MATCH_CONSTRAINT, t equal to 1 and a fixed
                    // height is measured with width WRAP_CONTENT and its height behaviour
                    // unchanged.
                    if (widthBehavior
                            == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                        widthBehavior = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                    }
                    if (heightBehavior
                            == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                        heightBehavior = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                    }
                    measure.horizontalBehavior = widthBehavior;
                    measure.verticalBehavior = heightBehavior;
                    measure.width = child.D();
                    measure.height = child.l();
                    measurer.measure(child, measure);
                    // Width, height and baseline are written back; unlike measureWidget, the
                    // has-baseline flag is not.
                    child.v(measure.measuredWidth);
                    child.n(measure.measuredHeight);
                    child.j(measure.measuredBaseline);
                }
            }
        }
        return true;
    }

    /**
     * Horizontal and vertical padding are stored apart from the per-side values, and no setter
     * here links them.
     */
    public void setPaddingSize(int horizontalPadding, int verticalPadding) {
        paddingHorizontal = horizontalPadding;
        paddingVertical = verticalPadding;
    }

    public boolean isWrapContent() {
        return wrapContent;
    }

    public int getPaddingAll() {
        return paddingAll;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingHorizontal() {
        return paddingHorizontal;
    }

    public int getPaddingVertical() {
        return paddingVertical;
    }

    public void setWrapContent(boolean wrapContent) {
        this.wrapContent = wrapContent;
    }

    /**
     * Runs only when start or end is positive; otherwise left and right stay. With start 8 and end
     * 16, RTL gives left 16 and right 8, and LTR gives left 8 and right 16.
     */
    public void applyRtl(boolean isRtl) {
        if (paddingStart > 0 || paddingEnd > 0) {
            if (isRtl) {
                paddingLeft = paddingEnd;
                paddingRight = paddingStart;
            } else {
                paddingLeft = paddingStart;
                paddingRight = paddingEnd;
            }
        }
    }

    /**
     * Checks only the first widgetsCount slots; an empty slot counts as a match if the set holds
     * null, which HashSet allows.
     */
    public boolean containsAny(HashSet<ConstraintWidget> widgets) {
        for (int i = 0; i < widgetsCount; i++) {
            if (widgets.contains(this.widgets[i])) {
                return true;
            }
        }
        return false;
    }
}
