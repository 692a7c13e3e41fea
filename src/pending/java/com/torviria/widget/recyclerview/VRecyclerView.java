/*
 * A RecyclerView subclass that adds responsive grid spacing, an optional custom fast scroller,
 * scroll-to-top with an expand callback, clicks that still work while a fling is running, a timed
 * background highlight for one item, and forwarding of translation changes to listeners. Grid and
 * indent work is handed to a VGridDelegate created in the constructor. Breakpoint changes come
 * back through onBreakPointChange, which rebuilds the spacing decoration only when the span sum
 * changes. onScrolled keeps running scroll offsets: scrollTopBack uses them as the distance to
 * travel, and they also decide when the expand listener fires. The highlight path posts a delayed
 * task and checks that the item is on screen, scrolling to it and retrying if it is not, then
 * fades a color layer in and out over the item's own background.
 */
package com.torviria.widget.recyclerview;

import com.baidu.TorviRiaLog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import android.widget.OverScroller;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.baidu.BreakPointListener;
import com.baidu.CollectionUtils;
import com.baidu.ColorResolver2;
import com.baidu.DefaultDrawableHandler;
import com.baidu.DensityUtils3;
import com.baidu.DynamicLayoutIds;
import com.baidu.FastScroller;
import com.baidu.GridOp;
import com.baidu.GridRule;
import com.baidu.GridSpacingItemDecoration;
import com.baidu.GridSpanListener;
import com.baidu.IndentController;
import com.baidu.Logger4;
import com.baidu.TorviRiaDebug;
import com.baidu.ReflectionUtils;
import com.baidu.ResourceIds;
import com.baidu.ResourceUtils;
import com.baidu.ResponsiveManager;
import com.baidu.ScreenConfig;
import com.baidu.ScrollTopExpandListener;
import com.baidu.SnapScroller;
import com.baidu.SpringInterpolator2;
import com.baidu.Styleables;
import com.baidu.StringUtils8;
import com.baidu.ValueCheckCallback;
import com.baidu.VFastScrollerBuilder;
import com.baidu.VGridDelegate;
import com.baidu.VRomVersion;
import com.baidu.ViewUtils;
import com.baidu.GridContainerProvider;
import com.torviria.core.utils.VThemeIconUtils;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * <p>RecyclerView是一个灵活的容器，用来展示大型数据集合。
 * 在维持性能的同时，RecyclerView需要你为每个子View定义他们如何显示和如何滚动。
 * 为了维持性能，它会重用View，而不是重新创建。
 */
@SuppressWarnings("deprecation")
public class VRecyclerView extends RecyclerView implements GridContainerProvider, BreakPointListener {
    /**
     * Vertical offset below which a pending scroll-to-top fires the expand listener in onScrolled.
     * It is 24 dp converted to pixels once, when the class loads.
     */
    private static final int scrollTopThreshold =DensityUtils3.dpToPx(24);

    //为true时，按部分可见（而非完全可见）判断高亮的item是否在屏幕内
    private boolean highlightPartialVisible;
    /**
     * Running scroll offsets built from onScrolled deltas and seeded from the computed scroll
     * offset on the first scroll after attach. scrollTopBack uses them as the distance back to the
     * top.
     */
    private int scrolledDx = 0;
    private int scrolledDy = 0;
    /**
     * Reset to true on each attach so the next onScrolled re-seeds the offsets from the layout
     * manager.
     */
    public boolean isFirstScroll = true;
    /**
     * Delay in ms that the single-argument highlightBackground waits before it starts the
     * highlight.
     */
    private long highlightDelay = 600;
    /**
     * The fade-in and fade-out durations; their sum is also how long a solid highlight stays when
     * system animations are off (700 ms by default).
     */
    private long highlightInDuration = 350;
    private long highlightOutDuration = 350;
    /**
     * Written by the theme callbacks in getDefaultHightColor and returned from there.
     */
    private int highlightColor;
    /**
     * Kept so a new highlight can cancel the previous in/out sequence before it starts.
     */
    private AnimatorSet highlightAnimator;
    /**
     * The item's background as it was before highlighting; the end, cancel and delayed-restore
     * paths put it back.
     */
    private Drawable preHighlightBackground = null;
    private int highlightStartColor = 0;
    private int highlightEndColor = 0;
    private ColorDrawable highlightDrawable = null;
    /**
     * Item view that is currently highlighted; the animation callbacks and the delayed restore
     * share it.
     */
    private View childView = null;
    /**
     * A HashSet, so adding the same listener twice keeps one entry and the order of notification
     * is not defined.
     */
    private Set<TranslationListener> translationListeners = new HashSet<>();
    /**
     * Raw screen coordinates of the last ACTION_DOWN, compared at ACTION_UP to check that the
     * finger stayed within touch slop.
     */
    private float downRawX;
    private float downRawY;
    /**
     * Cleared by cancelHighlightBackground and checked when the posted highlight runs, so a cancel
     * between posting and running suppresses it; each highlightBackground call sets it again.
     */
    private boolean highlightActive = true;
    /**
     * When true, a highlight for an off-screen item scrolls to it first and retries once scrolling
     * goes idle; when false, such a request is dropped.
     */
    private boolean scrollWhenNotVisible = true;
    /**
     * Set when a scroll to the top starts; onScrolled consumes it once the list is near the top,
     * and an idle scroll state clears it.
     */
    private boolean scrollTopBackPending = false;
    /**
     * Remembered so onKeyScrollTopBack reuses the last chosen effect.
     */
    private boolean springEffectEnabled;
    /**
     * Easing used by smoothScrollToPositionWithOffset; a spring scroll-to-top replaces it, and the
     * replacement stays for later smooth scrolls.
     */
    Interpolator scrollInterpolator = new PathInterpolator(0.2f, 0.9f, 0.1f, 1f);
    /**
     * Span sum of the last breakpoint that was handled. Spacing is rebuilt only when a new
     * breakpoint reports a different value. It starts at 0.
     */
    public int lastSpanSum;
    public GridSpanListener gridSpanListener;
    private boolean vFastScrollerEnabled = false;
    /**
     * Held as Object; each reader checks instanceof FastScroller, so null or any other value
     * counts as having no scroller.
     */
    private Object fastScrollerObject;
    /**
     * True when the bound grid rule's reference is "component" and its row count equals this
     * view's id; it turns on the breakpoint refilter after each layout.
     */
    private boolean componentBound;
    /**
     * Turns an ACTION_UP during scrolling into a click on the touched item. XML can only enable it
     * on newer platform versions; otherwise it stays false until setScrollClickable is called.
     */
    private boolean scrollClickable = false;
    /**
     * Gate checked by onKeyScrollTopBack.
     */
    private boolean statusBarScrollTopBack = true;
    private ScrollTopExpandListener scrollTopExpandListener;
    /**
     * Fast-scroller padding in pixels; left and right hold the start and end attributes.
     */
    private Rect vFastScrollerPadding = new Rect();
    /**
     * Kept after createVFastScrollBar so that configuration changes can be forwarded to it.
     */
    private VFastScrollerBuilder fastScrollerBuilder;
    /**
     * Last breakpoint received, exposed through getCurGridOp; null until the first breakpoint
     * arrives.
     */
    protected GridOp curGridOp;

