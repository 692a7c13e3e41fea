package com.baidu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torviria.widget.listitem.VListContent;

/**
 * Lays out a {@link VListContent} list row in the global (non-domestic) style: one row of icon,
 * title with its subtitle below, badge, summary and the end widget (arrow, switch or a custom
 * view), with 16dp edges, 12dp gaps and a 56dp (one line) or 72dp (two lines) minimum height.
 * The views are the row's own (its mTitleView, mIconView, ... fields); the row hands every step of
 * its building, measuring and layout here when it is not in the domestic style.
 */
public class VListContentGlobalDelegate {
    static final int EDGE_DP = 16;
    static final int GAP_DP = 12;
    static final int ICON_DP = 40;
    static final int BADGE_DP = 8;
    static final int VERTICAL_PADDING_DP = 12;
    static final int SINGLE_LINE_MIN_HEIGHT_DP = 56;
    static final int MULTI_LINE_MIN_HEIGHT_DP = 72;
    /** Pressed colour of the row's selector when none is given. */
    static final int PRESSED_COLOR = 0x1A000000;

    private final VListContent host;
    private final Context context;
    private int edge;
    private int gap;
    private int iconSize;
    private int badgeSize;
    private int verticalPadding;
    private int minHeight;
    private boolean heightAdjustDisabled;
    private boolean minHeightDisabled;
    private boolean paddingTopBottomDisabled;
    private boolean selectable = true;
    /** Start and end of the room left for the texts while laying out. */
    private int layoutStart;
    private int layoutEnd;
    private int fixedHeight;

