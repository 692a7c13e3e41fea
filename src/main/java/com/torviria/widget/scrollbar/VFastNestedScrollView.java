/*
 * A NestedScrollView that turns off the platform vertical scrollbar and drives an optional
 * FastScroller instead, while passing grid-rule and breakpoint calls to the GridManager singleton.
 * The scroller is null until setScrollBarEnabled or setFastScrollBarEnabled creates it. Layout,
 * scroll, configuration, detach and touch callbacks forward to the scroller when it exists. A
 * configuration change hides the thumbs and sets a flag, and the next scroll change reads that
 * flag to hide them again. A cached vertical range is refreshed on every layout and whenever
 * computeScroll finds the view at the top. An optional indent helper, created by
 * bindIndentContainer, receives configuration changes and the measured width.
 */
package com.torviria.widget.scrollbar;

import com.baidu.TorviRiaLog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.baidu.FastScroller;
import com.baidu.GridManager;
import com.baidu.VFastScrollerBuilder;
import com.baidu.AlphaShaderApi;
import com.baidu.VirtualScrollbarDelegate;
import com.baidu.GridRule;
import com.baidu.Logger4;
import com.baidu.ResponsiveState;

/**
 * 快滑NestedScrollView
 */
public class VFastNestedScrollView extends NestedScrollView implements VirtualScrollbarDelegate, AlphaShaderApi {
    /**
     * Null until bindIndentContainer(true) creates it, so onMeasure and onConfigurationChanged
     * check for null first.
     */
    public VirtualScrollbarDelegate indentHelper;
    /**
     * Last value given to bindIndentContainer; turning it off does not drop an existing helper.
     */
    public boolean indentContainerEnabled;
    /**
     * Until one of the two enable setters creates it, every other setter here returns early and
     * does nothing.
     */
    public FastScroller fastScroll = null;
    /**
     * Written by onLayout and computeScroll, and read back by getVerticalScrollRange.
     */
    public int cachedScrollRange = 0;
    // 标识配置项发生变化
    public boolean pendingConfigChange = false;

    // 标识是否是初始化
    public boolean isOnCreate = true;

    /**
     * Construct
     *
     * @param context 上下文对象
     */
    public VFastNestedScrollView(Context context) {
        this(context, null);
    }

