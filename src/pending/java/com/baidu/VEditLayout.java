/*
 * Builds the edit-mode bar for a VToolbar: a center title (or a custom title view in its place),
 * an optional subtitle, and a left and a right edit button. The constructor hides the layout,
 * reads colors from the style, then creates the title and both buttons. onMeasure measures the
 * buttons before the titles, because each title's width depends on the buttons' measured widths;
 * onLayout places the buttons before the titles, because a start-aligned title is placed against
 * the laid-out left button, and it ends by possibly swapping the title to number-only text. The
 * title setters, the theme callbacks and the layout passes share the fields titleCenter,
 * centerTitleText, onlyShowNumber and the two color resource ids. Most methods pair
 * AppMethodBeat.i and AppMethodBeat.o calls with the same number, repeating the exit call on each
 * early return.
 */
package com.baidu;

import com.baidu.StringUtils8;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.ViewOverlay;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.appcompat.widget.view.VFontLimitedTextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.widget.toolbar.VToolbar;

public class VEditLayout extends ViewGroup implements VThemeIconUtils.ISystemColorRom14 {
    /**
     * When set, this view replaces centerTitle as a child, and both layout and talkback use it in
     * preference to centerTitle.
     */
    public View customTitleView;
    public VFontLimitedTextView centerSubTitle;
    public VFontLimitedTextView centerTitle;
    /**
     * Holds a color resource id, not a color: setSystemColor* and setViewDefaultColor pass it to
     * ViewUtils.setTextFromRes for the subtitle.
     */
    public int centerSubTitleTextColor = 0;
    /**
     * Holds a color resource id resolved via ViewIdUtil.getColor2 whenever the title color is
     * reset; applyStyleArray sets it.
     */
    public int centerTitleTextColor = 0;
    public final Context context;
    /**
     * Extra downward shift, in pixels, added to each button's vertically centered top; its value
     * depends on whether the device is a tablet.
     */
    public int editLayoutOffset;
    /**
     * A user-chosen ellipsize mode; while non-null, refreshCenterTitleEllpsized stops choosing
     * between MIDDLE and END.
     */
    public TextUtils.TruncateAt centerTitleEllipsize;
    /**
     * Rewritten on every title layout pass; it is the gap between title and subtitle and depends
     * on whether a subtitle is shown.
     */
    public int centerSubTitleTopOffset;
    /**
     * Rewritten on every title layout pass; the whole stacked title block is shifted down by this
     * amount.
     */
    public int centerSubTitleBottomOffset;
    /**
     * Full text from the last setCenterTitleText call; onLayout re-checks it, so the title view
     * can show only a number while this keeps the whole text.
     */
    public CharSequence centerTitleText;
    public ToolbarEditButton leftButton;
    public Paint linePaint;
    /**
     * When true, each layout may replace the visible title with a number taken from
     * centerTitleText; see checkIfOnlyShowNumbers.
     */
    public boolean onlyShowNumber = false;
    public ToolbarEditButton rightButton;
    public final VToolbar toolbar;
    /**
     * Chooses centered gravity and horizontal centering for the titles; when false they are
     * start-aligned next to the left button.
     */
    public boolean titleCenter;

    /**
     * Current alpha of the second-title line, between 0 and secondTitleHorLineMaxAlpha.
     */
    public int secondTitleHorLineAlpha;
    public int secondTitleHorLineColor;
    /**
     * Alpha taken from the last color passed to applySecondTitleHorLineColor;
     * setSecondTitleHorLineAlpha scales from it.
     */
    public int secondTitleHorLineMaxAlpha;
    public boolean secondTitleHorLineVisible;