    /**
     * Adapter position under the finger at ACTION_DOWN, or NO_POSITION; performExClick uses it to
     * find the target item.
     */
    int downPosition;
    /**
     * Pointer tracked across multi-touch; -1 until the first down.
     */
    int activePointerId = -1;
    /**
     * Reflective handles into RecyclerView's fling internals, looked up lazily once and then
     * reused.
     */
    private Object viewFlinger;
    private Field overScrollerField;
    /**
     * Computed once in the constructor; it decides whether getDefaultHightColor tries the platform
     * highlight color resource first.
     */
    private final boolean hasVivoColorResource;
    /**
     * Holds all grid and indent state; the IndentController methods below delegate to it.
     */
    private VGridDelegate gridContainer;

    public VRecyclerView(Context context) {
        this(context, null);
    }

    public VRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TorviRiaDebug.attachBadge(this, "6.0.2.3");
        hasVivoColorResource = ColorResolver2.isColorResourceSupported(context);
        // The delegate is created before readAttributes and before any grid call, since most
        // overrides forward to it.
        gridContainer = new VGridDelegate(this, context, attrs, defStyleAttr, DynamicLayoutIds.GridLayout);
        readAttributes(attrs, defStyleAttr);
    }

    /**
     * With null attrs this returns at once and leaves every field at its declared default: fast
     * scroller off, zero padding, scroll click off, status-bar scroll-to-top on.
     */
    private void readAttributes(AttributeSet attrs, int defStyleAttr) {
        boolean supportScrollClick = false;
        if (attrs == null) {
            return;
        }
        TypedArray ta = getContext().obtainStyledAttributes(attrs, Styleables.VRecyclerView, defStyleAttr, 0);
        vFastScrollerEnabled = ta.getBoolean(Styleables.VRecyclerView_vVFastScrollerEnable, false);
        vFastScrollerPadding.left = ta.getDimensionPixelSize(Styleables.VRecyclerView_vVFastScrollerPaddingStart, 0);
        vFastScrollerPadding.top = ta.getDimensionPixelSize(Styleables.VRecyclerView_vVFastScrollerPaddingTop, 0);
        vFastScrollerPadding.right = ta.getDimensionPixelSize(Styleables.VRecyclerView_vVFastScrollerPaddingEnd, 0);
        vFastScrollerPadding.bottom = ta.getDimensionPixelSize(Styleables.VRecyclerView_vVFastScrollerPaddingBottom, 0);
        // Scroll click is honoured only when both the ROM version check and an API level above 33
        // pass; otherwise the attribute is ignored and the flag stays false.
        if (VRomVersion.isAboveVersion16(getContext()) && Build.VERSION.SDK_INT > 33) {
            supportScrollClick = true;
        }
        scrollClickable = supportScrollClick ? ta.getBoolean(Styleables.VRecyclerView_vScrollClickable, true) : false;
        statusBarScrollTopBack = ta.getBoolean(Styleables.VRecyclerView_vStatusBarScrollTopBack, true);
        ta.recycle();
    }

    /**
     * Applies a new grid breakpoint. Space and margins are converted from dp to px. When the span
     * sum differs from the last one handled, the item spacing is rebuilt and the new column count
     * is reported. For GridLayoutManager the column count is the pair span. For
     * StaggeredGridLayoutManager it is spanSum / childSpan, or the current span count when
     * childSpan is 0 or less. Example: spanSum 12, childSpan 4, space 16 px and margin 24 px give
     * 3 columns with spacing 8 and margin 16.
     */
    @Override
    public void onBreakPointChange(GridOp curGridOp) {
        TorviRiaLog.logDebug("VRecyclerView", "onBreakPointChange : " + curGridOp.toString());
        this.curGridOp = curGridOp;
        int space = DensityUtils3.dpToPx(curGridOp.getGridLayout().getSpace());
        int margin = DensityUtils3.dpToPx(curGridOp.getGridLayout().getMargins());
        int spanSum = curGridOp.getGridLayout().getSpanSum();
        int intSpan = (int) curGridOp.getGridPair().getSpan();
        int childSpan = (int) curGridOp.getGridSetting().getSpan();
        TorviRiaLog.logDebug("VRecyclerView", "onBreakPointChange gridSpace:" + space + ", gridMargins:" + margin + ", " +
                "span:" + intSpan + ", spanSum:" + spanSum + ", childSpan:" + childSpan);
        // With the same span sum as before nothing is rebuilt, even if space or margin changed.
        if (this.lastSpanSum != spanSum) {
            // With any other layout manager nothing is rebuilt, yet lastSpanSum is still updated,
            // so the same span sum is not tried again.
            if (getLayoutManager() instanceof GridLayoutManager) {
                this.resetGridSpacing(intSpan, space, margin);
                gridSpanListener.onSpanChanged(intSpan);
            } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                // Integer division: spanSum 12 with childSpan 5 gives 2 columns.
                int spanCount = childSpan > 0 ? spanSum / childSpan : ((StaggeredGridLayoutManager) getLayoutManager()).getSpanCount();
                this.resetGridSpacing(spanCount, space / 2, margin - space / 2);
                gridSpanListener.onSpanChanged(spanCount);
            }
            this.lastSpanSum = spanSum;
        }
    }

    public GridOp getCurGridOp() {
        return curGridOp;
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so the first branch covers it; any other
     * manager reports false.
     */
    public boolean getReverseLayout() {
        boolean reverseLayout = false;
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            reverseLayout = ((LinearLayoutManager) layoutManager).getReverseLayout();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            reverseLayout = ((StaggeredGridLayoutManager) layoutManager).getReverseLayout();
        }
        return reverseLayout;
    }

    /**
     * Picks the visibility test used by getChildIndexOfItem: partial visibility when true,
     * complete visibility when false.
     */
    public void needHighLightNotCompletelyVisible(boolean lightPartialVisible) {
        this.highlightPartialVisible = lightPartialVisible;
    }

    public void addSpeedListener(SpeedListener speedListener) {
    }

    /**
     * Builds a new scroller on each call, setting the stored padding before the builder's defaults
     * are reset. The builder is stored so that configuration changes reach it.
     */
    public FastScroller createVFastScrollBar() {
        fastScrollerBuilder = new VFastScrollerBuilder(this);
        fastScrollerBuilder.setPadding(vFastScrollerPadding);
        fastScrollerBuilder.resetDefaults();
        if (fastScrollerBuilder == null) {
            return null;
        }
        return fastScrollerBuilder.build();
    }

    /**
     * Returns its argument unchanged; the stored builder is not consulted.
     */
    public VFastScrollerBuilder getVFastScrollerBuilder(VFastScrollerBuilder builder) {
        return builder;
    }

    /**
     * Returns early when the state is unchanged, so enabling twice does not build a second
     * scroller.
     */
    public void setVFastScrollerEnable(boolean enable) {
        if (enable == vFastScrollerEnabled) {
            return;
        }
        setVFastScrollerEnableInternal(enable);
    }

    /**
     * Enabling creates a scroller only if none exists. Disabling hides the thumb and drops the
     * reference. Either way the platform vertical scrollbar is switched to the opposite state.
     */
    private void setVFastScrollerEnableInternal(boolean enable) {
        vFastScrollerEnabled = enable;
        FastScroller vFastScroller = fastScrollerObject instanceof FastScroller ? (FastScroller) fastScrollerObject : null;
        if (vFastScrollerEnabled) {
            if (vFastScroller == null) {
                fastScrollerObject = createVFastScrollBar();
            }
        } else {
            if (vFastScroller != null) {
                vFastScroller.setThumbVisible(enable);
            }
            fastScrollerObject = null;
        }
        setVerticalScrollBarEnabled(!enable);
    }

    public boolean isVFastScrollerEnable() {
        return vFastScrollerEnabled;
    }

    /**
     * Called on attach to rebuild the scroller when XML or an earlier call enabled it. It calls
     * the internal setter directly because setVFastScrollerEnable would return early, the flag
     * already being true.
     */
    private void enableVFastScrollerIfNeeded() {
        if (!vFastScrollerEnabled) {
            return;
        }
        setVFastScrollerEnableInternal(true);
    }

    /**
     * A null padding becomes an empty Rect. Without a live scroller the method returns before
     * storing anything, and only the top and bottom values reach the scroller.
     */
    public void setVFastSCrollerPadding(Rect padding) {
        if (padding == null) {
            padding = new Rect();
        }
        FastScroller vFastScroller = fastScrollerObject instanceof FastScroller ? (FastScroller) fastScrollerObject : null;
        if (vFastScroller == null) {
            return;
        }
        vFastScrollerPadding.set(padding);
        vFastScroller.setVerticalPadding(vFastScrollerPadding.top, vFastScrollerPadding.bottom);
    }

    /**
     * Returns the field itself, so changes to it alter the padding the next createVFastScrollBar
     * call applies.
     */
    public Rect getVFastSCrollerPadding() {
        return vFastScrollerPadding;
    }

    public FastScroller getVFastScroller() {
        return fastScrollerObject instanceof FastScroller ? (FastScroller) fastScrollerObject : null;
    }

    /**
     * Passes the view's vertical translation to the fast scroller as overscroll, but only while
     * the fast scroller is enabled.
     */
    private void onVFastScrollerTranslate(float translationY) {
        if (!vFastScrollerEnabled) {
            return;
        }
        getVFastScroller().setOverscroll(translationY);
    }

    /**
     * The grid and indent getters and setters from here on forward to the VGridDelegate returned
     * by getGridContainer.
     */
    @Override
    public boolean isFormattingEnabled() {
        return getGridContainer().isFormattingEnabled();
    }

    @Override
    public int getIndentType() {
        return getGridContainer().getIndentType();
    }

    @Override
    public int getGridIndent() {
        return getGridContainer().getGridIndent();
    }

    @Override
    public int getOffset() {
        return getGridContainer().getOffset();
    }

    @Override
    public int getFoldPageMargin() {
        return getGridContainer().getFoldPageMargin();
    }

    @Override
    public boolean isCardStyle() {
        return getGridContainer().isCardStyle();
    }

    /**
     * Offsets kept by onScrolled, with values from -1 to 1 snapped to 0.
     */
    public int getScrolledDx() {
        return this.scrolledDx;
    }

    public int getScrolledDy() {
        return this.scrolledDy;
    }

    /**
     * Only clears the flag. A highlight animation that is already running continues, while a
     * highlight still waiting in its delayed task is skipped when that task runs.
     */
    public void cancelHighlightBackground() {
        TorviRiaLog.logInfo("VRecyclerView", "cancelHighlightBackground: highlightBackground : " + highlightActive);
        highlightActive = false;
    }

    /**
     * Stores the flag that hidlightBackgroundInternal consults, through getChildIndexOfItem, for
     * items outside the visible range.
     */
    public void needScroll(boolean needScroll) {
        this.scrollWhenNotVisible = needScroll;
        TorviRiaLog.logInfo("VRecyclerView", "cancelScroll: needScroll : " + scrollWhenNotVisible);
    }

    /**
     * Brings the fast scroller back after re-attach and marks the next scroll as the first, so the
     * offsets are re-seeded.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.enableVFastScrollerIfNeeded();
        this.isFirstScroll = true;
    }

    /**
     * Passes the configuration to the grid delegate and, if a fast scroller has been built, to its
     * builder.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        gridContainer.onConfigurationChanged(newConfig);
        if (fastScrollerBuilder != null) {
            fastScrollerBuilder.onConfigurationChanged(newConfig);
        }
    }

    /**
     * After normal measuring, when grid formatting is off, tells the delegate to use view-based
     * indent with the full width including horizontal margins. Example: measured 1000 px with 24
     * px margins on each side gives 1048.
     */
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (gridContainer.isFormattingEnabled()) {
            return;
        }
        // The cast requires the parent to supply MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        int totalWidth = getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
        gridContainer.setUseViewIntent(true, totalWidth);
    }

    /**
     * When bound as a component, posts a breakpoint refilter after each layout; posting runs it
     * after the current layout pass has finished.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (componentBound) {
            post(() -> {
                TorviRiaLog.logDebug("VRecyclerView", "onLayout filterBreakPoint");
                VRecyclerView.this.filterBreakPoint(-2,
                        null,
                        null, null);
            });
        }
    }

    @Override
    public IndentController getGridContainer() {
        return gridContainer;
    }

    @Override
    public ResponsiveManager getBaseStateManager() {
        return getGridContainer().getBaseStateManager();
    }

    @Override
    public BreakPointListener getBreakPointChangeListener() {
        return this;
    }

    @Override
    public void bindGridRule(GridRule gridRule) {
        gridRule.addBreakPointListener(getBreakPointChangeListener());
        getGridContainer().bindGridRule(gridRule);
        componentBound = TextUtils.equals(gridRule.getReference(), "component") && gridRule.getRowCount() == getId();
    }

    @Override
    public void refreshViewIndent() {
        getGridContainer().refreshViewIndent();
    }

    @Override
    public void refreshViewIndent(View child) {
        getGridContainer().refreshViewIndent(child);
    }

    @Override
    public void resetIndent() {
        getGridContainer().resetIndent();
    }

    @Override
    public ScreenConfig getResponsiveState() {
        return getGridContainer().getResponsiveState();
    }

    @Override
    public void setCustomResponsiveState(ScreenConfig customState) {
        getGridContainer().setCustomResponsiveState(customState);
    }

    @Override
    public void setCardStyle(boolean cardStyle) {
        getGridContainer().setCardStyle(cardStyle);
    }

    @Override
    public void setFullColumn(boolean fullColumn) {
        getGridContainer().setFullColumn(fullColumn);
    }

    /**
     * Only stored here; onKeyScrollTopBack reads it.
     */
    public void setIsSpringEffect(boolean isSpringEffect) {
        this.springEffectEnabled = isSpringEffect;
    }

    /**
     * Arms the expand callback by hand: onScrolled fires it once the vertical offset drops below
     * the threshold, and an idle scroll state clears it.
     */
    public void setScrollTopBack(boolean scrollTopBack) {
        this.scrollTopBackPending = scrollTopBack;
    }

    /**
     * The 1000 goes through the two-int overload and lands in the springAniDuration slot of the
     * four-argument overload.
     */
    public void scrollTopBack(boolean isSpingEffect) {
        this.scrollTopBack(isSpingEffect, 1000);
    }

    /**
     * The add, remove and clear methods work on the HashSet, so removing a listener that was never
     * added does nothing.
     */
    public void addCustomTransLationListener(TranslationListener translationListener) {
        translationListeners.add(translationListener);
    }

    public void removeCustomTranslationListener(TranslationListener translationListener) {
        translationListeners.remove(translationListener);
    }

    public void clearCustomTranslationListener() {
        translationListeners.clear();
    }

    /**
     * The distance to scroll back is the tracked offset plus start/top padding, and the int
     * parameter is passed on as springAniDuration. Example: scrolledDy 800 with 20 px top padding
     * gives a vertical distance of 820.
     */
    public void scrollTopBack(boolean isSpingEffect, int VSpingDy) {
        if (this.getScrolledDy() + this.getPaddingTop() == 0) {//已在顶部（含顶部padding）时无需回顶
            return;
        }
        this.scrollTopBackPending = true;
        this.scrollTopBack(isSpingEffect, this.scrolledDx + this.getPaddingStart(), this.getScrolledDy() + this.getPaddingTop(), VSpingDy);

    }

    /**
     * Passes the distances as given, with 1000 as the last argument.
     */
    public void scrollTopBack(boolean isSpingEffect, int hSpingDx, final int VSpingDy) {
        this.scrollTopBack(isSpingEffect, hSpingDx, VSpingDy, 1000);
    }

    /**
     * With the spring effect on API 21 and up, swaps in a fresh spring interpolator and scrolls by
     * the negated distances over the spring's own duration. Otherwise it first jumps to position
     * 50 when the first visible item lies beyond it, which keeps the following smooth scroll
     * short, and then smooth-scrolls position 0 to the top with offset 0.
     */
    public void scrollTopBack(boolean isSpingEffect, int hSpingDx, final int VSpingDy, int springAniDuration) {
        this.springEffectEnabled = isSpingEffect;
        if (isSpingEffect && Build.VERSION.SDK_INT >= 21) {
            scrollInterpolator = new SpringInterpolator2(0, 1, 1, 0, 1);
            // The interpolator's duration, truncated to int, becomes the scroll duration in ms.
            int dyRounded = (int) ((SpringInterpolator2) scrollInterpolator).getDuration();
            ((SpringInterpolator2) scrollInterpolator).setPrecision(0.0001f);
            smoothScrollBy(-hSpingDx, -VSpingDy, scrollInterpolator, dyRounded);
        } else {
            if (findFirstVisibleItemPosition() > 50) {
                scrollToPosition(50);
            }
            smoothScrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * On the first callback after attach, while both counters are 0, seeds them from
     * computeHorizontal/VerticalScrollOffset and then adds the delta. The expand listener is
     * checked against the real computed offset, not the counter.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (scrolledDy == 0 && scrolledDx == 0 && this.isFirstScroll) {
            scrolledDx = this.computeHorizontalScrollOffset();
            scrolledDy = this.computeVerticalScrollOffset();
            this.isFirstScroll = false;
            TorviRiaLog.logDebug("VRecyclerView", "onScrolled isFirstScroll mScrolledDx:" + scrolledDx + ", mScrolledDy:" + scrolledDy);
        }
        scrolledDx += dx;
        scrolledDy += dy;
        // Values within ±1 snap to 0, so small leftovers count as being at the top, which
        // scrollTopBack checks. Example: a counter at 3 followed by dy -2 gives 1, which is stored
        // as 0.
        scrolledDx = (scrolledDx >= -1 && scrolledDx <= 1) ? 0 : scrolledDx;
        scrolledDy = (scrolledDy >= -1 && scrolledDy <= 1) ? 0 : scrolledDy;

        // The pending flag is cleared before onExpand is called, so the listener fires once per
        // scroll-to-top.
        if (scrollTopExpandListener != null) {
            int offset = this.computeVerticalScrollOffset();
            TorviRiaLog.logDebug("VRecyclerView", "offset:" + offset + ", scrollTopBack:" + scrollTopBackPending);
            if (offset < scrollTopThreshold && scrollTopBackPending) {
                scrollTopBackPending = false;
                scrollTopExpandListener.onExpand();
            }
        }
    }

    /**
     * An idle state drops any pending expand, so the listener only fires during the scroll that
     * set the flag.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                scrollTopBackPending = false;
                break;
        }
    }

    /**
     * Reads RecyclerView's private fling object and its OverScroller through reflection, caching
     * the object and the Field once they are found. Returns null when either is missing or when
     * reading the field throws.
     */
    private Object getViewFlingerScroller() {
        if (viewFlinger == null) {
            viewFlinger = ReflectionUtils.getFieldValue(this, "mViewFlinger");
        }
        if (viewFlinger == null) {
            return null;
        }
        if (overScrollerField == null) {
            overScrollerField = ReflectionUtils.findField(viewFlinger, "mOverScroller");
        }
        if (overScrollerField == null) {
            return null;
        }
        // The field is private, so access has to be opened before get.
        overScrollerField.setAccessible(true);
        Object scroller = null;
        try {
            scroller = overScrollerField.get(viewFlinger);
        } catch (Exception e) {
        }
        return scroller;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return super.onInterceptTouchEvent(e);
    }

    /**
     * Records state for the click-while-scrolling feature; every event is still handed to
     * RecyclerView, and its result is returned unchanged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Remembers the adapter item under the finger at down, because a fling may have
                // moved the list by the time of ACTION_UP.
                View child = findChildViewUnder((int) e.getX(), (int) e.getY());
                if (null != child) {
                    downPosition = getChildAdapterPosition(child);
                } else {
                    downPosition = NO_POSITION;
                }
                downRawX = e.getRawX();
                downRawY = e.getRawY();
                activePointerId = e.getPointerId(0);
                break;
            case MotionEvent.ACTION_UP:
                // Only while the list is still scrolling; a tap on an idle list is left to normal
                // click handling.
                if (scrollClickable && getScrollState() != SCROLL_STATE_IDLE) {
                    performExClick(e);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The newest pointer becomes the tracked one.
                activePointerId = e.getPointerId(e.getActionIndex());
                break;
            case MotionEvent.ACTION_MOVE:
                // If the tracked pointer is gone, fall back to the first pointer.
                int index = e.findPointerIndex(activePointerId);
                if (index == -1) {
                    activePointerId = e.getPointerId(0);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * Turns an ACTION_UP during scrolling into a click when the finger moved no more than touch
     * slop on either axis since down and the fling velocity is at most 160. The up point must lie
     * between the horizontal paddings, the item must not report an explicitly focusable view, and
     * the API level must be O or later. The deepest clickable view under the point is pressed,
     * clicked and released. Any exception is logged and swallowed.
     */
    private void performExClick(MotionEvent e) {
        try {
            int position = downPosition;
            TorviRiaLog.logDebug("VRecyclerView", "performExClickIfNeed, motionPosition=" + position);
            View motionTarget = getLayoutManager().findViewByPosition(position);
            int touchSlop = ViewConfiguration.getTouchSlop();
            float xMove = Math.abs(e.getRawX() - downRawX);
            float yMove = Math.abs(e.getRawY() - downRawY);
            // The action index is passed to findPointerIndex; a -1 result falls back to pointer 0.
            int pointerIndex = e.findPointerIndex(e.getActionIndex());
            if (pointerIndex == -1) {
                pointerIndex = 0;
            }
            // These positions drive hit testing inside the item; the raw values are used only for
            // the slop check.
            float currentX = e.getXDispatchLocation(pointerIndex);
            float currentY = e.getYDispatchLocation(pointerIndex);
            OverScroller scroller = (OverScroller) getViewFlingerScroller();
            // Stops when the item that was under the finger at down is no longer laid out, or when
            // the fling scroller cannot be reached.
            if (motionTarget == null || scroller == null) {
                return;
            }
            float mCurrentVelocity = scroller.getCurrVelocity();
            TorviRiaLog.logDebug("VRecyclerView", "mCurrentVelocity:" + mCurrentVelocity);
            if (xMove <= touchSlop && yMove <= touchSlop && mCurrentVelocity <= 160) {
                float mUpX = e.getX();
                boolean mAllowClick = mUpX > getPaddingLeft() && mUpX < (getWidth() - getPaddingRight());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mAllowClick && !motionTarget.hasExplicitFocusable()) {
                    View childView = findChildViewUnder((int) e.getX(), (int) e.getY());
                    float[] point = {currentX, currentY};
                    childView = findClickTargetView(childView, point);
                    TorviRiaLog.logDebug("VRecyclerView", "performExClickIfNeed click inList:" + mAllowClick + ", childView:" + childView);
                    if (childView != null) {
                        childView.setPressed(true);
                        childView.performClick();
                        childView.setPressed(false);
                    }
                }
            }

        } catch (Exception exception) {
            TorviRiaLog.logDebug("VRecyclerView", "performExClickIfNeed failed.");
        }
    }

    /**
     * Walks down from the item view. At each level it turns the point into child coordinates and
     * descends into the first visible, enabled child in index order that contains it. The deepest
     * view on that path with click listeners wins; if there is none, the item view itself is
     * returned. Example: item > row > icon with only the row clickable returns the row.
     */
    private View findClickTargetView(View childView, float[] point) {
        if (childView == null) {
            return null;
        }
        transformPointToViewLocal(point, childView);
        View superChild = null;
        View target = childView;
        // The loop ends at a non-ViewGroup or when no child contains the point.
        while (target != null && target instanceof ViewGroup) {
            boolean isTarget = false;
            int itemCount = ((ViewGroup) target).getChildCount();
            for (int i = 0; i < itemCount; i++) {
                View item = ((ViewGroup) target).getChildAt(i);
                if (item != null && item.getVisibility() == VISIBLE && item.isEnabled()) {
                    boolean isInView = isTransformedTouchPointInView(point[0], point[1], item, null);
                    if (isInView) {
                        transformPointToViewLocal(point, item);
                        target = item;
                        isTarget = true;
                        break;
                    }
                }
            }
            if (!isTarget) {
                break;
            }
            if (target.hasOnClickListeners()) {
                superChild = target;
            }
        }
        return (superChild != null && superChild.hasOnClickListeners()) ? superChild : childView;
    }

    /**
     * Reports the key as handled even when statusBarScrollTopBack is off and nothing scrolls.
     */
    public boolean onKeyScrollTopBack() {
        if (statusBarScrollTopBack) {
            scrollTopBack(springEffectEnabled);
        }
        return true;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
    }

    /**
     * The four find helpers handle LinearLayoutManager and its GridLayoutManager subclass
     * directly. For StaggeredGridLayoutManager they take entry 0 of the per-span array, with
     * NO_POSITION as the fallback. Any other manager gives NO_POSITION, which getChildIndexOfItem
     * treats as unsupported.
     */
    public int findFirstCompletelyVisibleItemPosition() {
        int firstCompletelyVisibleItemPosition = NO_POSITION;
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            firstCompletelyVisibleItemPosition = ((LinearLayoutManager) (layoutManager)).findFirstCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            firstCompletelyVisibleItemPosition = CollectionUtils.getIntAt(((StaggeredGridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPositions(null), 0, NO_POSITION);
        }
        return firstCompletelyVisibleItemPosition;
    }

    public int findFirstVisibleItemPosition() {
        int firstCompletelyVisibleItemPosition = NO_POSITION;
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            firstCompletelyVisibleItemPosition = ((LinearLayoutManager) (layoutManager)).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            firstCompletelyVisibleItemPosition = CollectionUtils.getIntAt(((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null), 0, NO_POSITION);
        }
        return firstCompletelyVisibleItemPosition;
    }

    public int findLastCompletelyVisibleItemPosition() {
        int lastCompletelyVisibleItemPosition = NO_POSITION;
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            lastCompletelyVisibleItemPosition = ((LinearLayoutManager) (layoutManager)).findLastCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            lastCompletelyVisibleItemPosition = CollectionUtils.getIntAt(((StaggeredGridLayoutManager) layoutManager).findLastCompletelyVisibleItemPositions(null), 0, NO_POSITION);
        }
        return lastCompletelyVisibleItemPosition;
    }

    public int findLastVisibleItemPosition() {
        int lastVisibleItemPosition = NO_POSITION;
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) (layoutManager)).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            lastVisibleItemPosition = CollectionUtils.getIntAt(((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null), 0, NO_POSITION);
        }
        return lastVisibleItemPosition;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return super.getLayoutManager();
    }

    @Override
    public void scrollToPosition(final int position) {
        super.scrollToPosition(position);
    }

    @Override
    public void scrollBy(final int dx, final int dy) {
        super.scrollBy(dx, dy);
    }

    /**
     * Starts a SnapScroller with the current interpolator, its direction following reverse layout;
     * a layout manager must already be set.
     */
    public void smoothScrollToPositionWithOffset(final int position, final int offset) {
        SnapScroller scroller = new SnapScroller(getContext(), scrollInterpolator);
        scroller.setOffset(offset);
        scroller.setVerticalForward(getReverseLayout());
        scroller.setTargetPosition(position);
        getLayoutManager().startSmoothScroll(scroller);
    }

    /**
     * Removes every item decoration, including ones added elsewhere, and then adds a single
     * spacing decoration for the given column count.
     */
    private void resetGridSpacing(int column, int gridSpace, int gridMargins) {
        while (getItemDecorationCount() > 0) {
            this.removeItemDecorationAt(0);
        }
        this.addItemDecoration(new GridSpacingItemDecoration(column, gridSpace, false));
    }

    /**
     * Posts the highlight after highlightDelay ms with color 0, which later resolves to the
     * default highlight color. It also re-arms highlightActive, undoing an earlier cancel.
     */
    public void highlightBackground(int itemPosition) {
        highlightActive = true;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                hidlightBackgroundInternal(itemPosition, 0);
            }
        }, highlightDelay);
    }

    /**
     * Same as above, with a caller-chosen delay and color; a color of 0 still means the default.
     */
    public void highlightBackground(int itemPosition, long delayMillis, int color) {
        highlightActive = true;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                hidlightBackgroundInternal(itemPosition, color);
            }
        }, delayMillis);
    }

    public void highlightBackground(int itemPosition, long delayMillis) {
        highlightActive = true;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                hidlightBackgroundInternal(itemPosition, 0);
            }
        }, delayMillis);
    }

    private boolean isAnimatorDurationScaleDisabled() {
        ContentResolver cr = this.getContext().getContentResolver();
        // A scale of 0 counts as animations disabled. A missing setting reads as 1, enabled.
        return Settings.Global.getFloat(cr, "animator_duration_scale", 1.0f) == 0.0f;
    }

    /**
     * Replaces the alpha byte: alpha is scaled to 0..255, clamped, and combined with the RGB bits.
     * Example: 0.15 with 0xFF3366CC gives 38 (0x26), so the result is 0x263366CC.
     */
    public int getColorWithAlpha(float alpha, int baseColor) {
        int alphaInt = Math.min(255, Math.max(0, (int) (alpha * 255)));
        return alphaInt << 24 | (baseColor & 0x00ffffff);
    }

    public void setScrollClickable(boolean scrollClickable) {
        this.scrollClickable = scrollClickable;
    }

    /**
     * Type 1, 2 or 3 selects X, Y or Z; any other type, or an empty listener set, does nothing.
     */
    private void dispatchTranslation(float v, int type) {
        if (isNotTranslationType(type)) {
            return;
        }
        if (translationListeners == null || translationListeners.isEmpty()) {
            return;
        }
        for (TranslationListener listener : translationListeners) {
            if (type == 1) {
                listener.onTranslationX(v);
            } else if (type == 2) {
                listener.onTranslationY(v);
            } else if (type == 3) {
                listener.onTranslationZ(v);
            }
        }
    }

    private static boolean isNotTranslationType(int type) {
        return type != 1 && type != 2 && type != 3;
    }

    /**
     * The translation is applied only while enabled, but listeners are always told the requested
     * value; Y and Z follow the same pattern.
     */
    @Override
    public void setTranslationX(float translationX) {
        if (translationXEnabled) {
            super.setTranslationX(translationX);
        }
        dispatchTranslation(translationX, 1);
    }

    /**
     * When false, setTranslationX leaves the view in place but still notifies listeners.
     */
    private boolean translationXEnabled = true;

    public void setTranslationXEnable(boolean translationXEnable) {
        this.translationXEnabled = translationXEnable;
    }

    @Override
    public void setTranslationY(float translationY) {
        if (translationYEnabled) {
            super.setTranslationY(translationY);
        }
        // The fast scroller receives the requested value even when the view's own Y translation is
        // disabled.
        onVFastScrollerTranslate(translationY);
        dispatchTranslation(translationY, 2);
    }

    protected boolean translationYEnabled = true;

    public void setTranslationYEnable(boolean translationYEnable) {
        this.translationYEnabled = translationYEnable;
    }

    @Override
    public void setTranslationZ(float translationZ) {
        if (translationZEnabled) {
            super.setTranslationZ(translationZ);
        }
        dispatchTranslation(translationZ, 3);
    }

    private boolean translationZEnabled = true;

    public void setTranslationZEnable(boolean translationZEnable) {
        this.translationZEnabled = translationZEnable;
    }

    @Override
    public void setSplitScreen(boolean isSplitScreen) {
        getGridContainer().setSplitScreen(isSplitScreen);
    }

    @Override
    public boolean isSplitScreen() {
        return getGridContainer().isSplitScreen();
    }

    @Override
    public void setLeftSplitScreen(boolean isSplitScreen) {
        getGridContainer().setLeftSplitScreen(isSplitScreen);
    }

    @Override
    public boolean isLeftSplitScreen() {
        return getGridContainer().isLeftSplitScreen();
    }

    @Override
    public void setOffset(int offset) {
        getGridContainer().setOffset(offset);
    }

    @Override
    public void setIndentType(int indentType) {
        getGridContainer().setIndentType(indentType);
    }

    @Override
    public void setFoldPageMargin(int marginsPx) {
        getGridContainer().setFoldPageMargin(marginsPx);
    }

    @Override
    public void setGridIndent(boolean isGridIndent) {
        getGridContainer().setGridIndent(isGridIndent);
    }

    @Override
    public void setGridIndentListener(ValueCheckCallback valueCheckCallback) {
        getGridContainer().setGridIndentListener(valueCheckCallback);
    }

    @Override
    public void setCustomDefaultIndent(int indent) {
        getGridContainer().setCustomDefaultIndent(indent);
    }

    @Override
    public int getCustomDefaultIndent() {
        return getGridContainer().getCustomDefaultIndent();
    }

    @Override
    public boolean isGridIndent() {
        return getGridContainer().isGridIndent();
    }

    @Override
    public void setUseViewIntent(boolean isVisible, int parentViewWidth) {
        getGridContainer().setUseViewIntent(isVisible, parentViewWidth);
    }

    @Override
    public boolean isSystemIndentSupport() {
        return getGridContainer().isSystemIndentSupport();
    }

    public void setScrollTopExpandListener(ScrollTopExpandListener scrollTopExpandListener) {
        this.scrollTopExpandListener = scrollTopExpandListener;
    }

    public ScrollTopExpandListener getScrollTopExpandListener() {
        return scrollTopExpandListener;
    }

    /**
     * onBreakPointChange calls this listener whenever it rebuilds spacing for a grid or staggered
     * manager, so it must be set before such a breakpoint arrives.
     */
    public void setGridSpanListener(GridSpanListener gridSpanListener) {
        this.gridSpanListener = gridSpanListener;
    }

    /**
     * Skips when cancelled, cancels any running highlight, and finds the item's view. The chosen
     * color's alpha is replaced to give the start (0) and end (0.15) colors. With system
     * animations off, it shows the end color as a solid background and restores the old one after
     * the in and out durations. Otherwise it layers a color over the original background and
     * animates it in and then out.
     */
    public void hidlightBackgroundInternal(int itemPosition, int hightColor) {
        if (!highlightActive) {
            TorviRiaLog.logInfo("VRecyclerView", "hidlightBackgroundInternal: itemPosition : " + itemPosition + " , highlightBackground : " + highlightActive);
            return;
        }

        if (highlightAnimator != null) {
            highlightAnimator.cancel();
        }

        // A negative index means the item can't be used now; for an off-screen item
        // getChildIndexOfItem may already have scheduled a retry.
        int childIndex = getChildIndexOfItem(itemPosition, hightColor);
        if (childIndex < 0) {
            TorviRiaLog.logWarn("VRecyclerView", "hidlightBackgroundInternal: cur posItemView is not  visiable，" +
                    " and scroll To  this position;");
            return;
        }
        // Linear and grid managers look the view up by adapter position rather than by the
        // computed child index.
        if (getLayoutManager() instanceof LinearLayoutManager) {
            TorviRiaLog.logDebug("VRecyclerView", "hidlightBackgroundInternal: firstVisibleItemPosition : " + ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
            childView = getLayoutManager().findViewByPosition(itemPosition);
        } else {
            childView = getChildAt(childIndex);
        }
        TorviRiaLog.logInfo("VRecyclerView", "hidlightBackgroundInternal: childIndex : " + childIndex + " , mChildView : " + childView);
        if (childView == null) {
            TorviRiaLog.logDebug("VRecyclerView", "hidlightBackgroundInternal can't get child, pls check childIndex.");
            return;
        }
        int colorId = hightColor;
        if (colorId == 0) {
            colorId = getDefaultHightColor();
        }
        // Only the alpha changes. Example: 0xFF2196F3 gives start 0x002196F3 and end 0x262196F3.
        highlightStartColor = getColorWithAlpha(0.0f, colorId);
        highlightEndColor = getColorWithAlpha(0.15f, colorId);
        // Saved so the restore paths can put it back.
        preHighlightBackground = childView.getBackground();

        // Leaves the item untouched when DefaultDrawableHandler's handler for this background
        // reports a match.
        if (preHighlightBackground != null && DefaultDrawableHandler.forDrawable(preHighlightBackground).matches(preHighlightBackground)) {
            return;
        }
        boolean animatorDurationScaleDisable = isAnimatorDurationScaleDisabled();
        TorviRiaLog.logInfo("VRecyclerView", "hidlightBackgroundInternal: animatorDurationScaleDisable = "
                + animatorDurationScaleDisable + ";mHighlightColorStart = "
                + highlightStartColor + ";mHighlightColorEnd = " + highlightEndColor + ";mPreHightlightBackground = " + preHighlightBackground);
        // The restore is posted on the item view after in plus out duration, 700 ms by default.
        if (animatorDurationScaleDisable) {
            highlightDrawable = new ColorDrawable(highlightEndColor);
            ViewUtils.setBackgroundDrawable(childView, highlightDrawable);
            childView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.setBackgroundDrawable(childView, preHighlightBackground);
                }
            }, highlightInDuration + highlightOutDuration);

        } else {
            Drawable[] drawables = null;
            // Below Q with no original background, the stack holds only the color layer, given id
            // 1. Otherwise the original background is layer id 0 and the color layer id 1 sits on
            // top.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && preHighlightBackground == null) {
                drawables = new Drawable[]{
                        new ColorDrawable(highlightStartColor)
                };
            } else {
                drawables = new Drawable[]{
                        preHighlightBackground,
                        new ColorDrawable(highlightStartColor)
                };
            }
            LayerDrawable layers = null;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && preHighlightBackground == null) {
                layers = new LayerDrawable(drawables);
                layers.setId(0, 1);
            } else {
                layers = new LayerDrawable(drawables);
                layers.setId(0, 0);
                layers.setId(1, 1);
            }
            PathInterpolator inInterpolator = new PathInterpolator(0.25f, 0.1f, 0.25f, 0.1f);
            ValueAnimator valueAnimatorIn = ValueAnimator.ofArgb(highlightStartColor, highlightEndColor);
            valueAnimatorIn.setInterpolator(inInterpolator);
            valueAnimatorIn.setDuration(highlightInDuration);

            LayerDrawable finalLayers = layers;
            valueAnimatorIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // One ColorDrawable is created on the first frame and recolored afterwards,
                    // even across later highlights. Each frame puts it into layer 1 and sets the
                    // stack as the background again.
                    if (highlightDrawable == null) {
                        highlightDrawable = new ColorDrawable((Integer) animation.getAnimatedValue());
                    } else {
                        highlightDrawable.setColor((Integer) animation.getAnimatedValue());
                    }
                    finalLayers.setDrawableByLayerId(1, highlightDrawable);
                    childView.setBackground(finalLayers);
                }
            });
            valueAnimatorIn.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // If the fade-in is cancelled, the original background is restored at once.
                    childView.setBackground(preHighlightBackground);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            PathInterpolator outInterpolator = new PathInterpolator(0.33f, 0, 0.67f, 1f);
            ValueAnimator valueAnimatorOut = ValueAnimator.ofArgb(highlightEndColor, highlightStartColor);
            valueAnimatorOut.setInterpolator(outInterpolator);
            valueAnimatorOut.setDuration(highlightOutDuration);
            valueAnimatorOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (highlightDrawable == null) {
                        highlightDrawable = new ColorDrawable((Integer) animation.getAnimatedValue());
                    } else {
                        highlightDrawable.setColor((Integer) animation.getAnimatedValue());
                    }
                    finalLayers.setDrawableByLayerId(1, highlightDrawable);
                    childView.setBackground(finalLayers);
                }
            });
            valueAnimatorOut.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                // Both the normal end and a cancel of the fade-out put the saved background back,
                // so the layer stack is removed either way.
                @Override
                public void onAnimationEnd(Animator animation) {
                    childView.setBackground(preHighlightBackground);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    childView.setBackground(preHighlightBackground);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            // Runs the fade-in and then the fade-out, 700 ms in total by default; the set is kept
            // so the next highlight can cancel it.
            highlightAnimator = new AnimatorSet();
            highlightAnimator.playSequentially(valueAnimatorIn, valueAnimatorOut);
            highlightAnimator.start();
        }
    }

    /**
     * When ReflectionUtils.isOverSeas() is true, the color comes from theme callbacks: a system
     * dynamic color with its alpha scaled to 15%, or 20% in night mode, or a fixed library
     * resource. Otherwise a platform highlight color resource is preferred when it is available
     * and valid, and failing that a library resource is chosen by merged ROM version, 15 and up
     * versus older.
     */
    public int getDefaultHightColor() {
        if (ReflectionUtils.isOverSeas()) {
            VThemeIconUtils.a(this.getContext(), true, new VThemeIconUtils.ISystemColorRom14() {
                @Override
                public void setMyDynamicColor() {
                    int col = VThemeIconUtils.a(getContext(), VThemeIconUtils.w, VThemeIconUtils.C);
                    int alpha = Color.alpha(col);
                    // Example: alpha 255 × 0.15 = 38.25, truncated to 38.
                    col = (col & 0x00ffffff) | (((int) (alpha * 0.15f)) << 24);
                    highlightColor = col;
                }

                @Override
                public void setMyDynamicColorNightMode() {
                    int col = VThemeIconUtils.a(getContext(), VThemeIconUtils.w, VThemeIconUtils.G);
                    int alpha = Color.alpha(col);
                    // Example: alpha 255 × 0.20 = 51.
                    col = (col & 0x00ffffff) | (((int) (alpha * 0.20f)) << 24);
                    highlightColor = col;
                }

                @Override
                public void setViewDefaultColor() {
                    int col = ResourceUtils.getColor(getContext(), ResourceIds.torviria_vrecyclerview_item_high_light_background_rom13_5);
                    highlightColor = col;
                }
            });
            // Returns what a callback last stored in highlightColor; if none has run by now, this
            // is 0 or the value from an earlier call.
            return highlightColor;
        } else {
            int resColorHightLightId = 0;
            // The lookup only runs when the constructor found color resource support; otherwise
            // the id stays 0 and the library fallback below is used.
            if (hasVivoColorResource) {
                resColorHightLightId = ResourceUtils.getResourceId(getContext(), "color_list_item_background_highlight", "color", "vivo");
            }
            if (!ResourceUtils.isValidResourceId(resColorHightLightId)) {
                resColorHightLightId = VRomVersion.getMergedRomVersion(getContext()) >= 15 ? ResourceIds.torviria_vrecyclerview_item_high_light_background_rom15_0 :
                        ResourceIds.torviria_vrecyclerview_item_high_light_background_rom13_5;
            }
            int col = ResourceUtils.getColor(getContext(), resColorHightLightId);
            return col;
        }
    }

    /**
     * Returns the item's child index relative to the first visible item. It returns -1 when there
     * is no adapter, the adapter is empty, the position is out of range, the layout manager
     * reports no visible range, or the item lies outside that range. The range uses partial or
     * complete visibility according to highlightPartialVisible. Example: first visible item 10 and
     * item 13 give index 3.
     */
    protected int getChildIndexOfItem(int itemPosition, int hightColor) {
        if (getAdapter() == null || getAdapter().getItemCount() <= 0) {
            TorviRiaLog.logWarn("VRecyclerView", "hidlightBackgroundInternal: your adapter itemCount is zero; or your adapter is null");
            return -1;
        }
        if (itemPosition < 0 || getAdapter().getItemCount() <= itemPosition) {
            TorviRiaLog.logWarn("VRecyclerView", "hidlightBackgroundInternal: itemPosition is not avaliable; itemPosition = " + itemPosition);
            return -1;
        }
        int first = highlightPartialVisible ? findFirstVisibleItemPosition() : findFirstCompletelyVisibleItemPosition();
        int end = highlightPartialVisible ? findLastVisibleItemPosition() : findLastCompletelyVisibleItemPosition();
        if (first < 0 || end < 0) {
            TorviRiaLog.logWarn("VRecyclerView", "hidlightBackgroundInternal: your layoutMananger【" + StringUtils8.getSimpleClassName(getLayoutManager())
                    + "】 is not support;please Rewrite Method 【VRecyclerView#getFirstVisiblePosition】");
            return -1;
        }
        // For an off-screen item with scrollWhenNotVisible set, it scrolls there and adds a
        // one-shot listener that removes itself and retries the whole highlight once scrolling is
        // idle. It still returns -1 now, so the current attempt stops.
        if (itemPosition < first || itemPosition > end) {
            if (scrollWhenNotVisible) {
                smoothScrollToPositionWithOffset(itemPosition, 0);
                addOnScrollListener(new OnScrollListener() {
                                        @Override
                                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                            TorviRiaLog.logInfo("VRecyclerView", "onScrollStateChanged: newState = " + newState);
                                            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                                                return;
                                            } else {
                                                removeOnScrollListener(this);
                                                hidlightBackgroundInternal(itemPosition, hightColor);
                                            }
                                        }
                                    }
                );
            }
            return -1;
        } else {
            // The index is counted from the first partially visible item, matching getChildAt
            // order.
            int firstVisibleItemPosition = findFirstVisibleItemPosition();
            TorviRiaLog.logDebug("VRecyclerView", "getChildIndexOfLightItemPos: itemPosition : " + itemPosition + " , firstVisiableItemPosition : " + firstVisibleItemPosition);
            return itemPosition - firstVisibleItemPosition;
        }
    }

    @Override
    public ViewGroupOverlay getOverlay() {
        return super.getOverlay();
    }

    public interface SpeedListener {
    }

    /**
     * Each method has an empty default, so a listener overrides only the axes it needs;
     * dispatchTranslation calls them for X, Y and Z.
     */
    public interface TranslationListener {
        default void onTranslationX(float translationX) {
        }

        default void onTranslationY(float translationY) {
        }

        default void onTranslationZ(float translationZ) {
        }
    }
}