    /**
     * Construct
     *
     * @param context 上下文对象
     * @param attrs   布局文件
     */
    public VFastNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Construct
     *
     * @param context  Context: 上下文对象
     * @param attrs    AttributeSet: attrs
     * @param defStyle int: defStyle
     */
    public VFastNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs after super, so the platform scrollbar is off whatever the layout attributes say;
        // grid attributes are then applied with a package id of 0.
        setupScrollBar();
        gridAttrParse(attrs, defStyle, 0);
    }

    public View getView() {
        return this;
    }


    /**
     * 设置FastScroll一些属性
     *
     * @return FastScroller ：返回已设置属性的FastScroller。
     */
    public final FastScroller createFastScroll() {
        // Builds a scroller bound to this view with zero padding and reset defaults; it is not
        // stored here, and the enable setters assign it to the field.
        VFastScrollerBuilder builder = new VFastScrollerBuilder(this);
        builder.setPadding(0, 0, 0, 0);
        builder.resetDefaults();
        return builder.build();
    }

    public final void setupScrollBar() {
        // Makes the next onLayout refresh the scroller once.
        isOnCreate = true;
        setVerticalScrollBarEnabled(false);
        setScrollContainer(true);
    }

    @Override
    public void bindGridRule(GridRule rule) {
        GridManager.getInstance().attachView(getView(), rule, true);
    }

    public GridRule getGridRule() {
        return GridManager.getInstance().getAdapter(getView());
    }

    public void gridAttrParse(AttributeSet attrs, int defStyle, int callingPkgId) {
        GridManager.getInstance().applyAttributes(getView(), attrs, defStyle, callingPkgId);
    }

    /**
     * Uses the current resources configuration as the old one and the grid container's current
     * responsive state; the delegate's result is ignored.
     */
    public boolean filterBreakPoint(int breakPoint) {
        filterBreakPoint(breakPoint, getView().getContext().getResources().getConfiguration(), GridManager.getInstance().getGridContainer().getResponsiveState(), null);
        return true;
    }

    @Override
    public boolean filterBreakPoint(int breakPoint, Configuration oldConfig, ResponsiveState preRState, Object arg) {
        // Returns true whatever the grid container's filter does.
        GridManager.getInstance().getGridContainer().filterBreakPoint(breakPoint, oldConfig, preRState, arg);
        return true;
    }


    /**
     * 控件拖动或者惯性移动的过程中会调用该函数，根据偏移位置设置好缩放动画。
     *
     * @param f float: f
     */
    public void onScrollChanged(float f) {
        if (fastScroll != null) {
            // Passes the overscroll amount through; without a scroller the value is dropped.
            fastScroll.setOverscroll(f);
        }
    }

    @Override
    public void onScrollChanged(int newX, int newY, int oldX, int oldY) {
        super.onScrollChanged(newX, newY, oldX, oldY);
        // Each scroll change refreshes the scrollbars; if a configuration change came first, the
        // thumbs are hidden once more.
        if (fastScroll != null) {
            fastScroll.refreshScrollbars();
            if (pendingConfigChange) {
                fastScroll.hideThumbs();
            }
            // Cleared only when a scroller exists, so without one the flag stays true.
            pendingConfigChange = false;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (indentHelper != null) {
            indentHelper.onConfigurationChanged2(newConfig);
        }

        if (TorviRiaLog.debugEnabled)
            TorviRiaLog.logDebug("VFastNestedScrollView", "onConfigurationChanged isOnCreate :" + isOnCreate + ", mFastScroll is null:" + (fastScroll == null));
        // Set even without a scroller, so the first scroll change after a scroller is created
        // still hides its thumbs.
        pendingConfigChange = true;
        if (fastScroll != null) {
            // Theme refresh comes before hiding, so restyled thumbs do not show until the next
            // scroll change.
            fastScroll.onThemeChanged();
            fastScroll.hideThumbs();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (fastScroll != null) {
            // The field keeps its reference after release, so later setters act on the same
            // instance.
            fastScroll.release();
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void computeScroll() {
        super.computeScroll();
        // At the top, the cache is refreshed through getVerticalScrollRange, which can keep the
        // old cache: with cache 800 and extent 1000 it stays 800, while with cache 1500 and extent
        // 1000 it becomes the fresh computed range.
        if (getScrollY() == 0) {
            cachedScrollRange = getVerticalScrollRange();
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent ev) {
        // The scroller sees the event first; if it consumes it, the scroll view never does.
        if (fastScroll != null && fastScroll.onTouchEvent(ev)) {
            return true;
        }
        // An IllegalArgumentException from the scroll view's handling is swallowed and the event
        // is reported as consumed.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ie) {

        }
        return true;
    }


    @SuppressLint("RestrictedApi")
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (TorviRiaLog.debugEnabled)
            TorviRiaLog.logDebug("VFastNestedScrollView", "onLayout isOnCreate :" + isOnCreate);
        // Unlike computeScroll, layout always stores the freshly computed range.
        cachedScrollRange = computeVerticalScrollRange();
        // Only the first layout after setupScrollBar refreshes the scroller here; later refreshes
        // come from scroll changes.
        if (fastScroll != null && isOnCreate) {
            fastScroll.refreshScrollbars();
            isOnCreate = false;
        }
    }

    public void flingWithStartVelocity(final int velocityY) {
        // Posted, so the fling starts on a later pass of the message loop rather than inside the
        // caller's current work.
        post(new Runnable() {
            @Override
            public void run() {
                fling(velocityY);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // The same IllegalArgumentException guard as onTouchEvent, applied before any child or
            // the scroller sees the event.
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException ie) {

        }
        return true;
    }

    /**
     * 设置是否展示可拖动快滑块
     *
     * @param enable
     */
    public void setFastScrollBarShow(boolean enable) {
        if (fastScroll == null) {
            return;
        }
        fastScroll.setDragThumbEnabled(enable);
    }

    /**
     * 设置是否展示快滑条
     *
     * @param show
     */
    public void setScrollBarShow(boolean show) {
        if (fastScroll == null) {
            return;
        }
        fastScroll.setThumbEnabled(show);
    }

    /**
     * 设置上下预留出的空间
     *
     * @param topPadding    顶部空间
     * @param bottomPadding 底部空间
     */
    public void setScrollbarPadding(int topPadding, int bottomPadding) {
        if (fastScroll == null) {
            return;
        }
        fastScroll.setVerticalPadding(topPadding, bottomPadding);
    }

    /**
     * 设置快滑控制器是否已开启
     *
     * @param show
     */
    public void setTextPopupViewEnabled(boolean show) {
        if (fastScroll == null) {
            return;
        }
        fastScroll.setPopupEnabled(show);
    }

    /**
     * 设置快速滚动条默认的颜色，色值为透明度和颜色rgb值的组合。
     * 例：要为滚动条设置绿色，可以设置setScrollBarColor(Color.parseColor("#ff00ff00"));
     *
     * @param color
     */
    public void setScrollBarColor(int color) {
        if (fastScroll == null) {
            return;
        }
        fastScroll.setThumbColor(color);
    }

    /**
     * 设置弹出控制器的动画跟手度
     *
     * @param margin
     */
    public void setPopupViewAnimationDelta(int margin) {
        if (fastScroll == null) {
            return;
        }
        fastScroll.setPopupMargin(margin);
    }

    /**
     * 设置快滑条是否已开启或者即将开启
     *
     * @param enable
     */
    public void setScrollBarEnabled(boolean enable) {
        if (fastScroll == null) {
            // Enabling or disabling both create the scroller if it is missing, so even
            // setScrollBarEnabled(false) leaves a scroller in place.
            fastScroll = createFastScroll();
        }
        fastScroll.setThumbVisible(enable);
    }


    /**
     * 设置可拖动快滑块是否已开启或者即将开启
     *
     * @param enable
     */
    public void setFastScrollBarEnabled(boolean enable) {
        if (fastScroll == null) {
            // Same lazy creation as setScrollBarEnabled; the drag thumb and the plain thumb share
            // one scroller.
            fastScroll = createFastScroll();
        }
        fastScroll.setDragThumbVisible(enable);
    }

    @SuppressLint("RestrictedApi")
    public int getVerticalScrollRange() {
        // A fresh range is computed only when the cache exceeds the visible extent; otherwise the
        // cached value is returned unchanged.
        if (cachedScrollRange > computeVerticalScrollExtent()) {
            return computeVerticalScrollRange();
        } else {
            return cachedScrollRange;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (indentHelper != null) {
            // When the helper reports formatting enabled, no width is passed on for this measure
            // pass.
            if (indentHelper.isFormattingEnabled()) {
                return;
            }
            // Assumes margin layout params from the parent; the width passed on includes both
            // margins, for example 1000 + 24 + 24 = 1048.
            ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
            int indentWidth = getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            indentHelper.setUseViewIntent(true, indentWidth);
        }
    }

    public void bindIndentContainer(boolean enabled) {
        // Repeated calls with the same value return at once.
        if (indentContainerEnabled == enabled) {
            return;
        }
        // A helper is created only on the first enable; disabling later keeps it, and re-enabling
        // reuses it.
        if (enabled && indentHelper == null) {
            indentHelper = VirtualScrollbarDelegate.create(this, mContext);
        }
        indentContainerEnabled = enabled;
    }

    @Override
    public VirtualScrollbarDelegate getIndentHelper() {
        return indentHelper;
    }

    public void setEditingMode(boolean editing) {
        if (fastScroll != null) {
            // No effect before a scroller exists, so editing mode set earlier is not remembered.
            fastScroll.setDisabled(editing);
        }
    }


    public FastScroller getFastScroll() {
        return fastScroll;
    }

    @SuppressLint("RestrictedApi")
    public int getHorizontalScrollRange() {
        // These getters expose the platform's protected scroll measurements so outside callers can
        // read them.
        return computeHorizontalScrollRange();
    }

    @SuppressLint("RestrictedApi")
    public int getHorizontalScrollOffset() {
        return computeHorizontalScrollOffset();
    }

    @SuppressLint("RestrictedApi")
    public int getHorizontalScrollOExtent() {
        return computeHorizontalScrollExtent();
    }

    @SuppressLint("RestrictedApi")
    public int getVerticalScrollOffset() {
        return computeVerticalScrollOffset();
    }

    @SuppressLint("RestrictedApi")
    public int getVerticalScrollExtent() {
        return computeVerticalScrollExtent();
    }

    /**
     * Returns the default layout params created by the parent class.
     *
     * @return a default FrameLayout.LayoutParams instance
     */
    @Override
    public FrameLayout.LayoutParams generateDefaultLayoutParams() {
        // Pass-throughs to the parent class with no added behaviour.
        return super.generateDefaultLayoutParams();
    }


    /**
     * Returns the layout params the parent class creates from the given attributes.
     *
     * @param attrs the attributes to build the layout params from
     * @return The LayoutParams associated with attrs.
     */
    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return super.generateLayoutParams(attrs);
    }




    /**
     * Gets the overlay view group, creating it if necessary.
     * <p>
     * An overlay is an extra layer that is drawn on top of the View after all
     * other content, including any decorations. This layer does not affect the
     * layout of the view hierarchy.
     *
     * @return The ViewOverlay object for this view.
     * @see android.view.ViewOverlay
     */
    @Override
    public ViewGroupOverlay getOverlay() {
        return super.getOverlay();
    }

}
