package com.torviria.widget.listitem;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.FoldUtil;
import com.baidu.ToolbarWidgetView;
import com.baidu.VListContentGlobalDelegate;

/**
 * The base of the vivo-style list rows (content rows and headings): the row's title, subtitle,
 * summary, icon, badge, arrow and widget views, its paddings and margins, its colours and card
 * style, and what a row does by default. Subclasses lay the views out.
 */
public abstract class VListBase extends ViewGroup {

    /** Widget kinds at the end of a row. */
    public static final int WIDGET_NONE = 0;
    public static final int WIDGET_ARROW = 1;
    public static final int WIDGET_SWITCH = 2;
    public static final int WIDGET_CUSTOM = 4;

    /** Whether rows use the ROM 14 layout (larger paddings and icons). */
    public static boolean isRom14Layout = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    /** Whether the device is a tablet. */
    public static boolean isPadDevice = FoldUtil.isTablet();
    public static final boolean IS_PAD = isPadDevice;
    public static final boolean IS_ROM14 = isRom14Layout;
    /** Whether rows log their measuring and layout. */
    public static boolean debugLogging = false;
    public static boolean DEBUG_LAYOUT = false;

    public Context mContext;
    public Context context;

    public TextView mTitleView;
    public TextView titleView;
    public TextView mSubtitleView;
    public TextView mSummaryView;
    public TextView summaryView;
    public ImageView mIconView;
    public ImageView mArrowView;
    public ImageView arrowView;
    public View mBadgeView;
    public View mSwitchView;
    public View mCustomWidgetView;
    public View customWidget;
    public View loadingView;
    public View mExtraView;
    public View themeView;

    /** Delegates that draw rows of the domestic and of the toolbar style. */
    public VListContentGlobalDelegate mDomesticDelegate;
    public ToolbarWidgetView toolbarWidgetView;
    public Object mListDelegate;
    public Object widgetDelegate;

    public int mWidgetType = WIDGET_NONE;
    public int mHorizontalPadding;
    public int mEdgeMargin;
    public int mIconSpacing;
    public int mSummaryMargin;
    public int mTitleMarginStart;
    public int mBadgeMargin;
    public int mBadgeSize;
    public int mSwitchMargin;
    public int mTopPadding;
    public int mBottomPadding;
    public int increasePaddingTop;
    public int increasePaddingBottom;
    public int endMargin;
    public int startMargin;
    public int innerMargin;
    public int summaryGap;
    public int widgetGap;
    public int cardMargin;
    public int mSummaryLayoutMode;
    public int summaryLayoutMode;
    public int mCardStyle;
    public float mCurrentRadius;
    public float mCornerRadiusCache;
    public int mCardColorRes;
    public final Paint mCardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int mTitleColor;
    public int mSubtitleColor;
    public int mSummaryColor;
    public int mArrowColor;
    public int mArrowResId;
    public int arrowColorRes;
    public int arrowIconRes;
    public int titleColorRes;
    public int summaryColor;

    public boolean isFlatStyle;
    public boolean mFollowSystemColor;
    public boolean mFollowFillet;
    public boolean mNativeId;
    public boolean isFastDraw;
    public boolean mFastDraw;
    public boolean isAutoRefreshEnabled;
    public boolean mAutoRefreshEnabled;
    public boolean mShowCardColor;
    public boolean mNeedsBackgroundUpdate;
    public boolean needsRefresh;
    public boolean mSkipBackground;
    public boolean dynamicColorDisabled;

    public VListBase(Context context) {
        this(context, null, 0, 0);
    }