    /**
     * Only the night-mode bits of Configuration.uiMode (mask 48, i.e. UI_MODE_NIGHT_MASK), kept to
     * detect day/night changes.
     */
    public int uiMode;
    /**
     * Order matters: layout params and offset come first, then initDefStyle fills
     * centerTitleTextColor, which ensureChildViews_initStep0 needs when it colors the new title;
     * titleCenter must also be set before the children read it for gravity.
     */
    public VEditLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes, VToolbar baseToolbar) {
        super(context, attrs, defStyle, defStyleRes);
        AppMethodBeat.i(34078);
        this.context = context;
        baseToolbar.isApplyGlobalTheme();
        this.toolbar = baseToolbar;
        Configuration configuration = getResources().getConfiguration();
        this.uiMode = configuration.uiMode & 48;
        // The initial centering follows ToolbarViewUtils.isDarkModeActive; setEditTitleCenter can
        // change it later.
        titleCenter = ToolbarViewUtils.isDarkModeActive(this.context);
        initEditlayoutParams();
        initDefStyle(attrs);
        ensureChildViews_initStep0();
        AppMethodBeat.o(34078);
    }

    /**
     * Static accessors used by the delayed Runnable in setTalkbackAutoFoucusDefaultView to reach
     * the children.
     */
    public static View customTitleViewOf(VEditLayout vEditLayout) {
        return vEditLayout.customTitleView;
    }

    public static VFontLimitedTextView centerTitleOf(VEditLayout vEditLayout) {
        return vEditLayout.centerTitle;
    }

    public static ToolbarEditButton leftButtonOf(VEditLayout vEditLayout) {
        return vEditLayout.leftButton;
    }

    /**
     * Runs at the end of each layout with the stored full text and does nothing unless
     * onlyShowNumber is on. A fraction is tried before the first plain number; nothing changes
     * when neither is found or when the extracted text equals the whole text. If, for instance,
     * extraction yields "3" from "3 items", showTitleWithNumber decides by width which of the two
     * the title shows.
     */
    private void checkIfOnlyShowNumbers(CharSequence charSequence) {
        AppMethodBeat.i(34474);
        if (!onlyShowNumber) {
            AppMethodBeat.o(34474);
            return;
        }
        String trim = StringUtils8.extractFraction(charSequence);
        if (trim == null) {
            trim = StringUtils8.extractFirstNumber(charSequence);
        }
        if (trim != null && !trim.contentEquals(charSequence)) {
            showTitleWithNumber(charSequence, trim);
        }
        TorviRiaLog.logDebug("TAG", "checkIfOnlyShowNumbers");
        AppMethodBeat.o(34474);
    }

    public static ToolbarEditButton rightButtonOf(VEditLayout vEditLayout) {
        return vEditLayout.rightButton;
    }

    private void drawTitleTextLine(Canvas canvas) {
    }

    /**
     * Applies the subtitle font weight to the title only once per view: the tag is set to true the
     * first time the view is visible, so later calls skip it; while the title is hidden by blank
     * text the step waits for a later call.
     */
    private void ensureCenterTitle_initStep1(TextView textView) {
        AppMethodBeat.i(34192);
        if (ViewUtils.isVisibleView(textView) && !StringUtils8.toBooleanOrDefault(ViewUtils.getTag(textView, TorviriaToolbarIds.torviria_vtoolbar_tagkey_optimize_viewcomsume_isinit_rom14_0), false)) {
            ViewUtils.setTag(textView, TorviriaToolbarIds.torviria_vtoolbar_tagkey_optimize_viewcomsume_isinit_rom14_0, true);
            ToolbarViewUtils.applySubtitleFontWeight(textView, toolbar);
            AppMethodBeat.o(34192);
            return;
        }
        AppMethodBeat.o(34192);
    }

    /**
     * Creates the three permanent children in add order: title, left button, right button. The
     * title's top and bottom padding comes from a dimension resource, but drops to 0 when the
     * version check passes and the locale is Myanmar.
     */
    private void ensureChildViews_initStep0() {
        AppMethodBeat.i(34185);
        int dimensionPixelSize = ViewIdUtil.getDimensionPixelSize2(context, TorviriaVtoolbarResIds.torviria_vtoolbar_edit_center_margin_topbottom_rom13_5);
        if (DeviceInfo2.isAboveVersion16(getContext()) && ViewIdUtil.isMyanmarLocale(getContext())) {
            dimensionPixelSize = 0;
        }

        //标题
        centerTitle = new VFontLimitedTextView(context, null, ToolbarAttrs.vToolBarEditCenterTitleStyle);
        centerTitle.setId(TorviriaToolbarIds.torviria_vtoolbar_edit_center_title_rom14_0);
        // Gravity depends on titleCenter, so the constructor must set that field before this runs.
        ViewUtils.setGravity2(centerTitle, (titleCenter ? Gravity.CENTER : Gravity.START));
        ToolbarViewUtils.applyFontScaleLevels(toolbar, this);
        // Passing true makes updateCenterTitleTheme apply the toolbar's auto-size settings to the
        // title.
        updateCenterTitleTheme(true);
        ViewUtils.setTextColor(centerTitle, ViewIdUtil.getColor2(context, centerTitleTextColor));
        centerTitle.setPadding(centerTitle.getPaddingLeft(), dimensionPixelSize, getPaddingRight(), dimensionPixelSize);
        centerTitle.setMaxLines(ViewIdUtil.getInteger2(context, ToolbarResourceIds.torviria_vtoolbar_title_maxlines_rom13_5));
        // The title has no text yet, so this picks END unless a custom ellipsize was set;
        // setCenterTitleText runs it again once text arrives.
        refreshCenterTitleEllpsized();
        // -2 is WRAP_CONTENT in both directions; measureChild still overrides the width with its
        // own limits.
        LayoutParams layoutParams = new LayoutParams(-2, -2);
        addView(centerTitle, layoutParams);

        //左按钮
        leftButton = new ToolbarEditButton(context, toolbar);
        leftButton.setId(TorviriaToolbarIds.torviria_vtoolbar_edit_left_button_rom14_0);
        LayoutParams layoutParams2 = new LayoutParams(-2, -2);
        addView(leftButton, layoutParams2);

        //右按钮
        rightButton = new ToolbarEditButton(context, toolbar);
        rightButton.setId(TorviriaToolbarIds.torviria_vtoolbar_edit_right_button_rom14_0);
        LayoutParams layoutParams3 = new LayoutParams(-2, -2);
        addView(rightButton, layoutParams3);

        AppMethodBeat.o(34185);
    }

    /**
     * Finds one width shared by both buttons: 30% of the space left after a button's own start/end
     * padding and this layout's margins, plus that padding, taking the larger of the two shown
     * buttons (0 if neither is shown). The width comes first from the toolbar, then its measured
     * width, then this layout's measured width plus margins. Example: width 1080, no margins, left
     * padding 40 gives round(1040*0.3)+40=352; right padding 20 gives 318+20=338; result 352.
     */
    private int getButtonWidth_setMaxWidth() {
        AppMethodBeat.i(34222);
        int[] horizontalMargins = ViewUtils.getHorizontalMargins(this);
        int width = toolbar.getWidth();
        if (width <= 0) {
            width = toolbar.getMeasuredWidth();
        }
        int measuredWidth = getMeasuredWidth() + horizontalMargins[0] + horizontalMargins[1];
        if (width <= 0) {
            width = measuredWidth;
        }
        int i = 0;
        int max = Math.max(isChildViewShown(leftButton) ? Math.round(((float) (width - (leftButton.getCurChildPaddingStartEndCount() + (horizontalMargins[0] + horizontalMargins[1])))) * 0.3f) + leftButton.getCurChildPaddingStartEndCount() : 0, isChildViewShown(rightButton) ? Math.round(((float) (width - (rightButton.getCurChildPaddingStartEndCount() + (horizontalMargins[0] + horizontalMargins[1])))) * 0.3f) + rightButton.getCurChildPaddingStartEndCount() : i);
        AppMethodBeat.o(34222);
        return max;
    }

    /**
     * ToolbarEditButton is assignable to ToolbarItemContainer, which is why callers store the
     * result under either type.
     */
    private ToolbarEditButton getVEditButtonViewGroup(boolean isLeft) {
        return isLeft ? leftButton : rightButton;
    }

    /**
     * Applies the style array without system colors (false), since the children do not exist yet;
     * the array obtained here is recycled here because this method obtained it.
     */
    private void initDefStyle(AttributeSet attributeSet) {
        AppMethodBeat.i(34164);
        secondTitleHorLineVisible = ViewIdUtil.getBoolean2(context, BoolRes.torviria_vtoolbar_drawInEdit_rom13_5);
        ViewIdUtil.getDimensionPixelSize2(context, TorviriaVtoolbarResIds.torviria_vtoolbar_horizontal_line_height_rom13_5);
        // Dithered, anti-aliased paint, set up once and kept for drawing.
        linePaint = new Paint();
        linePaint.setDither(true);
        linePaint.setAntiAlias(true);
        TypedArray obtainStyledAttributes = this.context.obtainStyledAttributes(attributeSet, StyleableIds2.VToolbarTitleView, ToolbarAttrs.vToolBarEditCenterTitleStyle, 0);
        applyStyleArray(obtainStyledAttributes, false);
        obtainStyledAttributes.recycle();
        AppMethodBeat.o(34164);
    }

    /**
     * The layout starts GONE (8) and MATCH_PARENT (-1) in both directions; setWillNotDraw(false)
     * is needed so onDraw is called for this ViewGroup.
     */
    private void initEditlayoutParams() {
        AppMethodBeat.i(34103);
        editLayoutOffset = ViewIdUtil.getDimensionPixelSize2(context, FoldUtil.isTablet() ? TorviriaVtoolbarResIds.torviria_vtoolbar_padtablet_editbtn_delta_veroffset_rom13_5 : TorviriaVtoolbarResIds.torviria_vtoolbar_editbtn_delta_veroffset_rom13_5);
        setVisibility(8);
        setLayoutParams(new LayoutParams(-1, -1));
        setWillNotDraw(false);
        setId(TorviriaToolbarIds.torviria_vtoolbar_veditlayout_container_rom14_0);
        setBackground(null);
        AppMethodBeat.o(34103);
    }

    /**
     * Skips views that are not children. A button is centered vertically in this layout's measured
     * height, then pushed down by editLayoutOffset; the left button sits at the start edge and the
     * right one at the end, mirrored when the layout direction is RTL (0 means LTR). Example:
     * height 168, button 96 high, offset 6 gives top 36+6=42 and bottom 138; in LTR a 200-wide
     * right button in a 1080-wide layout without padding spans 880..1080.
     */
    private void layoutChildBtn(View view) {
        AppMethodBeat.i(34247);
        if (!isChildViewShown(view)) {
            AppMethodBeat.o(34247);
            return;
        }
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        int paddingLeft = getPaddingLeft();
        int paddingRight = measuredWidth - getPaddingRight();
        int measuredHeight2 = view.getMeasuredHeight();
        int measuredWidth2 = view.getMeasuredWidth();
        Rect rect = new Rect();
        rect.top = ((measuredHeight - measuredHeight2) / 2) + editLayoutOffset;
        rect.bottom = rect.top + measuredHeight2;
        int layoutDirection = getLayoutDirection();
        boolean isLtr = layoutDirection == 0;
        if (view == leftButton) {
            rect.left = isLtr ? paddingLeft : paddingRight - measuredWidth2;
            rect.right = isLtr ? paddingLeft + measuredWidth2 : paddingRight;
        } else if (view == rightButton) {
            rect.left = isLtr ? paddingRight - measuredWidth2 : paddingLeft;
            rect.right = isLtr ? paddingRight : measuredWidth2 + paddingLeft;
        }
        view.layout(rect.left, rect.top, rect.right, rect.bottom);
        AppMethodBeat.o(34247);
    }

    /**
     * Places one title view. With no subtitle, or a subtitle but neither title shown, the view is
     * centered vertically. Otherwise title and subtitle form a stack of
     * titleHeight+gap+subtitleHeight, centered when it fits, or lifted by 13% of the title's line
     * height when it does not. The title takes the stack top; the subtitle goes below it, and then
     * the whole stack shifts by centerSubTitleBottomOffset. Each of the views calls this
     * separately and recomputes the same stack from the current measured sizes.
     */
    private void layoutChildTitle_Sub(View view) {
        AppMethodBeat.i(34262);
        if (!isChildViewShown(view)) {
            AppMethodBeat.o(34262);
            return;
        }
        boolean isChildViewShown = isChildViewShown(centerTitle);
        boolean isChildViewShown2 = isChildViewShown(centerSubTitle);
        boolean isChildViewShown3 = isChildViewShown(customTitleView);
        // Both offsets are stored into fields on each call, so they always reflect whether a
        // subtitle is present at this layout pass.
        centerSubTitleTopOffset = ToolbarViewUtils.getTitleOffset(toolbar, isChildViewShown2);
        centerSubTitleBottomOffset = ToolbarViewUtils.getEditModeTitleOffset(toolbar, isChildViewShown2);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        int max = Math.max(view.getMeasuredWidth(), view.getMinimumWidth());
        int measuredHeight2 = view.getMeasuredHeight();
        Rect rect = new Rect();
        if (!isChildViewShown2 || (!isChildViewShown && !isChildViewShown3)) {
            rect.top = Math.round(((float) (measuredHeight - measuredHeight2)) / 2.0f);
            rect.bottom = rect.top + measuredHeight2;
            rect.offset(0, 0);
        } else {
            // The stack height uses the custom view when one is set, matching the view that
            // measureChild and onLayout treat as the title.
            View titleView = customTitleView == null ? centerTitle : customTitleView;
            int[] measuredSize = ViewUtils.getMeasuredSize(titleView);
            int titleHeight = measuredSize[1];
            int titleGap = centerSubTitleTopOffset;
            int[] measuredSize2 = ViewUtils.getMeasuredSize(centerSubTitle);
            int totalHeight = titleHeight + titleGap + measuredSize2[1];
            float textLineHeight = ToolbarViewUtils.getTextLineHeight(this.toolbar, titleView);
            // Example: height 168, title 60, gap 8, subtitle 40 gives stack 108, which fits, so
            // top is round(60/2)=30. With height 100 the stack does not fit and a line height of
            // 50 gives top -(int)6.5=-6.
            if (textLineHeight == 0.0f || measuredHeight >= totalHeight) {
                rect.top = Math.round(((float) (measuredHeight - totalHeight)) / 2.0f);
            } else {
                rect.top = 0 - ((int) (textLineHeight * 0.13f));
            }
            if (view == centerTitle || view == customTitleView) {
                rect.top = rect.top;
                rect.bottom = rect.top + measuredHeight2;
            } else if (view == centerSubTitle) {
                // The subtitle offset within the stack differs by case. If the stack fits, it is
                // the title height (the gap is not added here). If not, it is the larger of
                // (height - subtitleHeight) and 1.25 x line height; e.g. max(100-40=60, 62.5)
                // gives 62, so the top is -6+62=56. If the line height is 0, the offset is the
                // title height plus the gap.
                if (textLineHeight != 0.0f) {
                    if (measuredHeight < totalHeight) {
                        int subTitleTop = measuredHeight - measuredSize2[1];
                        float lineOffset = textLineHeight * 1.25f;
                        rect.top += lineOffset < ((float) subTitleTop) ? subTitleTop : (int) lineOffset;
                    } else {
                        rect.top += measuredSize[1];
                    }
                } else {
                    rect.top += measuredSize[1];
                    rect.top += centerSubTitleTopOffset;
                }
                rect.bottom = rect.top + measuredHeight2;
            }
            rect.offset(0, centerSubTitleBottomOffset);
        }
        // Centering uses the larger of the measured and minimum width, e.g. 1080 wide with a 400
        // view gives 340..740. Start alignment depends on the left button already being laid out,
        // because its right edge (LTR) or left edge (RTL) anchors the view.
        if (this.titleCenter) {
            rect.left = Math.round(((float) (measuredWidth - max)) / 2.0f);
            rect.right = Math.round(((float) (measuredWidth + max)) / 2.0f);
        } else {
            boolean isLtr = getLayoutDirection() == 0;
            rect.left = leftButton.getRight();
            rect.right = max + rect.left;
            if (!isLtr) {
                rect.right = leftButton.getLeft();
                rect.left = rect.right - max;
            }
        }
        view.layout(rect.left, rect.top, rect.right, rect.bottom);
        AppMethodBeat.o(34262);
    }

    /**
     * Chooses the title's ellipsize from its current text: MIDDLE if the text has any digit,
     * otherwise END. It does nothing once a custom mode is set or before the title exists, so it
     * has to run again after each text change and on configuration changes.
     */
    private void refreshCenterTitleEllpsized() {
        AppMethodBeat.i(34265);
        if (centerTitle == null || this.centerTitleEllipsize != null) {
            AppMethodBeat.o(34265);
        } else if (StringUtils8.containsDigit(centerTitle.getText())) {
            centerTitle.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            AppMethodBeat.o(34265);
        } else {
            centerTitle.setEllipsize(TextUtils.TruncateAt.END);
            AppMethodBeat.o(34265);
        }
    }

    /**
     * Sets the talkback structure: this layout and both buttons are focusable, the title and
     * subtitle are not. The spoken text is the title's description or text, plus a newline and the
     * subtitle's, e.g. "Edit\n2 selected". With mergeTitle the title view is hidden from
     * accessibility (2, NO) and this layout carries the merged text; without it the title returns
     * to AUTO (0) and this layout's description is cleared.
     */
    private void refreshTalkback(boolean mergeTitle) {
        AppMethodBeat.i(34373);
        View view = customTitleView == null ? centerTitle : customTitleView;
        ViewUtils.setFocusable(this, true);
        ViewUtils.setFocusable(view, false);
        ViewUtils.setFocusable(centerSubTitle, false);
        ViewUtils.setFocusable(leftButton, true);
        ViewUtils.setFocusable(rightButton, true);
        ViewUtils.setImportantForAccessibility(leftButton, 1);
        ViewUtils.setImportantForAccessibility(rightButton, 1);
        CharSequence contentDescriptionOfTalkback = ViewUtils.getContentDescriptionOrText(view);
        // A null title description becomes "", so a subtitle alone yields a description that
        // starts with the newline.
        String valueOf = contentDescriptionOfTalkback != null ? String.valueOf(contentDescriptionOfTalkback) : "";
        if (centerSubTitle != null) {
            CharSequence contentDescriptionOfTalkback2 = ViewUtils.getContentDescriptionOrText(centerSubTitle);
            if (contentDescriptionOfTalkback2 != null) {
                valueOf = valueOf + "\n" + contentDescriptionOfTalkback2;
            }
        }
        ViewUtils.setImportantForAccessibility(view, mergeTitle ? 2 : 0);
        ViewUtils.setContentDescription(this, !mergeTitle ? null : valueOf);
        AppMethodBeat.o(34373);
    }

    /**
     * Defers a new layout pass to the next animation frame rather than requesting it during the
     * current measure; measureChild calls this when the available width is too small for the
     * computed button or title widths. Invisible layouts skip it.
     */
    private void requestLayoutNextFrame() {
        AppMethodBeat.i(34215);
        if (!ViewUtils.isVisibleView(this)) {
            AppMethodBeat.o(34215);
        } else {
            postOnAnimation(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(33961);
                    VEditLayout.this.requestLayout();
                    AppMethodBeat.o(33961);
                }
            });
            AppMethodBeat.o(34215);
        }
    }

    public static void refreshTalkbackFor(VEditLayout toolbarEditLayout, boolean mergeTitle) {
        AppMethodBeat.i(34515);
        toolbarEditLayout.refreshTalkback(mergeTitle);
        AppMethodBeat.o(34515);
    }

    /**
     * All title color changes pass through here so that the toolbar's title callback receives the
     * title's resulting ColorStateList.
     */
    private void setCenterTitleTextColorFinal(ColorStateList colorStateList) {
        AppMethodBeat.i(34283);
        centerTitle.setTextColor(colorStateList);
        toolbar.getTitleCallBack().a(this.centerTitle.getTextColors());
        AppMethodBeat.o(34283);
    }

    /**
     * Swaps in the extracted number only when the full text is wider than the title's max width
     * minus its horizontal padding; when the full text fits again (a wider view), it is shown again.
     * centerTitleText keeps the full text, and the title view is only updated when its text
     * differs, so later layouts change nothing further.
     */
    private void showTitleWithNumber(CharSequence charSequence, String text) {
        AppMethodBeat.i(34477);
        // Example: max width 400 with 16 padding on each side leaves 368; full text measuring 420
        // is wider, so the number is shown.
        if (centerTitle.getPaint().measureText(charSequence.toString()) > ((float) (centerTitle.getMaxWidth() - centerTitle.getPaddingLeft()) - centerTitle.getPaddingRight())) {
            if (!text.contentEquals(centerTitle.getText())) {
                centerTitle.setText(text);
            }
        } else if (!charSequence.toString().contentEquals(centerTitle.getText())) {
            centerTitle.setText(charSequence);
        }
        AppMethodBeat.o(34477);
    }

    /**
     * When the toolbar's isDrawableChildInvalidate returns true, each drawn child is invalidated
     * again right after drawing, which schedules another draw of that child. Debug builds also log
     * the draw result, canvas and child.
     */
    public boolean drawChild(Canvas canvas, View view, long drawingTime) {
        AppMethodBeat.i(34096);
        boolean drawChild = super.drawChild(canvas, view, drawingTime);
        if (DebugConfig.DEBUG) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(" drawChild = " + drawChild + ";");
            stringBuffer.append(" canvas = " + StringUtils8.getSimpleClassName(canvas) + "@" + canvas.hashCode() + ";");
            stringBuffer.append(" child = " + ViewIdUtil.getViewResourceEntryName(view) + ";");
            stringBuffer.append(" drawingTime = " + drawingTime + ";");
            TorviRiaLog.logDebug("VEditLayout", "drawChild: sb = " + stringBuffer);
        }
        if (toolbar.isDrawableChildInvalidate()) {
            view.invalidate();
        }
        AppMethodBeat.o(34096);
        return drawChild;
    }

    /**
     * Returns null when there is no button for that side; otherwise whatever the button returns
     * for its check box.
     */
    public View getEditButtonCheckBox(boolean isLeft) {
        AppMethodBeat.i(34462);
        VToolbarCheckBox vCheckBox = null;
        ToolbarItemContainer vEditButtonViewGroup = getVEditButtonViewGroup(isLeft);
        if (vEditButtonViewGroup != null) {
            vCheckBox = vEditButtonViewGroup.getVCheckBox();
        }
        AppMethodBeat.o(34462);
        return vCheckBox;
    }

    /**
     * With false this does nothing; with true it reapplies the toolbar's auto-size settings to the
     * title.
     */
    public void updateCenterTitleTheme(boolean update) {
        AppMethodBeat.i(34196);
        if (!update) {
            AppMethodBeat.o(34196);
        } else {
            ToolbarViewUtils.setTitleAutoSize(toolbar, centerTitle);
            AppMethodBeat.o(34196);
        }
    }

    /**
     * Null until setCenterSubTitleText first receives non-empty text.
     */
    public TextView getCenterSubTitleView() {
        return centerSubTitle;
    }

    public CharSequence getCenterSubTitleViewText() {
        AppMethodBeat.i(34467);
        CharSequence text = ViewUtils.getText6(centerSubTitle);
        AppMethodBeat.o(34467);
        return text;
    }

    public TextView getCenterTitle() {
        return centerTitle;
    }

    public CharSequence getCenterTitleViewText() {
        AppMethodBeat.i(34348);
        CharSequence text = centerTitle.getText();
        AppMethodBeat.o(34348);
        return text;
    }

    /**
     * Returns the button's inner TextView, not the ToolbarEditButton container.
     */
    public TextView getLeftButton() {
        AppMethodBeat.i(34341);
        TextView childView = leftButton.getChildView();
        AppMethodBeat.o(34341);
        return childView;
    }

    public CharSequence getLeftButtonText() {
        AppMethodBeat.i(34419);
        CharSequence buttonText = leftButton.getButtonText();
        AppMethodBeat.o(34419);
        return buttonText;
    }

    /**
     * Reads the button's getEditBtnViewUIMode, which is not the same getter as getViewGroupUIMode
     * used by getEditButtonViewUIMode.
     */
    public int getLeftButtonViewUIMode() {
        AppMethodBeat.i(34455);
        int editButtonViewUIMode = getEditButtonViewUIModeOf(true);
        AppMethodBeat.o(34455);
        return editButtonViewUIMode;
    }

    @Override
    public ViewOverlay getOverlay() {
        AppMethodBeat.i(34511);
        ViewGroupOverlay overlay = super.getOverlay();
        AppMethodBeat.o(34511);
        return overlay;
    }

    public TextView getRightButton() {
        AppMethodBeat.i(34438);
        TextView childView = rightButton.getChildView();
        AppMethodBeat.o(34438);
        return childView;
    }

    public CharSequence getRightButtonText() {
        AppMethodBeat.i(34398);
        CharSequence buttonText = rightButton.getButtonText();
        AppMethodBeat.o(34398);
        return buttonText;
    }

    public int getRightButtonViewUIMode() {
        AppMethodBeat.i(34452);
        int editButtonViewUIMode = getEditButtonViewUIModeOf(false);
        AppMethodBeat.o(34452);
        return editButtonViewUIMode;
    }

    /**
     * Overrides ViewGroup.measureChild and skips views that are not children (e.g. a removed
     * subtitle). Height is limited to this layout's height minus vertical padding. Buttons first
     * get a max width from getButtonWidth_setMaxWidth, then are measured against it minus their
     * margins. Title views get the available width minus twice the wider button, so they stay
     * clear of either button when centered. Example: available 1080, buttons 352 and 200 give
     * 1080-704=376.
     */
    public void measureChild(View view, int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(34213);
        if (!isChildViewShown(view)) {
            AppMethodBeat.o(34213);
            return;
        }
        int[] padding = ViewUtils.getPaddingStartEnd(this);
        int[] verticalPadding = ViewUtils.getVerticalPadding(this);
        int defaultSize = MeasureSpec.getSize(widthMeasureSpec);
        int defaultSize2 = MeasureSpec.getSize(heightMeasureSpec);
        int availableWidth = (defaultSize - padding[0]) - padding[1];
        int availableHeight = (defaultSize2 - verticalPadding[0]) - verticalPadding[1];
        int[] horizontalMargins = ViewUtils.getHorizontalMargins(view);
        LayoutParams layoutParams = view.getLayoutParams();
        // With an EXACTLY parent spec, a WRAP_CONTENT child height becomes AT_MOST the available
        // height, and a fixed height is used as given.
        int childMeasureSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.EXACTLY), 0, layoutParams.height);
        if (view == leftButton || view == rightButton) {
            int buttonWidth_setMaxWidth = getButtonWidth_setMaxWidth();
            ((ToolbarEditButton) view).setChildViewMaxWidth(buttonWidth_setMaxWidth);
            view.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(buttonWidth_setMaxWidth, MeasureSpec.EXACTLY), horizontalMargins[0] + horizontalMargins[1], layoutParams.width), childMeasureSpec);
            // If two buttons of the shared width do not fit the available width, another layout
            // pass is queued for the next frame.
            if (availableWidth < buttonWidth_setMaxWidth * 2) {
                requestLayoutNextFrame();
            }
        } else if (view == centerTitle || view == centerSubTitle || view == customTitleView) {
            // Depends on both buttons having been measured already in this pass; onMeasure
            // measures them first for that reason.
            int max = availableWidth - (Math.max(leftButton.getMeasuredWidth(), rightButton.getMeasuredWidth()) * 2);
            ViewUtils.setMaxWidth(view, max);
            // A negative width means the buttons leave no room for the title; another layout is
            // queued for the next frame.
            if (max < 0) {
                requestLayoutNextFrame();
            }
            view.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY), 0, layoutParams.width), childMeasureSpec);
        }
        AppMethodBeat.o(34213);
    }

    /**
     * Turning off child clipping lets a title laid out with a negative top, as
     * layoutChildTitle_Sub can produce, draw outside this layout's bounds.
     */
    public void onAttachedToWindow() {
        AppMethodBeat.i(34198);
        super.onAttachedToWindow();
        ToolbarViewUtils.applyFontScaleLevels(toolbar, this);
        setClipChildren(false);
        AppMethodBeat.o(34198);
    }

    /**
     * On every configuration change, re-picks the ellipsize and reapplies font scale levels.
     * System colors are reapplied only if the toolbar follows configuration night-mode changes and
     * the night bits actually changed; uiMode is updated only in that case.
     */
    public void onConfigurationChanged(Configuration configuration) {
        AppMethodBeat.i(34120);
        super.onConfigurationChanged(configuration);
        refreshCenterTitleEllpsized();
        int newUiMode = configuration.uiMode & 48;
        if (toolbar.isNightModeFollowwConfigurationChange()) {
            if (uiMode != newUiMode) {
                uiMode = configuration.uiMode & 48;
                ToolbarViewUtils.applySystemColor(context, toolbar, this);
            }
        }
        ToolbarViewUtils.applyFontScaleLevels(toolbar, this);
        AppMethodBeat.o(34120);
    }

    /**
     * drawTitleTextLine is called after the default drawing and currently draws nothing.
     */
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(34229);
        super.onDraw(canvas);
        drawTitleTextLine(canvas);
        AppMethodBeat.o(34229);
    }

    /**
     * Buttons must be laid out before the titles, since a start-aligned title takes its position
     * from the left button's edges; the number-only check comes last, after the title's max width
     * is set by measuring.
     */
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        AppMethodBeat.i(34227);
        layoutChildBtn(leftButton);
        layoutChildBtn(rightButton);
        layoutChildTitle_Sub(centerTitle);
        layoutChildTitle_Sub(centerSubTitle);
        layoutChildTitle_Sub(customTitleView);
        checkIfOnlyShowNumbers(centerTitleText);
        AppMethodBeat.o(34227);
    }

    /**
     * super.onMeasure sets this layout's own size from the specs; the buttons are then measured
     * before the titles because title widths are derived from the buttons' measured widths.
     */
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(34206);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChild(leftButton, widthMeasureSpec, heightMeasureSpec);
        measureChild(rightButton, widthMeasureSpec, heightMeasureSpec);
        measureChild(centerTitle, widthMeasureSpec, heightMeasureSpec);
        measureChild(centerSubTitle, widthMeasureSpec, heightMeasureSpec);
        measureChild(customTitleView, widthMeasureSpec, heightMeasureSpec);
        AppMethodBeat.o(34206);
    }

    /**
     * Reapplies system colors whenever the visibility of this view or an ancestor changes.
     */
    public void onVisibilityChanged(View changedView, int visibility) {
        AppMethodBeat.i(34112);
        super.onVisibilityChanged(changedView, visibility);
        if (toolbar != null) {
            ToolbarViewUtils.applySystemColor(context, toolbar, this);
        }
        AppMethodBeat.o(34112);
    }

    public void setCenterSubTitleContentDescription(String str) {
        AppMethodBeat.i(34469);
        ViewUtils.setContentDescription((View) centerSubTitle, (CharSequence) str);
        AppMethodBeat.o(34469);
    }

    /**
     * Non-empty text lazily creates the subtitle once (single line, END ellipsis, no font padding,
     * a font limit level of 3 or 4 depending on VersionUtil.isOverSeas) and adds it; empty or null
     * text removes it, which makes measure and layout skip it. The title keeps font padding only
     * while no subtitle text is set, and talkback is rebuilt in merged mode.
     */
    public void setCenterSubTitleText(CharSequence title) throws Throwable {
        AppMethodBeat.i(34465);
        int gravity = Gravity.CENTER;
        if (!TextUtils.isEmpty(title)) {
            if (centerSubTitle == null) {
                centerSubTitle = new VFontLimitedTextView(context);
                centerSubTitle.setId(TorviriaToolbarIds.torviria_vtoolbar_normal_sub_title_rom14_0);
                centerSubTitle.setSingleLine();
                centerSubTitle.setEllipsize(TextUtils.TruncateAt.END);
                centerSubTitle.setIncludeFontPadding(false);
                centerSubTitle.setFontLimitedLevel(VersionUtil.isOverSeas() ? 3 : 4);
                ToolbarViewUtils.setSubtitleAutoSize(this.toolbar, centerSubTitle);
            }
            ViewUtils.setGravity2(centerSubTitle, titleCenter ? Gravity.CENTER : Gravity.START);

            // Relative padding is reset to 0 on each non-empty call, so padding set elsewhere does
            // not survive a new subtitle text.
            ViewUtils.setPaddingRelative(centerSubTitle, 0, 0, 0, 0);
            ToolbarViewUtils.applyButtonFontWeight(centerSubTitle, toolbar);
            ViewUtils.addView(this, centerSubTitle);
        } else {
            ViewUtils.removeViewSafe(this, centerSubTitle);
        }

        ViewUtils.setText(centerSubTitle, title);
        if (!titleCenter) {
            gravity = Gravity.START;
        }
        ViewUtils.setGravity2(centerSubTitle, gravity);
        refreshTalkback(true);

        if (centerTitle != null) {
            centerTitle.setIncludeFontPadding(TextUtils.isEmpty(title));
        }
        if (toolbar != null) {
            ToolbarViewUtils.applySystemColor(context, toolbar, this);
        }
        AppMethodBeat.o(34465);
    }

    /**
     * Rebuilds the merged talkback text so the layout's own description includes the new title
     * description.
     */
    public void setCenterTitleContentDescription(String str) {
        AppMethodBeat.i(34301);
        centerTitle.setContentDescription(str);
        refreshTalkback(true);
        AppMethodBeat.o(34301);
    }

    /**
     * Setting null returns the title to the automatic digit-based MIDDLE/END choice; a non-null
     * mode is applied at once and then kept.
     */
    public void setCenterTitleEllpsizedCustom(TextUtils.TruncateAt truncateAt) {
        AppMethodBeat.i(34267);
        this.centerTitleEllipsize = truncateAt;
        if (centerTitle == null) {
            AppMethodBeat.o(34267);
            return;
        }
        if (this.centerTitleEllipsize == null) {
            refreshCenterTitleEllpsized();
        } else {
            centerTitle.setEllipsize(truncateAt);
        }
        AppMethodBeat.o(34267);
    }

    /**
     * Stores the full text for the number-only check, hides the title (8, GONE) when the text is
     * blank and shows it otherwise, then sets the text. The digit-based ellipsize is skipped in
     * number-only mode, where onLayout decides what the title shows. Talkback is rebuilt merged
     * and the toolbar's title callback receives the new text.
     */
    public void setCenterTitleText(CharSequence charSequence) {
        AppMethodBeat.i(34289);
        centerTitleText = charSequence;
        ViewUtils.setVisibilityIfChanged(centerTitle, (StringUtils8.isBlank(String.valueOf(charSequence)) ? 8 : 0));
        ensureCenterTitle_initStep1(centerTitle);
        centerTitle.setText(charSequence);
        if (!onlyShowNumber) {
            refreshCenterTitleEllpsized();
        }
        refreshTalkback(true);
        toolbar.getTitleCallBack().b(charSequence);
        AppMethodBeat.o(34289);
    }

    public void setCenterTitleTextAppearance(int resId) {
        AppMethodBeat.i(34351);
        centerTitle.setTextAppearance(context, resId);
        AppMethodBeat.o(34351);
    }

    public void setCenterTitleTextColor(int color) {
        AppMethodBeat.i(34282);
        setCenterTitleTextColorFinal(ColorStateList.valueOf(color));
        AppMethodBeat.o(34282);
    }

    /**
     * Alpha is clamped by ViewUtils.setAlphaClamped, and the toolbar's title callback receives the
     * value that was passed in.
     */
    public void setCenterTitleViewAplha(float alpha) {
        AppMethodBeat.i(34293);
        ViewUtils.setAlphaClamped(centerTitle, alpha);
        toolbar.getTitleCallBack().d(alpha);
        AppMethodBeat.o(34293);
    }

    /**
     * Both buttons get the same marquee count; a null button is skipped.
     */
    public void setEditButtonMarqueeCount(int count) {
        AppMethodBeat.i(34483);
        if (rightButton != null) {
            rightButton.setEditButtonMarqueeCount(count);
        }
        if (leftButton != null) {
            leftButton.setEditButtonMarqueeCount(count);
        }
        AppMethodBeat.o(34483);
    }

    /**
     * A null view or the current custom view does nothing. Otherwise centerTitle is removed from
     * this layout (so measure and layout skip it), the new view is added, and any previous custom
     * view is detached from its parent. Passing null cannot remove a custom view already set.
     */
    public void setEditCustomTitleView(View view) throws Throwable {
        AppMethodBeat.i(34481);
        if (view == null || view == customTitleView) {
            AppMethodBeat.o(34481);
            return;
        }
        ViewUtils.removeViewSafe(this, centerTitle);
        ViewUtils.addView(this, view);
        if (customTitleView != null) {
            ViewParent parent = customTitleView.getParent();
            if (parent != null) {
                ((ViewGroup)parent).removeView(customTitleView);
            }
        }
        customTitleView = view;
        refreshTalkback(true);
        invalidate();
        AppMethodBeat.o(34481);
    }

    /**
     * Re-running setCenterTitleText with the stored text puts the full text back into the title
     * and re-applies the ellipsize rule to match the new flag; the number swap itself happens at
     * the next layout.
     */
    public void setEditOnlyShowNumber(boolean onlyShow) {
        AppMethodBeat.i(34485);
        onlyShowNumber = onlyShow;
        setCenterTitleText(centerTitleText);
        AppMethodBeat.o(34485);
    }

    /**
     * No-op when the value does not change. Otherwise it updates gravity for title and subtitle
     * and resets their relative padding to 0, which also clears the title's top and bottom padding
     * set at creation, then requests layout so the horizontal placement follows.
     */
    public void setEditTitleCenter(boolean center) {
        int gravity = Gravity.START;
        boolean alignStart = true;
        AppMethodBeat.i(34464);
        if (titleCenter == center) {
            AppMethodBeat.o(34464);
            return;
        }
        titleCenter = center;
        int titleGravity = this.titleCenter ? Gravity.CENTER : gravity;
        ViewUtils.setGravity2(centerTitle, titleGravity);
        ViewUtils.setPaddingRelative(centerTitle, 0, 0, 0, 0);
        if (this.titleCenter) {
            alignStart = false;
        }
        if (!alignStart) {
            gravity = Gravity.CENTER;
        }
        ViewUtils.setGravity2(centerSubTitle, gravity);
        ViewUtils.setPaddingRelative(centerSubTitle, 0, 0, 0, 0);
        requestLayout();
        AppMethodBeat.o(34464);
    }

    /**
     * The four font-level setters ignore a child that does not exist yet; the subtitle is the one
     * that is often missing.
     */
    public void setFontScaleLevel_CenterSubTitle(int fontScaleLevel) {
        AppMethodBeat.i(34361);
        if (centerSubTitle == null) {
            AppMethodBeat.o(34361);
            return;
        }
        centerSubTitle.setFontLimitedLevel(fontScaleLevel);
        AppMethodBeat.o(34361);
    }

    public void setFontScaleLevel_CenterTitle(int fontScaleLevel) {
        AppMethodBeat.i(34359);
        if (centerTitle == null) {
            AppMethodBeat.o(34359);
            return;
        }
        centerTitle.setFontLimitedLevel(fontScaleLevel);
        AppMethodBeat.o(34359);
    }

    public void setFontScaleLevel_LeftButton(int fontScaleLevel) {
        AppMethodBeat.i(34354);
        if (leftButton == null) {
            AppMethodBeat.o(34354);
            return;
        }
        leftButton.setFontLimitedLevel(fontScaleLevel);
        AppMethodBeat.o(34354);
    }

    public void setFontScaleLevel_RightButton(int fontScaleLevel) {
        AppMethodBeat.i(34357);
        if (rightButton == null) {
            AppMethodBeat.o(34357);
            return;
        }
        rightButton.setFontLimitedLevel(fontScaleLevel);
        AppMethodBeat.o(34357);
    }

    public void setLeftButtonAlpha(float alpha) {
        AppMethodBeat.i(34414);
        leftButton.setAlpha(alpha);
        AppMethodBeat.o(34414);
    }

    public void setLeftButtonBackground(int background) {
        AppMethodBeat.i(34408);
        leftButton.setButtonBackground(background);
        AppMethodBeat.o(34408);
    }

    public void setLeftButtonClickListener(View.OnClickListener onClickListener) {
        AppMethodBeat.i(34421);
        setEditButtonClickListener(true, onClickListener);
        AppMethodBeat.o(34421);
    }

    public void setLeftButtonContentDescription(String str) {
        AppMethodBeat.i(34442);
        setEditButtonText(true, str);
        AppMethodBeat.o(34442);
    }

    public void setLeftButtonEnable(boolean enabled) {
        AppMethodBeat.i(34402);
        leftButton.setEnabled(enabled);
        AppMethodBeat.o(34402);
    }

    public void setLeftButtonText(CharSequence charSequence) {
        AppMethodBeat.i(34457);
        updateEditButtonText(true, charSequence);
        AppMethodBeat.o(34457);
    }

    public void setLeftButtonTextAppearance(int appearance) {
        AppMethodBeat.i(34416);
        leftButton.setButtonAppearance(appearance);
        AppMethodBeat.o(34416);
    }

    public void setLeftButtonTextColor(int color) {
        AppMethodBeat.i(34332);
        setLeftButtonTextColorState(ViewUtils.getColorStateList(color), false);
        AppMethodBeat.o(34332);
    }

    public void setLeftButtonViewUIMode(int mode) {
        AppMethodBeat.i(34450);
        setEditButtonMenuUIMode(true, mode);
        AppMethodBeat.o(34450);
    }

    public void setLeftButtonVisibility(int visibility) {
        AppMethodBeat.i(34406);
        setEditButtonVisibility(true, visibility);
        AppMethodBeat.o(34406);
    }

    public void setMaxEms(int maxEms) {
        AppMethodBeat.i(34280);
        centerTitle.setMaxEms(maxEms);
        AppMethodBeat.o(34280);
    }

    /**
     * Values of 0 or less are ignored, so the title keeps its current line limit.
     */
    public void setMaxLines(int maxLines) {
        AppMethodBeat.i(34278);
        if (maxLines > 0) {
            centerTitle.setMaxLines(maxLines);
        }
        AppMethodBeat.o(34278);
    }

    /**
     * Both colors are computed up front but applied only when toolbar.e() returns true; the title
     * color also goes through the title callback.
     */
    @Override
    public void setMyDynamicColor() {
        AppMethodBeat.i(34150);
        int titleColor = VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.z);
        int subTitleColor = VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.F);
        if (toolbar.e()) {
            setCenterTitleTextColorFinal(ColorStateList.valueOf(titleColor));
            ViewUtils.setTextColor(centerSubTitle, subTitleColor);
        }
        AppMethodBeat.o(34150);
    }

    /**
     * In night mode the title returns to its resource color and only the subtitle takes the
     * computed color, again only when toolbar.e() returns true.
     */
    @Override
    public void setMyDynamicColorNightMode() {
        AppMethodBeat.i(34156);
        int subTitleColor = VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.D);
        if (toolbar.e()) {
            setCenterTitleTextColorFinal(ColorStateList.valueOf(ViewIdUtil.getColor2(context, centerTitleTextColor)));
            ViewUtils.setTextColor(centerSubTitle, subTitleColor);
        }
        AppMethodBeat.o(34156);
    }

    public void setRightButtonAlpha(float alpha) {
        AppMethodBeat.i(34436);
        rightButton.setAlpha(alpha);
        AppMethodBeat.o(34436);
    }

    public void setRightButtonBackground(int background) {
        AppMethodBeat.i(34412);
        rightButton.setButtonBackground(background);
        AppMethodBeat.o(34412);
    }

    public void setRightButtonClickListener(View.OnClickListener onClickListener) {
        AppMethodBeat.i(34424);
        setEditButtonClickListener(false, onClickListener);
        AppMethodBeat.o(34424);
    }

    public void setRightButtonContentDescription(String str) {
        AppMethodBeat.i(34445);
        setEditButtonText(false, str);
        AppMethodBeat.o(34445);
    }

    public void setRightButtonEnable(boolean enabled) {
        AppMethodBeat.i(34401);
        rightButton.setEnabled(enabled);
        AppMethodBeat.o(34401);
    }

    public void setRightButtonLoadingDrawableHeight(int height) {
        AppMethodBeat.i(34316);
        rightButton.setRightButtonLoadingDrawableHeight(height);
        AppMethodBeat.o(34316);
    }

    public void setRightButtonLoadingDrawableWidth(int width) {
        AppMethodBeat.i(34313);
        rightButton.setButtonLoadingDrawableWidth(width);
        AppMethodBeat.o(34313);
    }

    public void setRightButtonText(CharSequence charSequence) {
        AppMethodBeat.i(34460);
        updateEditButtonText(false, charSequence);
        AppMethodBeat.o(34460);
    }

    public void setRightButtonTextAppearance(int appearance) {
        AppMethodBeat.i(34404);
        rightButton.setButtonAppearance(appearance);
        AppMethodBeat.o(34404);
    }

    public void setRightButtonTextColor(int color) {
        AppMethodBeat.i(34331);
        setEditButtonColorStateRight(ViewUtils.getColorStateList(color), false);
        AppMethodBeat.o(34331);
    }

    public void setRightButtonViewUIMode(int mode) {
        AppMethodBeat.i(34448);
        setEditButtonMenuUIMode(false, mode);
        AppMethodBeat.o(34448);
    }

    public void setRightButtonVisibility(int visibility) {
        AppMethodBeat.i(34433);
        setEditButtonVisibility(false, visibility);
        AppMethodBeat.o(34433);
    }

    /**
     * Values outside 0..1 are ignored. The alpha scales the max alpha from
     * applySecondTitleHorLineColor: a max of 200 and 0.5 give 100. It redraws only when the
     * rounded value changes.
     */
    public void setSecondTitleHorLineAlpha(float alpha) {
        AppMethodBeat.i(34272);
        if (alpha < 0.0f || alpha > 1.0f) {
            AppMethodBeat.o(34272);
        } else {
            int round = Math.round(((float) secondTitleHorLineMaxAlpha) * alpha);
            if (secondTitleHorLineAlpha == round) {
                AppMethodBeat.o(34272);
                return;
            }
            secondTitleHorLineAlpha = round;
            invalidate();
            AppMethodBeat.o(34272);
        }
    }

    /**
     * Redraws only when the color actually changes.
     */
    public void setSecondTitleHorLineColor(int color) {
        AppMethodBeat.i(34276);
        if (secondTitleHorLineColor == color) {
            AppMethodBeat.o(34276);
            return;
        }
        secondTitleHorLineColor = color;
        invalidate();
        AppMethodBeat.o(34276);
    }

    /**
     * Redraws only when the visibility actually changes.
     */
    public void setSecondTitleHorLineVisibility(boolean visible) {
        AppMethodBeat.i(34277);
        if (secondTitleHorLineVisible == visible) {
            AppMethodBeat.o(34277);
            return;
        }
        secondTitleHorLineVisible = visible;
        invalidate();
        AppMethodBeat.o(34277);
    }

    /**
     * The day, night and pre-Rom14 system-color callbacks and setViewDefaultColor all reset the
     * title to its resource color when toolbar.e() returns true, and always reset the subtitle
     * from its color resource id.
     */
    @Override
    public void setSystemColorByDayModeRom14(int[] colors) {
        AppMethodBeat.i(34134);
        if (toolbar.e()) {
            setCenterTitleTextColorFinal(ColorStateList.valueOf(ViewIdUtil.getColor2(context, centerTitleTextColor)));
        }
        ViewUtils.setTextFromRes(centerSubTitle, centerSubTitleTextColor);
        AppMethodBeat.o(34134);
    }

    @Override
    public void setSystemColorNightModeRom14(int[] colors) {
        AppMethodBeat.i(34140);
        if (toolbar.e()) {
            setCenterTitleTextColorFinal(ColorStateList.valueOf(ViewIdUtil.getColor2(context, centerTitleTextColor)));
        }
        ViewUtils.setTextFromRes(centerSubTitle, centerSubTitleTextColor);
        AppMethodBeat.o(34140);
    }

    @Override
    public void setSystemColorRom13AndLess(float value) {
        AppMethodBeat.i(34129);
        if (toolbar.e()) {
            setCenterTitleTextColorFinal(ColorStateList.valueOf(ViewIdUtil.getColor2(context, centerTitleTextColor)));
        }
        ViewUtils.setTextFromRes(centerSubTitle, centerSubTitleTextColor);
        AppMethodBeat.o(34129);
    }

    /**
     * After 200 ms, chooses a talkback target and sends it TYPE_VIEW_HOVER_ENTER (128). With
     * preferTitle the order is title, custom title, left button, right button; otherwise it is
     * left button, title, custom title, right button. A title target is this layout itself, since
     * the title views are not focusable. A button qualifies only when visible with a non-blank
     * description or text.
     */
    public void setTalkbackAutoFoucusDefaultView(final boolean preferTitle) {
        AppMethodBeat.i(34375);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(34004);
                View view = null;
                if (preferTitle) {
                    if (ViewUtils.isVisibleView(centerTitle) && !StringUtils8.isBlank("" + centerTitle.getText())) {
                        view = VEditLayout.this;
                    } else if (ViewUtils.isVisibleView(customTitleView)) {
                        view = VEditLayout.this;
                    } else if (ViewUtils.isVisibleView(VEditLayout.leftButtonOf(VEditLayout.this)) && !StringUtils8.isBlank("" + ViewUtils.getContentDescriptionOrText(VEditLayout.leftButtonOf(VEditLayout.this)))) {
                        view = VEditLayout.leftButtonOf(VEditLayout.this);
                    } else if (ViewUtils.isVisibleView(VEditLayout.rightButtonOf(VEditLayout.this)) && !StringUtils8.isBlank("" + ViewUtils.getContentDescriptionOrText(VEditLayout.rightButtonOf(VEditLayout.this)))) {
                        view = VEditLayout.rightButtonOf(VEditLayout.this);
                    }
                } else if (ViewUtils.isVisibleView(VEditLayout.leftButtonOf(VEditLayout.this)) && !StringUtils8.isBlank("" + ViewUtils.getContentDescriptionOrText(VEditLayout.leftButtonOf(VEditLayout.this)))) {
                    view = VEditLayout.leftButtonOf(VEditLayout.this);
                } else if (ViewUtils.isVisibleView(VEditLayout.centerTitleOf(VEditLayout.this)) && !StringUtils8.isBlank("" + VEditLayout.centerTitleOf(VEditLayout.this).getText())) {
                    view = VEditLayout.this;
                } else if (ViewUtils.isVisibleView(customTitleView)) {
                    view = VEditLayout.this;
                } else if (ViewUtils.isVisibleView(VEditLayout.rightButtonOf(VEditLayout.this)) && !StringUtils8.isBlank("" + ViewUtils.getContentDescriptionOrText(VEditLayout.rightButtonOf(VEditLayout.this)))) {
                    view = VEditLayout.rightButtonOf(VEditLayout.this);
                }
                if (view == null) {
                    AppMethodBeat.o(34004);
                    return;
                }
                // The title is merged into this layout's description only when the title won under
                // preferTitle; in every other case the description is cleared.
                VEditLayout.refreshTalkbackFor(VEditLayout.this, preferTitle && view == VEditLayout.this);
                view.sendAccessibilityEvent(128);
                AppMethodBeat.o(34004);
            }
        }, 200);
        AppMethodBeat.o(34375);
    }

    @Override
    public void setViewDefaultColor() {
        AppMethodBeat.i(34123);
        if (toolbar.e()) {
            setCenterTitleTextColorFinal(ColorStateList.valueOf(ViewIdUtil.getColor2(context, centerTitleTextColor)));
        }
        ViewUtils.setTextFromRes(centerSubTitle, centerSubTitleTextColor);
        AppMethodBeat.o(34123);
    }

    /**
     * Reports the right button's loading state; setRightButtonChecked and setRightButtonUnchecked
     * start and stop that loading.
     */
    public boolean isRightButtonChecked() {
        AppMethodBeat.i(34325);
        boolean loading = rightButton.isLoading();
        AppMethodBeat.o(34325);
        return loading;
    }

    public void setRightButtonUnchecked() {
        AppMethodBeat.i(34324);
        rightButton.stopLoading();
        AppMethodBeat.o(34324);
    }

    public void setRightButtonChecked() {
        AppMethodBeat.i(34323);
        rightButton.startLoading();
        AppMethodBeat.o(34323);
    }

    /**
     * With a null array, obtains one from the default edit-title style and recycles it; a
     * caller-supplied array is left for the caller to recycle. The title color resource id comes
     * from the array's textColor (or a default resource id) through the toolbar's override; the
     * subtitle's resource id does not read the array. Pass true to push the colors into the views
     * immediately.
     */
    public void applyStyleArray(TypedArray typedArray, boolean applySystemColor) {
        AppMethodBeat.i(34109);
        boolean obtained = typedArray == null;
        if (obtained) {
            typedArray = context.obtainStyledAttributes(null, StyleableIds2.VToolbarTitleView, ToolbarAttrs.vToolBarEditCenterTitleStyle, 0);
        }
        centerTitleTextColor = ToolbarViewUtils.getTitleTextColorOrDefault(toolbar, typedArray.getResourceId(StyleableIds2.VToolbarTitleView_android_textColor, TorviRiaToolbarColorIds.torviria_vtoolbar_title_text_color_rom13_5));
        centerSubTitleTextColor = ToolbarViewUtils.getSubtitleColor(toolbar, TorviRiaToolbarColorIds.torviria_vtoolbar_subtitle_text_color_rom15_0);
        if (obtained) {
            typedArray.recycle();
        }
        if (applySystemColor) {
            ToolbarViewUtils.applySystemColor(context, toolbar, this);
        }
        AppMethodBeat.o(34109);
    }

    public void setEditButtonColorStateRight(ColorStateList colorStateList, boolean applyNow) {
        AppMethodBeat.i(34337);
        rightButton.setIconColor(colorStateList, applyNow);
        AppMethodBeat.o(34337);
    }

    public void setEditButtonCheckFrameColorLeft(boolean isLeft, int color) {
        AppMethodBeat.i(34504);
        ToolbarItemContainer vEditButtonViewGroup = getVEditButtonViewGroup(isLeft);
        if (vEditButtonViewGroup == null) {
            AppMethodBeat.o(34504);
            return;
        }
        vEditButtonViewGroup.setCustomCheckFrameColor(color);
        AppMethodBeat.o(34504);
    }

    /**
     * Returns 30 when there is no button for that side; otherwise the button's check box select
     * type.
     */
    public int getEditButtonCheckType(boolean isLeft) {
        AppMethodBeat.i(34489);
        ToolbarItemContainer vEditButtonViewGroup = getVEditButtonViewGroup(isLeft);
        if (vEditButtonViewGroup == null) {
            AppMethodBeat.o(34489);
            return 30;
        }
        int vCheckBoxSelectType = vEditButtonViewGroup.getVCheckBoxSelectType();
        AppMethodBeat.o(34489);
        return vCheckBoxSelectType;
    }

    public Drawable getEditButtonDrawable(boolean isLeft) {
        AppMethodBeat.i(34463);
        ToolbarEditButton vEditButtonViewGroup = getVEditButtonViewGroup(isLeft);
        Drawable imageDrawable = vEditButtonViewGroup == null ? null : vEditButtonViewGroup.getImageDrawable();
        AppMethodBeat.o(34463);
        return imageDrawable;
    }

    public void setEditButtonVisibility(boolean isLeft, int visibility) {
        AppMethodBeat.i(34508);
        ViewUtils.setVisibilityIfChanged(getVEditButtonViewGroup(isLeft), visibility);
        AppMethodBeat.o(34508);
    }

    /**
     * Passes -1 in the fourth slot and bottom in the fifth, whereas setLeftButtonPadding passes
     * bottom in the fourth and -1 in the fifth.
     */
    public void setRightButtonPadding(int left, int top, int right, int bottom) {
        AppMethodBeat.i(34344);
        rightButton.setSizeAndOffset(left, top, right, -1, bottom);
        AppMethodBeat.o(34344);
    }

    /**
     * Always makes the button visible (0) before switching its UI mode.
     */
    public void setEditButtonUIMode(boolean isLeft, int mode) {
        AppMethodBeat.i(34491);
        ToolbarItemContainer vEditButtonViewGroup = getVEditButtonViewGroup(isLeft);
        if (vEditButtonViewGroup == null) {
            AppMethodBeat.o(34491);
            return;
        }
        ViewUtils.setVisibilityIfChanged(vEditButtonViewGroup, 0);
        vEditButtonViewGroup.setViewGroupUIMode(mode);
        AppMethodBeat.o(34491);
    }

    /**
     * Unlike most per-side setters here, this one has no null check on the button.
     */
    public void setEditButtonMenuUIMode(boolean isLeft, int mode) {
        AppMethodBeat.i(34382);
        if (isLeft) {
            leftButton.setCurMenuViewUIMode(mode);
            AppMethodBeat.o(34382);
            return;
        }
        rightButton.setCurMenuViewUIMode(mode);
        AppMethodBeat.o(34382);
    }

    public void setEditButtonCheckBackgroundColor(boolean isLeft, int color) {
        AppMethodBeat.i(34505);
        ToolbarItemContainer vEditButtonViewGroup = getVEditButtonViewGroup(isLeft);
        if (vEditButtonViewGroup == null) {
            AppMethodBeat.o(34505);
            return;
        }
        vEditButtonViewGroup.setCustomCheckBackgroundColor(color);
        AppMethodBeat.o(34505);
    }

    /**
     * Stores the color and takes its alpha as both the current and the maximum alpha; later
     * setSecondTitleHorLineAlpha calls scale within that maximum. It does not redraw.
     */
    public void applySecondTitleHorLineColor(int color) {
        AppMethodBeat.i(34269);
        secondTitleHorLineColor = color;
        secondTitleHorLineAlpha = Color.alpha(secondTitleHorLineColor);
        secondTitleHorLineMaxAlpha = secondTitleHorLineAlpha;
        AppMethodBeat.o(34269);
    }

    /**
     * In the UI mode that ToolbarViewUtils.isStyleZero reports, visibility follows the text: blank
     * text hides the button (8) and other text shows it (0). Other modes keep their visibility.
     * The text is then set with true as the second argument.
     */
    public void updateEditButtonText(boolean isLeft, CharSequence charSequence) {
        AppMethodBeat.i(34392);
        ToolbarEditButton vEditButtonViewGroup = getVEditButtonViewGroup(isLeft);
        if (vEditButtonViewGroup == null) {
            AppMethodBeat.o(34392);
            return;
        }
        if (ToolbarViewUtils.isStyleZero(vEditButtonViewGroup.getViewGroupUIMode())) {
            ViewUtils.setVisibilityIfChanged(vEditButtonViewGroup, StringUtils8.isBlank(String.valueOf(charSequence)) ? 8 : 0);
        }
        vEditButtonViewGroup.setText(charSequence, true);
        AppMethodBeat.o(34392);
    }

    public void setCenterTitleShadow(float radius, float dx, float dy, int color) {
        AppMethodBeat.i(34296);
        centerTitle.setShadowLayer(radius, dx, dy, color);
        AppMethodBeat.o(34296);
    }

    public void setLeftButtonPadding(int left, int top, int right, int bottom) {
        AppMethodBeat.i(34306);
        leftButton.setSizeAndOffset(left, top, right, bottom, -1);
        AppMethodBeat.o(34306);
    }

    public void setRightButtonDrawable(Drawable drawable) {
        AppMethodBeat.i(34320);
        rightButton.setImageDrawableLoading(drawable);
        AppMethodBeat.o(34320);
    }

    public int getEditButtonViewUIMode(boolean isLeft) {
        AppMethodBeat.i(34494);
        ToolbarItemContainer vEditButtonViewGroup = getVEditButtonViewGroup(isLeft);
        if (vEditButtonViewGroup == null) {
            AppMethodBeat.o(34494);
            return 0;
        }
        int viewGroupUIMode = vEditButtonViewGroup.getViewGroupUIMode();
        AppMethodBeat.o(34494);
        return viewGroupUIMode;
    }

    public void setRightButtonTextInternal(CharSequence charSequence) {
        AppMethodBeat.i(34329);
        rightButton.setButtonText(charSequence);
        AppMethodBeat.o(34329);
    }

    public void setLeftButtonTextColorState(ColorStateList colorStateList, boolean applyNow) {
        AppMethodBeat.i(34335);
        leftButton.setIconColor(colorStateList, applyNow);
        AppMethodBeat.o(34335);
    }

    /**
     * The title moves half as far as the left button, e.g. 100 px for the button and 50 px for the
     * title.
     */
    public void setButtonTranslationX(float translationX) {
        AppMethodBeat.i(34367);
        leftButton.setTranslationX(translationX);
        centerTitle.setTranslationX(translationX / 2.0f);
        AppMethodBeat.o(34367);
    }

    /**
     * Reads the buttons' getEditBtnViewUIMode, not getViewGroupUIMode; no null check on the
     * buttons.
     */
    public int getEditButtonViewUIModeOf(boolean isLeft) {
        AppMethodBeat.i(34378);
        int editBtnViewUIMode = isLeft ? leftButton.getEditBtnViewUIMode() : rightButton.getEditBtnViewUIMode();
        AppMethodBeat.o(34378);
        return editBtnViewUIMode;
    }

    public void setEditButtonIcon(boolean isLeft, int icon) {
        AppMethodBeat.i(34386);
        ToolbarEditButton vEditButtonViewGroup = getVEditButtonViewGroup(isLeft);
        if (vEditButtonViewGroup == null) {
            AppMethodBeat.o(34386);
            return;
        }
        vEditButtonViewGroup.setBtnIcon(icon);
        AppMethodBeat.o(34386);
    }

    /**
     * Despite the name, this only sets the button's content description for accessibility, not the
     * shown text.
     */
    public void setEditButtonText(boolean isLeft, CharSequence charSequence) {
        AppMethodBeat.i(34396);
        if (isLeft) {
            ViewUtils.setContentDescription(leftButton, charSequence);
            AppMethodBeat.o(34396);
            return;
        }
        ViewUtils.setContentDescription(rightButton, charSequence);
        AppMethodBeat.o(34396);
    }

    public void setEditButtonClickListener(boolean isLeft, View.OnClickListener onClickListener) {
        AppMethodBeat.i(34429);
        ToolbarItemContainer vEditButtonViewGroup = getVEditButtonViewGroup(isLeft);
        if (vEditButtonViewGroup == null) {
            AppMethodBeat.o(34429);
            return;
        }
        vEditButtonViewGroup.setOnClickListener(onClickListener);
        AppMethodBeat.o(34429);
    }

    public boolean isEditTitleCenter() {
        return titleCenter;
    }

    /**
     * True when ToolbarViewUtils.isChildOf says the view is a child of this layout, regardless of
     * visibility; measure and layout use it to skip removed or never-created views.
     */
    public boolean isChildViewShown(View view) {
        AppMethodBeat.i(34472);
        boolean isChildOf = ToolbarViewUtils.isChildOf(this, view);
        AppMethodBeat.o(34472);
        return isChildOf;
    }

    public void setEditButtonIconColor(boolean isLeft, ColorStateList colorStateList) {
        AppMethodBeat.i(34487);
        ToolbarEditButton vEditButtonViewGroup = getVEditButtonViewGroup(isLeft);
        if (vEditButtonViewGroup == null) {
            AppMethodBeat.o(34487);
            return;
        }
        vEditButtonViewGroup.setButtonIconColor(colorStateList);
        AppMethodBeat.o(34487);
    }

    /**
     * Hands the listener to the button's addCheckTypeListener for the given check type, while
     * setEditButtonCheckTypeChangedListener uses setVCheckTypeChangedListener instead.
     */
    public void setEditButtonCheckChangeListener(boolean isLeft, int checkType, VToolbarCheckBox.CheckTypeChangedListener checkTypeChangedListener) {
        AppMethodBeat.i(34498);
        ToolbarItemContainer vEditButtonViewGroup = getVEditButtonViewGroup(isLeft);
        if (vEditButtonViewGroup == null) {
            AppMethodBeat.o(34498);
            return;
        }
        vEditButtonViewGroup.addCheckTypeListener(checkType, checkTypeChangedListener);
        AppMethodBeat.o(34498);
    }

    public void setEditButtonCheckTypeChangedListener(boolean isLeft, VToolbarCheckBox.CheckTypeChangedListener checkTypeChangedListener) {
        AppMethodBeat.i(34501);
        ToolbarItemContainer vEditButtonViewGroup = getVEditButtonViewGroup(isLeft);
        if (vEditButtonViewGroup == null) {
            AppMethodBeat.o(34501);
            return;
        }
        vEditButtonViewGroup.setVCheckTypeChangedListener(checkTypeChangedListener);
        AppMethodBeat.o(34501);
    }
}