    public VListContentGlobalDelegate(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, VListContent host) {
        this.context = context;
        this.host = host;
        readDimens();
        this.minHeight = dp(SINGLE_LINE_MIN_HEIGHT_DP);
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()));
    }

    private void readDimens() {
        edge = dp(EDGE_DP);
        gap = dp(GAP_DP);
        iconSize = iconSize > 0 ? iconSize : dp(ICON_DP);
        badgeSize = dp(BADGE_DP);
        verticalPadding = dp(VERTICAL_PADDING_DP);
    }

    // ---- building ----

    public void initView() {
        addTitleView();
        host.setMinimumHeight(minHeight);
        showListItemSelector();
    }

    public void addTitleView() {
        if (host.mTitleView == null) {
            TextView title = newText(16f, Color.BLACK);
            host.mTitleView = title;
            host.titleView = title;
            host.addView(title);
        }
    }

    public void addSubtitleView() {
        if (host.mSubtitleView == null) {
            host.mSubtitleView = newText(13f, Color.GRAY);
            host.addView(host.mSubtitleView);
        }
    }

    public void addSummaryView() {
        if (host.mSummaryView == null) {
            TextView summary = newText(13f, Color.GRAY);
            summary.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            host.mSummaryView = summary;
            host.summaryView = summary;
            host.addView(summary);
        }
    }

    public void addIconView() {
        if (host.mIconView == null) {
            ImageView icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            host.mIconView = icon;
            host.addView(icon);
        }
    }

    public void addBadgeView() {
        if (host.mBadgeView == null) {
            View badge = new View(context);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.RED);
            badge.setBackground(dot);
            badge.setVisibility(View.GONE);
            host.mBadgeView = badge;
            host.addView(badge);
        }
    }

    public void addArrowView() {
        if (host.mArrowView == null) {
            ImageView arrow = new ImageView(context);
            if (host.mArrowResId != 0) {
                arrow.setImageResource(host.mArrowResId);
            }
            host.mArrowView = arrow;
            host.arrowView = arrow;
            host.addView(arrow);
        }
    }

    private TextView newText(float sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        return view;
    }

    // ---- views ----

    public TextView getTitleView() {
        return host.mTitleView;
    }

    public TextView getSubtitleView() {
        return host.mSubtitleView;
    }

    public ImageView getArrowView() {
        return host.mArrowView;
    }

    public View getSwitchView() {
        return host.mSwitchView;
    }

    public View getCustomWidget() {
        return host.mCustomWidgetView;
    }

    public void setTitle(CharSequence text) {
        addTitleView();
        host.mTitleView.setText(text);
    }

    public void setTitleAndColor(CharSequence title, ColorStateList colors) {
        setTitle(title);
        if (colors != null) {
            host.mTitleView.setTextColor(colors);
        }
    }

    public void setSubtitle(CharSequence text) {
        addSubtitleView();
        host.mSubtitleView.setText(text);
        host.mSubtitleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setSummary(CharSequence summary) {
        addSummaryView();
        host.mSummaryView.setText(summary);
        host.mSummaryView.setVisibility(TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE);
    }

    public void setTitleColorResId(int resId) {
        if (resId != 0) {
            addTitleView();
            host.mTitleView.setTextColor(context.getColorStateList(resId));
        }
    }

    public void setSubTitleColorResId(int resId) {
        if (resId != 0) {
            addSubtitleView();
            host.mSubtitleView.setTextColor(context.getColorStateList(resId));
        }
    }

    public void setSummaryColorResId(int resId) {
        if (resId != 0) {
            addSummaryView();
            host.mSummaryView.setTextColor(context.getColorStateList(resId));
        }
    }

    public void setTitleViewEllipsize(TextUtils.TruncateAt where) {
        addTitleView();
        host.mTitleView.setEllipsize(where);
    }

    public void setIcon(Drawable drawable) {
        addIconView();
        host.mIconView.setImageDrawable(drawable);
        host.mIconView.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }

    public void setIconSize(int pixel) {
        this.iconSize = pixel;
        host.requestLayout();
    }

    /** Puts {@code iconView} in place of the row's icon. */
    public void setCustomIconView(ImageView iconView) {
        if (host.mIconView != null) {
            host.removeView(host.mIconView);
        }
        host.mIconView = iconView;
        if (iconView != null) {
            host.addView(iconView);
        }
    }

    public void setBadgeVisible(boolean visible) {
        addBadgeView();
        host.mBadgeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setFollowFillet(boolean followFillet) {
        host.mFollowFillet = followFillet;
        updateCardRadius();
    }

    public void setSelectable(boolean isSelectable) {
        this.selectable = isSelectable;
        host.setClickable(isSelectable);
        if (!isSelectable) {
            host.setBackground(null);
        }
    }

    // ---- selectors ----

    public void showListItemSelector() {
        showListItemSelector(PRESSED_COLOR);
    }

    public void showListItemSelector(int color) {
        if (!selectable) {
            return;
        }
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(color));
        selector.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
        host.setBackground(selector);
    }

    public void showCardListItemSelector() {
        showCardListItemSelector(Color.WHITE, Color.WHITE);
    }

    /** A rounded card in {@code startColor} that shows {@code endColor} while pressed. */
    public void showCardListItemSelector(int startColor, int endColor) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, card(selectable ? endColor : startColor));
        selector.addState(new int[0], card(startColor));
        host.setBackground(selector);
    }

    /** The same card with its colours given as colour resources (0: white); {@code isSelectable} as in {@link #setSelectable}. */
    public void showCardListItemSelector(int startColorResId, int endColorResId, boolean isSelectable) {
        this.selectable = isSelectable;
        int start = startColorResId != 0 ? context.getColor(startColorResId) : Color.WHITE;
        int end = endColorResId != 0 ? context.getColor(endColorResId) : start;
        showCardListItemSelector(start, end);
    }

    private GradientDrawable card(int color) {
        GradientDrawable card = new GradientDrawable();
        card.setColor(color);
        card.setCornerRadius(host.mFollowFillet ? host.mCurrentRadius : 0f);
        return card;
    }

    /** Gives the card its current corner radius (none unless it follows the fillet). */
    public void updateCardRadius() {
        Drawable background = host.getBackground();
        float radius = host.mFollowFillet ? host.mCurrentRadius : 0f;
        if (background instanceof StateListDrawable) {
            Drawable.ConstantState state = background.getConstantState();
            if (state instanceof DrawableContainer.DrawableContainerState) {
                for (Drawable child : ((DrawableContainer.DrawableContainerState) state).getChildren()) {
                    if (child instanceof GradientDrawable) {
                        ((GradientDrawable) child).setCornerRadius(radius);
                    }
                }
            }
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setCornerRadius(radius);
        }
        host.invalidate();
    }

    // ---- measuring ----

    public void disableHeightAdjust(boolean disable) {
        this.heightAdjustDisabled = disable;
        this.fixedHeight = disable ? host.getHeight() : 0;
        host.requestLayout();
    }

    public void disableMinHeight(boolean disable) {
        this.minHeightDisabled = disable;
        host.setMinimumHeight(disable ? 0 : minHeight);
        host.requestLayout();
    }

    public void disablePaddingTopAndBottom(boolean disable) {
        this.paddingTopBottomDisabled = disable;
        host.requestLayout();
    }

    private static boolean shown(View view) {
        return view != null && view.getVisibility() != View.GONE;
    }

    /** Measures every shown child: the icon at its fixed size, the others as they wish. */
    public void measureSubViews(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int atMost = View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.AT_MOST);
        if (shown(host.mIconView)) {
            int exact = View.MeasureSpec.makeMeasureSpec(iconSize, View.MeasureSpec.EXACTLY);
            host.mIconView.measure(exact, exact);
        }
        if (shown(host.mBadgeView)) {
            int exact = View.MeasureSpec.makeMeasureSpec(badgeSize, View.MeasureSpec.EXACTLY);
            host.mBadgeView.measure(exact, exact);
        }
        View[] others = {host.mArrowView, host.mSwitchView, host.mCustomWidgetView, host.mSummaryView, host.mTitleView, host.mSubtitleView};
        for (View view : others) {
            if (shown(view)) {
                view.measure(atMost, unspecified);
            }
        }
    }

    /** The row's height for the given specs: its content and paddings, at least the minimum. */
    public int measureHeight(int widthMeasureSpec, int heightMeasureSpec) {
        if (heightAdjustDisabled && fixedHeight > 0) {
            return fixedHeight;
        }
        measureSubViews(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int titleWidth = shown(host.mTitleView) ? host.mTitleView.getMeasuredWidth() : 0;
        int summaryWidth = shown(host.mSummaryView) ? host.mSummaryView.getMeasuredWidth() : 0;
        int available = availableTextWidth(width);
        limitTextWidths(available, titleWidth, summaryWidth);
        int textHeight = 0;
        if (shown(host.mTitleView)) {
            textHeight += host.mTitleView.getMeasuredHeight();
        }
        if (shown(host.mSubtitleView)) {
            textHeight += host.mSubtitleView.getMeasuredHeight();
        }
        int content = textHeight;
        View[] others = {host.mIconView, host.mSummaryView, host.mArrowView, host.mSwitchView, host.mCustomWidgetView};
        for (View view : others) {
            if (shown(view)) {
                content = Math.max(content, view.getMeasuredHeight());
            }
        }
        updateMinHeight(available, titleWidth, summaryWidth, available);
        int height = content + (paddingTopBottomDisabled ? 0 : 2 * verticalPadding);
        return minHeightDisabled ? height : Math.max(height, host.getMinimumHeight());
    }

    private int widgetWidth() {
        int width = 0;
        View[] widgets = {host.mArrowView, host.mSwitchView, host.mCustomWidgetView};
        for (View view : widgets) {
            if (shown(view)) {
                width += view.getMeasuredWidth() + gap;
            }
        }
        return width;
    }

    private int availableTextWidth(int rowWidth) {
        int width = rowWidth - 2 * edge - host.getPaddingStart() - host.getPaddingEnd() - widgetWidth();
        if (shown(host.mIconView)) {
            width -= iconSize + gap;
        }
        if (shown(host.mBadgeView)) {
            width -= badgeSize + gap;
        }
        return Math.max(0, width);
    }

    /** Room for the title on the row as it is now (its width, less the other parts). */
    public int getAvailableTitleWidth() {
        int width = availableTextWidth(host.getMeasuredWidth());
        if (shown(host.mSummaryView)) {
            width -= host.mSummaryView.getMeasuredWidth() + gap;
        }
        return Math.max(0, width);
    }

    /**
     * Shares {@code availableWidth} between the title and the summary: when both do not fit, the
     * summary keeps at most a third and the title takes the rest.
     */
    public void limitTextWidths(int availableWidth, int leftTextWidth, int summaryWidth) {
        int summaryMax = summaryWidth;
        if (leftTextWidth + summaryWidth + gap > availableWidth) {
            summaryMax = Math.min(summaryWidth, availableWidth / 3);
        }
        int titleMax = Math.max(0, availableWidth - (summaryMax > 0 ? summaryMax + gap : 0));
        if (host.mSummaryView != null) {
            host.mSummaryView.setMaxWidth(summaryMax > 0 ? summaryMax : Integer.MAX_VALUE);
        }
        if (host.mTitleView != null) {
            host.mTitleView.setMaxWidth(titleMax);
        }
        if (host.mSubtitleView != null) {
            host.mSubtitleView.setMaxWidth(titleMax);
        }
    }

    /** Two-line rows (a subtitle, or texts that do not fit side by side) get the taller minimum. */
    public void updateMinHeight(int availableWidth, int titleLength, int summaryLength, int textWidth) {
        boolean twoLines = shown(host.mSubtitleView) || titleLength + summaryLength > Math.min(availableWidth, textWidth);
        minHeight = dp(twoLines ? MULTI_LINE_MIN_HEIGHT_DP : SINGLE_LINE_MIN_HEIGHT_DP);
        if (!minHeightDisabled) {
            host.setMinimumHeight(minHeight);
        }
    }

    // ---- layout ----

    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The row's own padding comes on top of the edges.
        layoutStart = edge + host.getPaddingStart();
        layoutEnd = (r - l) - edge - host.getPaddingEnd();
        layoutIconView();
        layoutArrowView();
        layoutSwitchView();
        layoutCustomWidgetView();
        layoutSummaryView();
        layoutTextViews();
        layoutBadgeView();
    }

    /** Places {@code child} from {@code startPos} (an x from the start edge), centred in {@code height}; returns its width. */
    public int layoutChildView(View child, int startPos, int rightPos, int height) {
        if (!shown(child)) {
            return 0;
        }
        int width = Math.min(child.getMeasuredWidth(), Math.max(0, rightPos - startPos));
        int top = (height - child.getMeasuredHeight()) / 2;
        int rowWidth = host.getWidth();
        int left = host.isLayoutRtl() ? rowWidth - startPos - width : startPos;
        child.layout(left, top, left + width, top + child.getMeasuredHeight());
        return width;
    }

    private void layoutAtEnd(View view) {
        if (shown(view)) {
            int width = view.getMeasuredWidth();
            layoutChildView(view, layoutEnd - width, layoutEnd, host.getHeight());
            layoutEnd -= width + gap;
        }
    }

    public void layoutIconView() {
        if (shown(host.mIconView)) {
            layoutStart += layoutChildView(host.mIconView, layoutStart, layoutStart + iconSize, host.getHeight()) + gap;
        }
    }

    public void layoutArrowView() {
        layoutAtEnd(host.mArrowView);
    }

    public void layoutSwitchView() {
        layoutAtEnd(host.mSwitchView);
    }

    public void layoutCustomWidgetView() {
        layoutAtEnd(host.mCustomWidgetView);
    }

    public void layoutSummaryView() {
        layoutAtEnd(host.mSummaryView);
    }

    /** The title, with the subtitle under it, the pair centred in the row. */
    public void layoutTextViews() {
        layoutTitleView();
    }

    public void layoutTitleView() {
        int titleHeight = shown(host.mTitleView) ? host.mTitleView.getMeasuredHeight() : 0;
        int subtitleHeight = shown(host.mSubtitleView) ? host.mSubtitleView.getMeasuredHeight() : 0;
        int top = (host.getHeight() - titleHeight - subtitleHeight) / 2;
        if (titleHeight > 0) {
            placeText(host.mTitleView, top);
        }
        if (subtitleHeight > 0) {
            placeText(host.mSubtitleView, top + titleHeight);
        }
    }

    private void placeText(TextView view, int top) {
        int width = Math.min(view.getMeasuredWidth(), Math.max(0, layoutEnd - layoutStart));
        int left = host.isLayoutRtl() ? host.getWidth() - layoutStart - width : layoutStart;
        view.layout(left, top, left + width, top + view.getMeasuredHeight());
    }

    /** The badge right after the title's text. */
    public void layoutBadgeView() {
        if (shown(host.mBadgeView)) {
            int titleWidth = shown(host.mTitleView) ? host.mTitleView.getWidth() : 0;
            int start = layoutStart + titleWidth + gap / 2;
            layoutChildView(host.mBadgeView, start, start + badgeSize, host.getHeight());
        }
    }

    public void updateTitlePosition() {
        host.requestLayout();
    }

    // ---- changes ----

    public void onConfigurationChanged(Configuration newConfig) {
        readDimens();
        host.requestLayout();
    }

    public void onVisibilityChanged(View changedView, int visibility) {
        if (changedView == host && visibility == View.VISIBLE) {
            updateCardRadius();
        }
    }
}