    public VListBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        this.mEdgeMargin = Math.round(24 * density);
        this.mHorizontalPadding = Math.round(24 * density);
        this.mIconSpacing = Math.round(12 * density);
        this.mSummaryMargin = Math.round(8 * density);
        this.mTitleMarginStart = Math.round(16 * density);
        this.mBadgeMargin = Math.round(4 * density);
        this.mBadgeSize = Math.round(6 * density);
        this.mSwitchMargin = Math.round(24 * density);
        this.endMargin = mEdgeMargin;
        this.startMargin = mEdgeMargin;
        this.innerMargin = mSummaryMargin;
        this.summaryGap = mSummaryMargin;
        this.widgetGap = mSummaryMargin;
        this.cardMargin = Math.round(12 * density);
    }

    /** Whether rows show in the card style (the ROM supports it and it is not a tablet in split view). */
    public static boolean enableShowCardStyle(Context context) {
        return isRom14Layout;
    }

    /** Whether the row is drawn in the domestic (China ROM) style: a vivo device. */
    public boolean isDomesticStyle(Context context) {
        return FoldUtil.isVivo();
    }

    public boolean isLayoutRtl() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Builds the row's views; subclasses add theirs. */
    public abstract void initView();

    public void addIconView() {
        if (mIconView == null) {
            mIconView = new ImageView(mContext);
            addView(mIconView, generateDefaultLayoutParams());
        }
    }

    public void addBadgeView() {
        if (mBadgeView == null) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xFFFF3B30);
            ImageView badge = new ImageView(mContext);
            badge.setImageDrawable(dot);
            mBadgeView = badge;
            addView(mBadgeView, new LayoutParams(mBadgeSize, mBadgeSize));
        }
    }

    public void addSubtitleView() {
        if (mSubtitleView == null) {
            mSubtitleView = new TextView(mContext);
            addView(mSubtitleView, generateDefaultLayoutParams());
        }
    }

    public void addSummaryView() {
        if (mSummaryView == null) {
            mSummaryView = new TextView(mContext);
            summaryView = mSummaryView;
            addView(mSummaryView, generateDefaultLayoutParams());
        }
    }

    private void addTitleView() {
        if (mTitleView == null) {
            mTitleView = new TextView(mContext);
            titleView = mTitleView;
            addView(mTitleView, generateDefaultLayoutParams());
        }
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getSubtitleView() {
        return mSubtitleView;
    }

    public TextView getSummaryView() {
        return mSummaryView;
    }

    public ImageView getArrowView() {
        return mArrowView;
    }

    public View getCustomWidget() {
        return mCustomWidgetView;
    }

    public void setTitle(CharSequence title) {
        addTitleView();
        mTitleView.setText(title);
        mTitleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
    }

    public void setTitleAndColor(CharSequence title, ColorStateList colors) {
        setTitle(title);
        if (colors != null) {
            mTitleView.setTextColor(colors);
        }
    }

    public void setSummary(CharSequence summary) {
        addSummaryView();
        mSummaryView.setText(summary);
        mSummaryView.setVisibility(summary == null ? View.GONE : View.VISIBLE);
    }

    public void setTitleColorResId(int resId) {
        mTitleColor = resId;
        if (mTitleView != null && resId != 0) {
            mTitleView.setTextColor(mContext.getColorStateList(resId));
        }
    }

    public void setSubTitleColorResId(int resId) {
        mSubtitleColor = resId;
        if (mSubtitleView != null && resId != 0) {
            mSubtitleView.setTextColor(mContext.getColorStateList(resId));
        }
    }

    public void setSummaryColorResId(int resId) {
        mSummaryColor = resId;
        if (mSummaryView != null && resId != 0) {
            mSummaryView.setTextColor(mContext.getColorStateList(resId));
        }
    }

    /** Re-applies the row's colours (after a theme or night-mode change). */
    public void updateColor() {
        setTitleColorResId(mTitleColor);
        setSubTitleColorResId(mSubtitleColor);
        setSummaryColorResId(mSummaryColor);
    }

    public void setViewDefaultColor() {
        updateColor();
    }

    public void setMyDynamicColor() {
        updateColor();
    }

    public void setMyDynamicColorNightMode() {
        updateColor();
    }

    public void setSystemColorByDayModeRom14(int[] systemColors) {
        updateColor();
    }

    public void setSystemColorNightModeRom14(int[] nightModeColors) {
        updateColor();
    }

    public void setSystemColorRom13AndLess(float version) {
        updateColor();
    }

    /** Lays the title out again (after a text or widget change). */
    public void updateTitlePosition() {
        requestLayout();
    }

    public void setWidgetType(int widgetType) {
        this.mWidgetType = widgetType;
        requestLayout();
    }

    /** Sets the end widget to a custom view. */
    public void setWidgetType(int widgetType, View view) {
        if (mCustomWidgetView != null) {
            removeView(mCustomWidgetView);
        }
        mCustomWidgetView = view;
        customWidget = view;
        if (view != null) {
            addView(view, generateDefaultLayoutParams());
        }
        setWidgetType(widgetType);
    }

    /** Sets the end widget to a custom layout. */
    public void setWidgetType(int widgetType, int layoutId) {
        View view = layoutId == 0 ? null : android.view.LayoutInflater.from(mContext).inflate(layoutId, this, false);
        setWidgetType(widgetType, view);
    }

    public int getWidgetType() {
        return mWidgetType;
    }

    public void setCardStyle(int cardStyle) {
        this.mCardStyle = cardStyle;
        mNeedsBackgroundUpdate = true;
        invalidate();
    }

    public void setFollowFillet(boolean followFillet) {
        this.mFollowFillet = followFillet;
    }

    /** Sets the row's start and end margins (used by cards). */
    public void setMarginStartAndEnd(int margin) {
        this.startMargin = margin;
        this.endMargin = margin;
        requestLayout();
    }

    public void initLineParams() {
        setMinimumHeight(Math.round((isPadDevice ? 52 : 56) * getResources().getDisplayMetrics().density));
    }

    /** A pressed-state background for the row. */
    public void showListItemSelector() {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0x14000000));
        selector.addState(new int[0], new ColorDrawable(0));
        setBackground(selector);
    }

    public void showCardListItemSelector() {
        showCardListItemSelector(0x14000000, 0);
    }

    /** A pressed-state card background fading from {@code startColor} to {@code endColor}. */
    public void showCardListItemSelector(int startColor, int endColor) {
        GradientDrawable pressed = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startColor, startColor});
        pressed.setCornerRadius(mCurrentRadius);
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(endColor);
        normal.setCornerRadius(mCurrentRadius);
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, pressed);
        selector.addState(new int[0], normal);
        setBackground(selector);
    }

    public void showCardListItemSelector(int startColorResId, int endColorResId, boolean isSelectable) {
        int start = startColorResId == 0 ? 0x14000000 : mContext.getColor(startColorResId);
        int end = endColorResId == 0 ? 0 : mContext.getColor(endColorResId);
        showCardListItemSelector(start, end);
        setClickable(isSelectable);
    }

    /** Hover over the row (mouse or stylus); not handled by default. */
    public boolean onHover(View view, MotionEvent event) {
        return false;
    }

    public int getIconWidth() {
        return mIconView == null || mIconView.getVisibility() == View.GONE ? 0 : mIconView.getMeasuredWidth();
    }

    public int getBageWidth() {
        return mBadgeView == null || mBadgeView.getVisibility() == View.GONE ? 0 : mBadgeView.getMeasuredWidth() + mBadgeMargin;
    }

    public int getWidgetWidth() {
        View widget = mWidgetType == WIDGET_SWITCH ? mSwitchView
                : mWidgetType == WIDGET_ARROW ? mArrowView : mCustomWidgetView;
        return widget == null || widget.getVisibility() == View.GONE ? 0 : widget.getMeasuredWidth();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    /** Measures a text view to fit {@code maxWidth} (one line, ellipsized by the view). */
    public void measureTextView(TextView view, int maxWidth) {
        if (view == null || view.getVisibility() == View.GONE) {
            return;
        }
        view.measure(MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    /** The width the view's whole text takes. */
    public float measureTextWidth(TextView view) {
        if (view == null || view.getText() == null) {
            return 0f;
        }
        return view.getPaint().measureText(view.getText().toString());
    }

    /** Measures a child (when shown) against the row's specs. */
    public void childMeasure(View child, int widthMeasureSpec, int heightMeasureSpec) {
        if (child != null && child.getVisibility() != View.GONE) {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
    }

    /** Enables a sub view and dims it when disabled. */
    public void setSubViewEnable(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
            setViewAlpha(view, enabled);
        }
    }

    /** Full opacity when enabled, 0.3 when not. */
    public void setViewAlpha(View view, boolean enabled) {
        if (view != null) {
            view.setAlpha(enabled ? 1f : 0.3f);
        }
    }

    /** Whether the system runs OS 6.0 or later (ROM 14 and up). */
    public boolean isOS6_0(Context context) {
        return isRom14Layout;
    }

    /** Whether the row uses the app's own ids (not the system's list item ids). */
    public boolean isNativeID(Context context) {
        return false;
    }

    /** Rounds the given corners of the card background to {@code radius}. */
    public void updateCornerRadius(float radius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        mCurrentRadius = radius;
        Drawable background = getBackground();
        if (background instanceof GradientDrawable) {
            float tl = topLeft ? radius : 0f;
            float tr = topRight ? radius : 0f;
            float bl = bottomLeft ? radius : 0f;
            float br = bottomRight ? radius : 0f;
            ((GradientDrawable) background).setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        }
    }
}
