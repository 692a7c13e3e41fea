/*
 * Holds the state one view needs while a header collapses: title, subtitle, the view, start and
 * end points, a value range, auto-size tables and a direction. collapseValue drives everything: 0
 * means fully expanded, -1 fully collapsed, above 0 over-expanded and below -1 hidden, while -9999
 * marks any unset number or point. computeScale and getAutoSizeValue feed that value through
 * lerpVariable to get a scale factor, and getTextOffset gives the anchor point of the text inside
 * the view.
 */
package com.baidu;

import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CollapseItem {
    /**
     * Shared by every instance; lerpVariable uses it to shape the over-expanded part of the range.
     */
    public static final TimeInterpolator INTERPOLATOR;
    public float collapseValue;
    public int direction;
    public float[] endPosition;
    public float[] firstPoint;
    public int gravity;
    public float[] lastPoint;
    public int maxLines;
    public float maxValue;
    public float minValue;
    public int state;
    public float[] sizesWidth;
    public float[] sizesHeight;
    public CharSequence subtitle;
    public float[] startPosition;
    public CharSequence title;
    public View view;
    public boolean expanded;

    public CollapseItem() {
        AppMethodBeat.i(46806);
        this.state = 2;
        this.expanded = false;
        // A new item starts at -9999, for which isHidden and isFullyCollapsed both report true, so
        // computeScale returns 1 until a real value is set.
        this.collapseValue = -9999.0f;
        this.direction = 0;
        this.startPosition = new float[]{-9999.0f, -9999.0f};
        this.endPosition = new float[]{-9999.0f, -9999.0f};
        this.firstPoint = new float[]{-9999.0f, -9999.0f};
        this.lastPoint = new float[]{-9999.0f, -9999.0f};
        this.minValue = -9999.0f;
        this.maxValue = -9999.0f;
        this.gravity = 0;
        // Empty arrays rather than null keep hasAutoSizeSizes false until setAutoSizes supplies
        // both tables.
        this.sizesWidth = new float[0];
        this.sizesHeight = new float[0];
        AppMethodBeat.o(46806);
    }

    static {
        AppMethodBeat.i(47196);
        INTERPOLATOR = new PowerOutInterpolator();
        AppMethodBeat.o(47196);
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public boolean isOverExpanded() {
        return this.collapseValue > 0.0f;
    }

    public boolean isHidden() {
        return this.collapseValue < -1.0f;
    }

    public boolean isFullyExpanded() {
        AppMethodBeat.i(47125);
        // Any value above 0 counts as fully expanded; exactly 0 is checked through floatEquals
        // rather than ==.
        if (isOverExpanded()) {
            AppMethodBeat.o(47125);
            return true;
        }
        boolean a = DebugConfig.floatEquals(this.collapseValue, 0.0f);
        AppMethodBeat.o(47125);
        return a;
    }

    public boolean isFullyCollapsed() {
        AppMethodBeat.i(47130);
        if (isHidden()) {
            AppMethodBeat.o(47130);
            return true;
        }
        boolean a = DebugConfig.floatEquals(this.collapseValue, -1.0f);
        AppMethodBeat.o(47130);
        return a;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void initFirstPoint(float[] point) {
        // Writes only while both coordinates still hold the -9999 marker, so the first point given
        // wins and later calls are ignored; the same holds for the three other init methods.
        if (this.firstPoint[0] == -9999.0f && this.firstPoint[1] == -9999.0f) {
            this.firstPoint[0] = point[0];
            this.firstPoint[1] = point[1];
        }
    }

    public void initStartPosition(float[] point) {
        if (this.startPosition[0] == -9999.0f && this.startPosition[1] == -9999.0f) {
            this.startPosition[0] = point[0];
            this.startPosition[1] = point[1];
        }
    }

    public void initLastPoint(float[] point) {
        if (this.lastPoint[0] == -9999.0f && this.lastPoint[1] == -9999.0f) {
            this.lastPoint[0] = point[0];
            this.lastPoint[1] = point[1];
        }
    }

    public void initEndPosition(float[] point) {
        if (this.endPosition[0] == -9999.0f && this.endPosition[1] == -9999.0f) {
            this.endPosition[0] = point[0];
            this.endPosition[1] = point[1];
        }
    }

    public float computeScale(float basePoint, float value) {
        AppMethodBeat.i(47040);
        // A -9999 in either argument means the size is unknown, and 1 leaves the scale unchanged.
        if (basePoint == -9999.0f || value == -9999.0f) {
            AppMethodBeat.o(47040);
            return 1.0f;
        } else if (isFullyCollapsed()) {
            AppMethodBeat.o(47040);
            return 1.0f;
        } else {
            // Uses 1 as the start and value / basePoint as the end, with the current collapse
            // value as the position; basePoint 20 and value 10 give an end of 0.5.
            float output = lerpVariable(1.0f, value / basePoint, getCollapseValue(), true);
            AppMethodBeat.o(47040);
            return output;
        }
    }

    public static float lerpVariable(float startValue, float endValue, float collapseValue, boolean clamp) {
        AppMethodBeat.i(47066);
        float collapse = collapseValue;
        // Only positive, over-expanded values are reshaped; values from 0 downward pass through
        // unchanged.
        if (collapseValue > 0.0f) {
            float addRange = 0.08000004f;
            // The fraction grows by 0.08000004 per unit of collapseValue and stops at 1:
            // collapseValue 5 gives 0.4, and values from about 12.5 up give 1.
            float fractionMinmus = Math.min(collapseValue * 0.08000004f, 1.0f);
            collapse = InterpolationUtil.interpolateWith(0.0f, addRange, fractionMinmus, INTERPOLATOR);
            if (DebugConfig.DEBUG) {
                TorviRiaLog.logDebug("VCollapseItem", "lerpVarOverStartEnd: [collapsingPercent,fractionMinmus,fraction] = 【" + collapseValue + ", " + fractionMinmus + ", " + collapse + "】;");
            }
        }
        // The input range passed is 0 to -1, matching the expanded and collapsed ends of
        // collapseValue.
        float output = InterpolationUtil.interpolateRange(startValue, endValue, 0.0f, -1.0f, collapse, false);
        AppMethodBeat.o(47066);
        return output;
    }

    public void onScrollChanged(float offsetY, float distance) {
    }

    public void onStateChanged(boolean notifyListener) {
    }

    public int getState() {
        return this.state;
    }

    public void setValueRange(float minValue, float collapseRange, int gravity) {
        this.minValue = minValue;
        this.maxValue = collapseRange;
    }

    public void setAutoSizes(float[] mAutoSizeWidth, float[] mAutoSizesHeight, int gravity) {
        this.sizesWidth = mAutoSizeWidth;
        this.sizesHeight = mAutoSizesHeight;
    }

    public void setTitle(CharSequence title, int maxLines) {
        AppMethodBeat.i(47175);
        // Both sides are turned into strings first, so a null title becomes the text null before
        // comparison; an unchanged title leaves the field as it is.
        if (TextCheckUtils.isSame("" + this.title, "" + title)) {
            AppMethodBeat.o(47175);
            return;
        }
        this.title = title;
        AppMethodBeat.o(47175);
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }

    public float getCollapseValue() {
        AppMethodBeat.i(46888);
        // NaN is reported as the -9999 marker so callers see an unset value instead of NaN.
        if (Float.isNaN(this.collapseValue)) {
            AppMethodBeat.o(46888);
            return -9999.0f;
        }
        float f = this.collapseValue;
        AppMethodBeat.o(46888);
        return f;
    }

    public CharSequence getTitle() {
        return this.title;
    }

    public CharSequence getSubtitle() {
        return this.subtitle;
    }

    public View getView() {
        return this.view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public boolean hasAutoSizeSizes() {
        AppMethodBeat.i(46970);
        boolean z = CollectionUtils.sizeOfFloatArray(this.sizesWidth) > 0 && CollectionUtils.sizeOfFloatArray(this.sizesHeight) > 0;
        AppMethodBeat.o(46970);
        return z;
    }

    public float getMinValue() {
        return this.minValue;
    }

    public float getMaxValue() {
        return this.maxValue;
    }

    public float[] getSizesWidth() {
        return this.sizesWidth;
    }

    public float[] getSizesHeight() {
        return this.sizesHeight;
    }

    @SuppressLint({"RestrictedApi"})
    public float getAutoSizeValue() {
        AppMethodBeat.i(46957);
        // Without an auto-sizing TextView and both size tables, the scale comes from the value
        // range, with maxValue as the base and minValue as the target.
        if (!(this.view instanceof AutoSizeTextView) || !(this.view instanceof TextView) || !hasAutoSizeSizes()) {
            float computeScale = computeScale(getMaxValue(), getMinValue());
            AppMethodBeat.o(46957);
            return computeScale;
        }
        int sizeIndex = 0;
        View textViews = this.view;
        TextView textView = (TextView) textViews;
        int[] sizes = ((AutoSizeTextView) textViews).getAutoSizeTextAvailableSizes();
        // The current text size is truncated to an int before matching: 14.6 becomes 14 and
        // matches the step 14 in {12, 14, 16} at index 1.
        int treg = (int) textView.getPaint().getTextSize();
        int sizeIndex1 = 0;
        // Find the auto-size step matching the current text size; falls back to the first step
        while (true) {
            if (sizeIndex1 >= sizes.length) {
                break;
            } else if (DebugConfig.floatEquals((float) treg, (float) sizes[sizeIndex1])) {
                sizeIndex = sizeIndex1;
                break;
            } else {
                sizeIndex1++;
            }
        }
        // Each table is read at the matched index, falling back to its first entry and then to
        // -9999, which makes computeScale return 1.
        float computeScale2 = computeScale(CollectionUtils.getFloatAt(getSizesWidth(), sizeIndex, CollectionUtils.getFloatAt(getSizesWidth(), 0, -9999.0f)), CollectionUtils.getFloatAt(getSizesHeight(), sizeIndex, CollectionUtils.getFloatAt(getSizesHeight(), 0, -9999.0f)));
        AppMethodBeat.o(46957);
        return computeScale2;
    }

    public float[] getLastPoint() {
        return this.lastPoint;
    }

    public int getMaxLines() {
        return this.maxLines;
    }

    public int getGravity() {
        return this.gravity;
    }

    public float[] getTextOffset() {
        AppMethodBeat.i(47120);
        // Stays {0, 0} when there is no view, or when direction is not in 0 to 4.
        float[] textOffset = new float[2];
        if (getView() == null) {
            AppMethodBeat.o(47120);
            return textOffset;
        }
        int direction = getDirection();
        int[] offsetSize = ViewUtils.getMeasuredSize(getView());
        // Layout direction 0 is left-to-right; any other value is handled as right-to-left.
        boolean isLtrRtl = getView().getLayoutDirection() == 0;
        float textEnd;
        float textStart;
        float centerY;
        // Measures from the first laid-out text line when the view is a TextView with non-blank
        // text and a layout; otherwise it uses the padded content bounds.
        if (getView() instanceof TextView && TextCheckUtils.isNotBlank("" + ((TextView) getView()).getText()) && ((TextView) getView()).getLayout() != null) {
            TextView subtitle = (TextView) getView();
            Layout layout = subtitle.getLayout();
            textEnd = (float) layout.getLineLeft(0);
            textStart = (float) layout.getLineRight(0);
            Paint.FontMetricsInt fontMetrics = subtitle.getPaint().getFontMetricsInt();
            if (fontMetrics != null) {
                // Integer division on the font metrics: top -30 and bottom 8 give 38 / 2 = 19.
                centerY = (fontMetrics.bottom - fontMetrics.top) / 2;
            } else {
                centerY = (((float) offsetSize[1]) * 1.0f) / 2.0f;
            }
        } else {
            textEnd = (float) (0 + this.view.getPaddingLeft());
            textStart = (float) (offsetSize[0] - this.view.getPaddingRight());
            centerY = (((float) offsetSize[1]) * 1.0f) / 2.0f;
        }
        // Direction 0 anchors at the left end in left-to-right layouts and at the right end
        // otherwise. Direction 4 does the opposite, and 1 to 3 use the horizontal middle of the
        // measured width.
        if (direction == 0) {
            if (!isLtrRtl) {
                textEnd = textStart;
            }
            textOffset[0] = textEnd;
            textOffset[1] = centerY;
        } else if (direction == 1) {
            textOffset[0] = (((float) offsetSize[0]) * 1.0f) / 2.0f;
            textOffset[1] = centerY;
        } else if (direction == 2) {
            textOffset[0] = (((float) offsetSize[0]) * 1.0f) / 2.0f;
            textOffset[1] = centerY;
        } else if (direction == 3) {
            textOffset[0] = (((float) offsetSize[0]) * 1.0f) / 2.0f;
            textOffset[1] = centerY;
        } else if (direction == 4) {
            if (isLtrRtl) {
                textEnd = textStart;
            }
            textOffset[0] = textEnd;
            textOffset[1] = centerY;
        }
        AppMethodBeat.o(47120);
        return textOffset;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getDirection() {
        return this.direction;
    }
}
