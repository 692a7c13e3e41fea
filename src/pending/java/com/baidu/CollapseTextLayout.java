/*
 * Stands in for a TextView's layout and draws its text scaled, translated, clipped and faded
 * according to a CollapsingItem's collapse progress. refresh picks the layout to delegate to and
 * reads the scale pivot, canvas offset and text-size scale from the collapse state. Both draw
 * overloads then go through drawLayout, which swaps the clip and calls drawText. The metric
 * overrides forward to the same delegate, so measuring and drawing agree. Marquee scrolling and
 * its ghost copy are reproduced by reading the TextView's marquee object and its methods through
 * reflection and caching them in fields.
 */
package com.baidu;

import com.baidu.StringUtils8;

import android.annotation.NonNull;
import android.annotation.Nullable;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.text.BoringLayout;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public class CollapseTextLayout extends StaticLayout {

    private static final String TAG = "VCollapseTextViewLayout";

    /**
     * Pivot for the canvas.scale call in drawText, replaced on each refresh by
     * collapseState.getTextOffset(); it stays {0, 0} until refresh first runs.
     */
    public float[] scalePivot = new float[]{0, 0};

    /**
     * Holds {left compound padding, extended top padding plus vertical gravity offset} from
     * computeCanvasOffset; single-line drawing translates by both values, multiline drawing uses
     * only the x value.
     */
    public int[] canvasTranslateXY = new int[]{0, 0};

    public CollapsingItem collapseState;

    /**
     * Cached result of getMarquee; once it is non-null the reflective field read is not repeated.
     */
    public Object marquee;

    public Method isRunningMethod;

    public Method ghostOffsetMethod;

    public TextView textView;

    public Object textLayoutHelper;

    public Method shouldDrawGhostMethod;
    public Method canMarqueeMethod;

    public TextPaint textPaint;

    /**
     * The layout handed to the constructor; replacedLayout caches what getActiveLayout resolves
     * from it and is cleared only by refresh(true).
     */
    public Layout originalLayout;

    public Layout replacedLayout;

    /**
     * Factor applied around scalePivot in drawText and used to enlarge the clip in
     * adjustClipBounds; it starts at 1 until refresh reads collapseState.getAutoSizeValue().
     */
    public float textSizeScale = 1;

    public CollapseTextLayout(Layout originalLayout,
                              TextView textViewActual,
                              CollapsingItem collapseState,
                              BoringLayout.Metrics untransformedTextMetrics,
                              BoringLayout.Metrics collapsedTransformedTextMetrics) {
        // The superclass is built from the original layout's text, paint, width and alignment plus
        // the TextView's line spacing with includepad false; the overrides below forward metrics
        // to the delegate rather than to this instance.
        super(originalLayout.getText(), originalLayout.getPaint(), originalLayout.getWidth(),
                originalLayout.getAlignment(), textViewActual.getLineSpacingMultiplier(),
                textViewActual.getLineSpacingExtra(), false);
        this.originalLayout = originalLayout;
        // Clears the original layout's private mIncludePad by reflection so that it matches the
        // false includepad given to the super constructor.
        VersionUtil.setFieldValue(this.originalLayout, "mIncludePad", false);
        this.collapseState = collapseState;
        this.textView = textViewActual;
        this.textPaint = this.originalLayout.getPaint();
        // The flags are added to the paint returned by the original layout, so any layout that
        // shares that paint also draws anti-aliased with subpixel positioning.
        this.textPaint.setFlags(this.textPaint.getFlags() | Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
    }

    public void refresh(boolean clearCache) {
        // 开始进行文字处理的时候
        if (clearCache) {
            this.replacedLayout = null;
        }
        // The delegate is resolved first because computeCanvasOffset, through
        // computeVerticalOffset, reads the delegate's height; doing this after it would centre
        // against a stale layout.
        getActiveLayout();
        scalePivot = collapseState.getTextOffset();
        canvasTranslateXY = computeCanvasOffset();
        textSizeScale = collapseState.getAutoSizeValue();
    }

    public void drawLayout(@NonNull Canvas canvas, @Nullable List<Path> selectionPaths,
                    @Nullable List<Paint> selectionPaintp, @Nullable Path selectionPath, @Nullable Paint selectionPaint,
                    int cursorOffsetVerticalp) {
        if (TorviRiaLog.debugEnabled) {
            StringBuffer sb = new StringBuffer();
            sb.append("shouldTitleDrawMultiline  = " + isMultiline() + ";");
            sb.append("canvasTranslateXY  = " + Arrays.toString(canvasTranslateXY) + ";");
            sb.append("lerpTextSizeScaleValue  = " + textSizeScale + ";");
            sb.append("getCollapsingPercent  = " + collapseState.getCollapseValue() + ";");
            TorviRiaLog.logDebug(TAG, "draw: sb = " + sb);
        }
        // Pops the caller's most recent save, which drops any clip set since then, so the enlarged
        // clip below can extend past the view's own bounds.
        int saveCount = restoreCanvas(canvas);
        int index = canvas.save();
        Rect scaledClipBounds = canvas.getClipBounds();
        // The clip rectangle is grown and shifted in place to fit the scaled text; see
        // adjustClipBounds.
        adjustClipBounds(textSizeScale, scaledClipBounds);
        canvas.clipRect(scaledClipBounds);
        drawText(canvas, selectionPaths, selectionPaintp, selectionPath, selectionPaint, cursorOffsetVerticalp);
        canvas.restoreToCount(index);
        // Re-saves once so that the caller's own restore still has a level to pop and its save
        // count balances.
        if (saveCount > 0) {
            // 与上一个存储数量一致.
            canvas.save();
        }
    }

    public final void drawText(@NonNull Canvas canvas, @Nullable List<Path> selectionPaths,
                          @Nullable List<Paint> selectionPaints, @Nullable Path selectionPath,
                          @Nullable Paint selectionPaint, int cursorOffsetVertical) {
        int originOffset = 0;
        float relativeOffset = 0;
        float progress = collapseState.getCollapseValue();
        if (isMultiline()) {
            int lineTop = getLineTop(0);
            int lineBottom = getLineBottom(0);
            // Distance from the view's vertical centre to the first line's centre; for example, a
            // line spanning 0 to 40 in a view 100 high gives 20 - 50 = -30.
            originOffset = lineTop + ((lineBottom - lineTop) / 2) - (textView.getHeight() / 2);
            // Progress is clamped to [-1, 0], so a positive value gives no shift; at progress -0.5
            // with the -30 above, the canvas moves down 0.5 * 30 = 15.
            float v = Math.max(-1, Math.min(progress, 0));
            float lerp = Math.abs(v);
            relativeOffset = lerp * Math.abs(originOffset);
            canvas.translate(canvasTranslateXY[0], relativeOffset);
        } else {
            canvas.translate(canvasTranslateXY[0], canvasTranslateXY[1]);
        }
        // 滚动相关处理
        translateScroll(canvas);
        // At progress -0.5 with gravity 40 the cast gives -20, so the canvas moves down 20; the
        // int cast truncates toward zero.
        if (shouldOffsetLeft()) {
            int gravity;
            if (collapseState.isFullyExpanded()) {
                gravity = 0;
            } else {
                gravity = (int)(collapseState.getCollapseValue() * collapseState.getGravity());
            }
            canvas.translate(0, -gravity);
            // At full collapse (progress -1 or below) this cancels the shift above, leaving no
            // vertical gravity offset.
            if (collapseState.getCollapseValue() <= -1) {
                canvas.translate(0, gravity);
            }
        }
        // 展开过程中，始终只进行字号比例的动态调整
        float scale = textSizeScale;
        canvas.scale(scale, scale, scalePivot[0], scalePivot[1]);
        if (isMultiline()) {
            // 多行渐出渐入：多行文案时，需要渐出，渐入的效果，仅仅在多行时生效。
            float v = Math.max(-1, Math.min(progress, 0));
            float lerp = Math.abs(v);
            // Cross-fades the wrapped lines against the single-line title; at progress -0.25 the
            // lines are drawn at alpha 191 and the title at 63.
            float alpha = 255 * lerp;
            textPaint.setAlpha((int)(255 - alpha));
            drawLines(canvas, selectionPaths, selectionPaints, selectionPath, selectionPaint, cursorOffsetVertical);
            textPaint.setAlpha((int) alpha);
            CharSequence title = collapseState.getTitle();
            if (!TextUtils.isEmpty(title)) {
                // The title is placed at the left edge and baseline of the delegate's first line,
                // so it overlays where that line starts.
                float left = getActiveLayout().getLineLeft(0);
                float baseline = getActiveLayout().getLineBaseline(0);
                canvas.drawText(title, 0, title.length(), left, baseline, textPaint);
            }
        } else {
            drawLines(canvas, selectionPaths, selectionPaints, selectionPath, selectionPaint, cursorOffsetVertical);
            // The second pass is drawn after translateGhost moves the canvas by the ghost offset,
            // on top of the scroll shift from translateScroll.
            if (translateGhost(canvas)) {
                // 在跑马灯模式下，增加一份对应的涟漪内容。
                drawLines(canvas, selectionPaths, selectionPaints, selectionPath, selectionPaint, cursorOffsetVertical);
            }
        }
    }

    /**
     * Returns x = left compound padding and y = extended top padding + computeVerticalOffset();
     * the other values read here do not enter the result.
     */
    public final int[] computeCanvasOffset() {
        int start = textView.getCompoundPaddingLeft();
        int right = textView.getCompoundPaddingRight();
        int top = textView.getCompoundPaddingTop();
        int bottom = textView.getCompoundPaddingBottom();
        int scrollX = textView.getScrollX();
        int scrollY = textView.getScrollY();
        int extendedPaddingTop = textView.getExtendedPaddingTop();
        int extendedPaddingBottom = textView.getExtendedPaddingBottom();

        int verticalOffset = computeVerticalOffset();
        return new int[]{start, extendedPaddingTop + verticalOffset};
    }

    @Override
    public void draw(Canvas canvas) {
        // Forwards to the four-argument draw, which reaches drawLayout with no selection lists.
        draw(canvas, null, null, 0);
    }

    /**
     * Looks up getGhostOffset on the marquee object once and caches it; returns null while
     * getMarquee returns null.
     */
    public final Method ghostOffsetMethod() {
        Object marq = getMarquee();
        if (marq == null) {
            return null;
        }
        if (ghostOffsetMethod == null) {
            ghostOffsetMethod = ReflectUtils2.findMethod(marq, "getGhostOffset", new Class[0]);
        }
        return ghostOffsetMethod;
    }

    public final Method isRunningMethod() {
        Object marq = getMarquee();
        if (marq == null) {
            return null;
        }
        if (isRunningMethod == null) {
            isRunningMethod = ReflectUtils2.findMethod(marq, "isRunning", new Class[0]);
        }
        return isRunningMethod;
    }

    /**
     * When ellipsize is anything other than MARQUEE the result is the boxed Boolean true, not
     * null, so callers' null checks pass that case. Otherwise the TextView's private mMarquee
     * field is read by reflection and cached; it reads null again on later calls until a non-null
     * value has been cached.
     */
    public final Object getMarquee() {
        if (textView.getEllipsize() != TextUtils.TruncateAt.MARQUEE) {
            return true;
        }
        if (marquee == null) {
            marquee = VersionUtil.getFieldValue(textView, "mMarquee");
        }
        return marquee;
    }

    /**
     * This and the following overrides forward to getActiveLayout(), so callers that measure or
     * hit-test this layout see the same lines that drawLines paints.
     */
    @Override
    public int getBottomPadding() {
        return getActiveLayout().getBottomPadding();
    }

    @Override
    public int getEllipsisCount(int line) {
        return getActiveLayout().getEllipsisCount(line);
    }

    @Override
    public int getEllipsisStart(int line) {
        return getActiveLayout().getEllipsisStart(line);
    }

    @Override
    public int getEllipsizedWidth() {
        return getActiveLayout().getEllipsizedWidth();
    }

    @Override
    public int getHeight() {
        return getActiveLayout().getHeight();
    }

    @Override
    public int getLineBounds(int line, Rect bounds) {
        return getActiveLayout().getLineBounds(line, bounds);
    }

    @Override
    public boolean getLineContainsTab(int line) {
        return getActiveLayout().getLineContainsTab(line);
    }

    @Override
    public int getLineCount() {
        return getActiveLayout().getLineCount();
    }

    @Override
    public int getLineDescent(int line) {
        return getActiveLayout().getLineDescent(line);
    }

    @Override
    public int getLineForVertical(int vertical) {
        return getActiveLayout().getLineForVertical(vertical);
    }

    @Override
    public float getLineLeft(int line) {
        return getActiveLayout().getLineLeft(line);
    }

    @Override
    public float getLineRight(int line) {
        return getActiveLayout().getLineRight(line);
    }

    @Override
    public int getLineStart(int line) {
        return getActiveLayout().getLineStart(line);
    }

    @Override
    public int getLineTop(int line) {
        return getActiveLayout().getLineTop(line);
    }

    @Override
    public int getLineVisibleEnd(int line) {
        return getActiveLayout().getLineVisibleEnd(line);
    }

    /**
     * Subtracts the value of getRunAdvanceAddWidth on the original layout's private
     * mTextLayoutHelper over the line's visible range, with the helper cached after the first
     * read. A non-float result counts as 0; for example, a delegate width of 120 and an added
     * width of 4 give 116.
     */
    @Override
    public float getLineWidth(int line) {
        int lineStart = getLineStart(line);
        int lineVisibleEnd = getLineVisibleEnd(line);
        if (textLayoutHelper == null) {
            textLayoutHelper = VersionUtil.getFieldValue(originalLayout, "mTextLayoutHelper");
        }
        float runAdvanceAddWidth = StringUtils8.toFloatOrDefault(VersionUtil.invokeMethod(textLayoutHelper,
                        "getRunAdvanceAddWidth", new Class[]{int.class, int.class},
                new Object[]{lineStart, lineVisibleEnd - lineStart}), 0f);
        return getActiveLayout().getLineWidth(line) - runAdvanceAddWidth;
    }

    @Override
    public int getParagraphDirection(int line) {
        return getActiveLayout().getParagraphDirection(line);
    }

    @Override
    public int getTopPadding() {
        return getActiveLayout().getTopPadding();
    }

    /**
     * Looks up shouldDrawGhost on the marquee object once and caches it; returns null while there
     * is no marquee.
     */
    public final Method shouldDrawGhostMethod() {
        Object marq = getMarquee();
        if (marq == null) {
            return null;
        }
        if (shouldDrawGhostMethod == null) {
            shouldDrawGhostMethod = ReflectUtils2.findMethod(marq, "shouldDrawGhost", new Class[0]);
        }
        return shouldDrawGhostMethod;
    }

    public final Layout getActiveLayout() {
        String string = textView.getText().toString();
        // Letter spacing on the shared paint is reset to 0 on every call, even when the cached
        // delegate is returned below.
        textPaint.setLetterSpacing(0);
        CharSequence text = string;
        if (replacedLayout != null) {
            return replacedLayout;
        }
        // DynamicLayout does not extend StaticLayout, so both checks are needed; in either case
        // the original layout is reused unchanged rather than rebuilt.
        if (originalLayout instanceof DynamicLayout) {
            replacedLayout = originalLayout;
            return replacedLayout;
        } else if (originalLayout instanceof StaticLayout) {
            replacedLayout = originalLayout;
            return replacedLayout;
        }
        // Only other Layout types, such as a BoringLayout, reach this point; they are rebuilt from
        // the TextView's current text as a plain String, so spans are not carried over.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before API 23 this constructor is used, which takes no ellipsize mode or line limit.
            replacedLayout = new StaticLayout(text, textPaint,
                    originalLayout.getWidth(), originalLayout.getAlignment(),
                    originalLayout.getSpacingMultiplier(), originalLayout.getSpacingAdd(), false);
            return replacedLayout;
        }

        // From API 23 the builder also carries the TextView's ellipsize mode, the original
        // ellipsized width and the TextView's maxLines.
        replacedLayout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, originalLayout.getWidth())
                .setIncludePad(false).setAlignment(originalLayout.getAlignment())
                .setLineSpacing(originalLayout.getSpacingAdd(), originalLayout.getSpacingMultiplier())
                .setHyphenationFrequency(StaticLayout.HYPHENATION_FREQUENCY_NORMAL).setEllipsize(textView.getEllipsize())
                .setEllipsizedWidth(originalLayout.getEllipsizedWidth()).setMaxLines(textView.getMaxLines())
                .build();
        return replacedLayout;
    }

    /**
     * Offset that places the delegate inside the available text height according to vertical
     * gravity; with 100 available and a layout 40 high, BOTTOM gives 60 and centring gives 30. It
     * is 0 for TOP or when the layout is at least as tall as the space, so it is never negative.
     */
    public int computeVerticalOffset() {
        int topBottomGravity = textView.getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        if (topBottomGravity == Gravity.TOP) {
            return 0;
        }
        int textHeight = computeTextHeight();
        int layoutHeight = getActiveLayout().getHeight();
        if (layoutHeight >= textHeight) {
            return 0;
        }
        if (topBottomGravity == Gravity.BOTTOM) {
            return textHeight - layoutHeight;
        }
        return (textHeight - layoutHeight) >> 1;
    }

    public final boolean shouldOffsetLeft() {
        // True when the collapse state has a nonzero gravity and the view's left edge lies less
        // than 20dp from its parent's left.
        return collapseState.getGravity() != 0 && textView.getLeft() < AppConfig3.dpToPx(20f);
    }

    /**
     * False when there is no marquee, isRunning cannot be found, or its result does not convert to
     * a boolean.
     */
    public final boolean isMarqueeRunning() {
        Object marq = getMarquee();
        if (marq == null) {
            return false;
        }
        Method isRunningMethod = isRunningMethod();
        if (isRunningMethod == null) {
            return false;
        }
        return StringUtils8.toBooleanOrDefault(VersionUtil.invokeMethod(marq, isRunningMethod, new Object[0]), false);
    }

    public final boolean isMultiline() {
        // Uses the TextView's own line count, not the delegate's, so it follows whatever layout
        // the TextView currently reports.
        return textView.getLineCount() > 1;
    }

    @Override
    public void draw(Canvas canvas, Path highlightPath, Paint highlightPaint, int cursorOffsetVerticalp) {
        drawLayout(canvas, null, null, highlightPath, highlightPaint, cursorOffsetVerticalp);
    }

    public final void drawLines(@NonNull Canvas canvas, @Nullable List<Path> selectionPaths, @Nullable List<Paint> selectionPaintp,
                           @Nullable Path highlightPath, @Nullable Paint highlightPaint, int cursorOffsetVerticalp) {
        // API 34 added the Layout.draw overload that takes lists of selection paths and paints;
        // older levels only have the single highlight-path form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getActiveLayout().draw(canvas, selectionPaths, selectionPaintp,
                    highlightPath, highlightPaint, cursorOffsetVerticalp);
        } else {
            getActiveLayout().draw(canvas, highlightPath, highlightPaint, cursorOffsetVerticalp);
        }
    }

    /**
     * Worked case: a 200x50 clip at scale 1.2 in LTR with direction 1 becomes 240 wide and grows
     * 60 above and 60 below, then shifts by (-20, -5). Scales below 1 leave the size unchanged.
     */
    public final void adjustClipBounds(float scale, Rect clipBounds) {
        int clipWidth = clipBounds.width();
        int clipHeight = clipBounds.height();

        int lerpW = clipWidth;
        int lerpH = clipHeight;

        lerpW = Math.round(lerpW * (scale < 1 ? 1 : scale));
        lerpH = Math.round(lerpH * (scale < 1 ? 1 : scale));

        int drawableLeft = 0;
        int drawableRight = 0;

        // At scale 1 or less, state 2 without a marquee widens the clip by 5 percent, and a
        // marquee keeps the size. In both cases the compound paddings are cut from the clip's
        // edges.
        if (scale <= 1 && (collapseState.getState() == 2
                || isTextMarquee())) {
            lerpW = Math.round(lerpW * (isTextMarquee() ? 1f : 1.05f));
            lerpH = Math.round(lerpH * (isTextMarquee() ? 1f : 1.05f));
            drawableLeft = textView.getCompoundPaddingLeft();
            drawableRight = textView.getCompoundPaddingRight();
        }

        if (shouldOffsetLeft() || isMultiline()) {
            // Multiline or gravity-shifted text moves vertically in drawText, so the vertical
            // margin is doubled to keep it inside the clip.
            lerpH *= 2;
        }

        if (textView.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
            int left = clipBounds.left;
            clipBounds.left = left + drawableLeft;
            clipBounds.right = left + lerpW - drawableRight;
        } else {
            int right = clipBounds.right;
            clipBounds.left = right - lerpW + drawableRight;
            clipBounds.right = right - drawableLeft;
        }
        // lerpH is applied as a margin on both sides, so the clip gains twice its value in height.
        clipBounds.top -= lerpH;

        clipBounds.bottom += lerpH;

        int[] offsetXY = new int[]{lerpW - clipWidth, lerpH - clipHeight};

        // Direction picks the anchor: 0 keeps the start edge with no vertical shift, 1 centres
        // both axes, 2 keeps the start edge centred vertically, 3 keeps the end edge centred
        // vertically, and 4 keeps the end edge with no vertical shift. Other values add no shift.
        if (collapseState.getDirection() == 0) {
            offsetXY[0] *= (textView.getLayoutDirection()) == View.LAYOUT_DIRECTION_LTR ? 0 : -1;
            offsetXY[1] = 0;
        } else if (collapseState.getDirection() == 1) {
            offsetXY[0] = -1 * (offsetXY[0] / 2);
            offsetXY[1] = -1 * (offsetXY[1] / 2);
        } else if (collapseState.getDirection() == 2) {
            offsetXY[0] = offsetXY[0] * (textView.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR ? 0 : -1);
            offsetXY[1] = -1 * (offsetXY[1] / 2);
        } else if (collapseState.getDirection() == 3) {
            offsetXY[0] = offsetXY[0] * (textView.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR ? -1 : 0);
            offsetXY[1] = -1 * (offsetXY[1] / 2);
        } else if (collapseState.getDirection() == 4) {
            offsetXY[0] = offsetXY[0] * (textView.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR ? -1 : 0);
            offsetXY[1] = 0;
        }
        clipBounds.offset(offsetXY[0], offsetXY[1]);
    }

    public final void translateScroll(Canvas canvas) {
        if (!isMarqueeRunning()) {
            return;
        }
        float scroll = StringUtils8.toFloatOrDefault(
                VersionUtil.invokeMethod(getMarquee(), "getScroll", new Class[0], new Object[0]), 0f);
        // Multiplying by the paragraph direction (1 for LTR, -1 for RTL) scrolls RTL text the
        // other way; a scroll of 30 in LTR moves the canvas 30 left.
        canvas.translate(-scroll * getParagraphDirection(0), 0);
    }

    public final int computeTextHeight() {
        // Height available for text: the measured height less extended top and bottom padding,
        // compared against the delegate height in computeVerticalOffset.
        final int padHeight = textView.getExtendedPaddingTop() + textView.getExtendedPaddingBottom();
        return textView.getMeasuredHeight() - padHeight;
    }

    /**
     * Looks up canMarquee on the TextView itself, not on the marquee object, and only once
     * getMarquee is non-null; the lookup is cached.
     */
    public final Method canMarqueeMethod() {
        if (getMarquee() == null) {
            return null;
        }
        if (canMarqueeMethod == null) {
            canMarqueeMethod = ReflectUtils2.findMethod(textView, "canMarquee", new Class[0]);
        }

        return canMarqueeMethod;
    }

    /**
     * Pops one save level whenever the count is at least 1 and returns the count from before the
     * restore, which drawLayout uses to decide whether to re-save.
     */
    public final int restoreCanvas(Canvas canvas) {
        int saveCount = canvas.getSaveCount();
        if (saveCount > 1) {
            canvas.restore();
        } else if (saveCount == 1) {
            canvas.restore();
        }
        return saveCount;
    }

    /**
     * Returns true only when shouldDrawGhost yields true and getGhostOffset is found. The canvas
     * is then moved by that offset times the paragraph direction, which drawText needs before
     * drawing the second copy.
     */
    public final boolean translateGhost(Canvas canvas) {
        Object marq = getMarquee();
        if (marq == null) {
            return false;
        }

        Method shouldDrawGhostMethod = shouldDrawGhostMethod();
        if (shouldDrawGhostMethod == null) {
            return false;
        }
        boolean shouldDrawGhost = StringUtils8.toBooleanOrDefault(
                VersionUtil.invokeMethod(marq, shouldDrawGhostMethod, new Object[0]), false);
        if (!shouldDrawGhost) {
            return false;
        }
        Method ghostOffsetMethod = ghostOffsetMethod();
        if (ghostOffsetMethod == null) {
            return false;
        }
        float ghostOffset = StringUtils8.toFloatOrDefault(
                VersionUtil.invokeMethod(marq, ghostOffsetMethod, new Object[0]), 0f);
        ghostOffset = ghostOffset * getParagraphDirection(0);
        canvas.translate(ghostOffset, 0);
        return true;
    }

    /**
     * False when canMarquee cannot be found or its result does not convert to a boolean; used by
     * adjustClipBounds to keep the clip at its unscaled size for marquee text.
     */
    public final boolean isTextMarquee() {
        Method canMarquee = canMarqueeMethod();
        if (canMarquee == null) {
            return false;
        }
        return StringUtils8.toBooleanOrDefault(VersionUtil.invokeMethod(textView, canMarquee, new Object[0]), false);
    }

}
