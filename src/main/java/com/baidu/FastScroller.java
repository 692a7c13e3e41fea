/*
 * Draws a thin scrollbar thumb, a larger draggable thumb and two popup labels into the scroll
 * host's overlay, and turns touches on them into scrolling. The constructor adds the four views to
 * the overlay and registers a scroll listener that runs refreshScrollbars and a touch interceptor
 * that runs onTouchEvent. refreshScrollbars recomputes visibility and calls updateThumbState,
 * which positions the thin thumb through layoutHorizontalThumb or layoutVerticalThumb, positions
 * the drag thumb through layoutDragThumb, and moves the popup through updatePopup. Touch goes from
 * onTouchEvent through handleTouchLegacy or a drag-thumb-only branch into dragScrollbarTo or
 * scrollToThumbOffset, which call ScrollHost.scrollTo or scrollToPosition. These paths share the
 * drag flags, the last laid-out tops, scrollState and overscrollOffset, and every fade is left to
 * the ThumbFader.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.IntProperty;
import android.util.Property;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.resmap.ResMapManager;

import java.lang.reflect.Method;
import java.util.Objects;

/**
 * Draws the scrollbar thumb, the draggable fast-scroll thumb and its popup over a scrolling {@link ViewGroup}
 * and handles dragging them.
 */
public class FastScroller {

    /**
     * Log tag passed to every debug log call in this class.
     */
    public String tag = "VFastScroller";
    /**
     * Every show and hide of the thumbs and popups goes through this fader. The only direct
     * visibility changes are the alpha resets in refreshScrollbars and the popup setup in the
     * constructor and updateThumbState.
     */
    public final ThumbFader fader;

    /**
     * Each property moves a single edge of a view through setLeft, setTop, setRight or setBottom.
     * createPopupAnimator uses them to animate the popup bubble's bounds without a layout pass.
     * All four are assigned once, in the static block below.
     */
    public static Property<View, Integer> LEFT_PROPERTY;
    public static Property<View, Integer> TOP_PROPERTY;
    public static Property<View, Integer> RIGHT_PROPERTY;
    public static Property<View, Integer> BOTTOM_PROPERTY;

    static {
        AppMethodBeat.i(41339);
        // setLeft moves only the left edge, so animating this property changes the width as well
        // as the position. The right, top and bottom properties below behave the same way for
        // their own edges.
        LEFT_PROPERTY = new IntProperty<View>("left") {
            @Override
            public void setValue(View view, int value) {
                AppMethodBeat.i(43005);
                setLeftValue(view, value);
                AppMethodBeat.o(43005);
            }

            @Override
            public Integer get(View view) {
                AppMethodBeat.i(43012);
                Integer leftValue = getLeftValue(view);
                AppMethodBeat.o(43012);
                return leftValue;
            }

            public void setLeftValue(View view, int value) {
                AppMethodBeat.i(42996);
                view.setLeft(value);
                AppMethodBeat.o(42996);
            }

            public Integer getLeftValue(View view) {
                AppMethodBeat.i(43000);
                Integer valueOf = Integer.valueOf(view.getLeft());
                AppMethodBeat.o(43000);
                return valueOf;
            }
        };
        TOP_PROPERTY = new IntProperty<View>("top") {
            @Override
            public void setValue(View view, int value) {
                AppMethodBeat.i(43075);
                setTopValue(view, value);
                AppMethodBeat.o(43075);
            }

            @Override
            public Integer get(View view) {
                AppMethodBeat.i(43080);
                Integer topValue = getTopValue(view);
                AppMethodBeat.o(43080);
                return topValue;
            }

            public void setTopValue(View view, int value) {
                AppMethodBeat.i(43071);
                view.setTop(value);
                AppMethodBeat.o(43071);
            }

            public Integer getTopValue(View view) {
                AppMethodBeat.i(43072);
                Integer valueOf = Integer.valueOf(view.getTop());
                AppMethodBeat.o(43072);
                return valueOf;
            }
        };
        RIGHT_PROPERTY = new IntProperty<View>("right") {
            @Override
            public void setValue(View view, int value) {
                AppMethodBeat.i(43043);
                setRightValue(view, value);
                AppMethodBeat.o(43043);
            }

            @Override
            public Integer get(View view) {
                AppMethodBeat.i(43046);
                Integer rightValue = getRightValue(view);
                AppMethodBeat.o(43046);
                return rightValue;
            }

            public void setRightValue(View view, int value) {
                AppMethodBeat.i(43035);
                view.setRight(value);
                AppMethodBeat.o(43035);
            }

            public Integer getRightValue(View view) {
                AppMethodBeat.i(43040);
                Integer valueOf = Integer.valueOf(view.getRight());
                AppMethodBeat.o(43040);
                return valueOf;
            }
        };
        BOTTOM_PROPERTY = new IntProperty<View>("bottom") {
            @Override
            public void setValue(View view, int value) {
                AppMethodBeat.i(42589);
                setBottomValue(view, value);
                AppMethodBeat.o(42589);
            }

            @Override
            public Integer get(View view) {
                AppMethodBeat.i(42594);
                Integer bottomValue = getBottomValue(view);
                AppMethodBeat.o(42594);
                return bottomValue;
            }

            public void setBottomValue(View view, int value) {
                AppMethodBeat.i(42581);
                view.setBottom(value);
                AppMethodBeat.o(42581);
            }

            public Integer getBottomValue(View view) {
                AppMethodBeat.i(42586);
                Integer valueOf = Integer.valueOf(view.getBottom());
                AppMethodBeat.o(42586);
                return valueOf;
            }
        };
        AppMethodBeat.o(41339);
    }

    /**
     * Off until setDragThumbEnabled or setDragThumbVisible turns it on. layoutHorizontalThumb
     * forces it off again once horizontal scrolling is found.
     */
    public boolean isDragThumbEnabled = false;

    /**
     * When false, the thin thumb is never laid out or shown, and a drag can start only from the
     * drag thumb.
     */
    public boolean isThumbEnabled = true;
    /**
     * Both flags are set only by layoutHorizontalThumb, and only to true, so once an axis is seen
     * as scrollable the flag stays set for the life of this scroller.
     */
    public boolean isVerticalScrollable = false;
    public boolean isHorizontalScrollable = false;
    /**
     * Recomputed by updateScrollbarShow. Both touch paths return false at once while it is false.
     */
    public boolean scrollbarShow;

    /**
     * Guards that make applyDragDrawable and applyThumbDrawable set a background only once.
     * onThemeChanged clears dragDrawableSet so the reloaded drawable is applied.
     */
    public boolean dragDrawableSet = false;
    public boolean thumbDrawableSet = false;
    /**
     * currentColor is the tint used to build the thin thumb drawable. onThemeChanged resets it to
     * defaultColor unless setThumbColor stored a nonzero customColor.
     */
    public int defaultColor;
    public int currentColor;
    /**
     * Intrinsic height of the drag drawable. The constructor rejects a negative value, and layout,
     * clamping and the delta math all use it rather than the view's laid-out height.
     */
    public final int dragThumbHeight;

    /**
     * The last host width and track height, where the track height is the host height minus
     * topPadding and bottomPadding. Starting at -1 makes the first comparison differ.
     * layoutVerticalThumb and updatePopup both write lastHeight, so a change seen by either one is
     * not seen by the other.
     */
    public int lastWidth = -1;
    public int lastHeight = -1;

    /**
     * Intrinsic size of the thin thumb drawable. A negative height, meaning no intrinsic height,
     * falls back to the width.
     */
    public int thumbHeight;
    public int thumbWidth;
    public Drawable thumbDrawable;
    /**
     * Top of the thin thumb from the last layout or drag. While scrollState is nonzero,
     * layoutVerticalThumb keeps the new top from moving against the scroll direction relative to
     * this value.
     */
    public int thumbTop = -1;
    /**
     * The width of the drag thumb, taken from its drawable.
     */
    public final int dragThumbWidth;
    /**
     * Set to null by release. applyDragDrawable and onThemeChanged read it.
     */
    public Drawable dragDrawable;

    /**
     * Supplies the scroll range, extent and offset for both axes, the overlay and the popup text,
     * and performs the scrolls requested by drags.
     */
    public final ScrollHost scrollHost;
    /**
     * Insets at the top and bottom of the track, set only by setVerticalPadding. Every thumb
     * position is clamped between topPadding and the host height minus bottomPadding.
     */
    public int topPadding;
    public int bottomPadding;

    /**
     * Whether the popup view has been laid out once for the current host size.
     */
    public boolean popupLaidOut;

    /**
     * Finger y used as the reference for the next drag-thumb move. scrollToThumbOffset measures
     * each move from it and then overwrites it.
     */
    public float dragStartY;
    /**
     * Top of the drag thumb when the drag began, copied from dragThumbTop2.
     */
    public int dragStartOffset;
    /**
     * Changed only through setDragging, which also drives pressed state, fading and parent
     * interception.
     */
    public boolean isDragging;

    /**
     * Top of the drag thumb from its last layout, before the host scroll is added. It starts at
     * -1. Drags start from it, and layoutDragThumb uses it as the directional limit while
     * scrollState is nonzero.
     */
    public int dragThumbTop2 = -1;

    /** Duration (millis) of the popup bounds animation. */
    public AnimatorSet popupAnimator;
    /**
     * Set by updatePopup whenever the text changes: 100 by default, or 0 when the new text is
     * longer than the old by more than popupTextThreshold characters. A duration of 0 makes the
     * bubble jump straight to its new bounds.
     */
    public int popupDuration;

    /**
     * Together with a RecyclerViewScrollHelper host, this switches drags to setting an absolute
     * position instead of applying deltas.
     */
    public boolean isSpecialHost = false;

    /**
     * In special-host mode, passes the raw finger y to scrollTo instead of mapping it to a
     * scrollToPosition index.
     */
    public boolean useFullOffset = false;

    /**
     * Controls whether updatePopup runs and whether popups fade in when a drag starts.
     * layoutHorizontalThumb clears it when the host scrolls horizontally.
     */
    public boolean showPopup = false;

    /**
     * The scrolled view. Its scroll position, size, padding, layout direction and message queue
     * are used throughout.
     */
    public final ViewGroup host;
    /**
     * Last value of ScrollHost.getScrollRangeLimit seen by layoutVerticalThumb. A change resets
     * the cached thumb length and scrollState.
     */
    public int lastScrollRange = -1;

    public Context context;
    /**
     * Optional insets read as left, top, right and bottom padding by getPaddingRect. When null,
     * the host's own padding is used.
     */
    public Rect bounds;

    /**
     * The thin scrollbar. Its bounds are set by direct layout calls because it lives in an overlay
     * and not in a layout pass.
     */
    public final View thumbView;
    public final View dragThumbView;
    /**
     * When the host leaves its window, this listener runs release and then removes itself, so it
     * acts once.
     */
    public final View.OnAttachStateChangeListener attachListener;

    /**
     * popupTextView, built by createPopupView, shows the section text. popupView is the bubble
     * drawn behind it, which updatePopup sizes around the measured text.
     */
    public final FastScrollPopupTextView popupTextView;
    public final FastScrollPopupTextView popupView;

    /**
     * Obtained or cleared on ACTION_DOWN in handleTouchLegacy, then recycled and set to null on up
     * or cancel. Its velocity feeds the fling after a long-press drag.
     */
    public VelocityTracker velocityTracker = null;
    /**
     * Finger y from the previous event on either touch path. A drag that starts during a move
     * measures its first delta from here.
     */
    public float lastY;
    /**
     * When true, onTouchEvent skips handleTouchLegacy and uses only the drag-thumb branch.
     */
    public boolean isDisabled = false;

    /**
     * When true, lifting the finger after a long-press drag flings the host with the tracked y
     * velocity.
     */
    public boolean flingEnabled = true;
    /**
     * Smallest touch target in pixels, used by isInTouchRange. setDragThumbEnabled and
     * setThumbEnabled switch it between two dimension resources.
     */
    public int minTouchSize;
    public float downX;
    public float downY;

    /**
     * Time of the last ACTION_DOWN on the legacy path. A move less than 50 ms after it cancels the
     * pending long press.
     */
    public long lastDownTime = 0;

    /**
     * Finger y used as the reference by dragScrollbarTo. It is updated only when a drag step is
     * applied.
     */
    public float lastDragY;
    /**
     * Animates the thin thumb's left and right edges for expandThumb and shrinkThumb. Each new
     * animation cancels the previous one.
     */
    public AnimatorSet thumbAnimator;

    /**
     * Long-press task scheduled by postHide, created on first use and reused afterwards.
     */
    public LongPressTask thumbRunnable;
    /**
     * Set by LongPressTask. While true, layoutVerticalThumb keeps the widened horizontal bounds of
     * the thin thumb and updates only its top and bottom.
     */
    public boolean isLongPressed;
    /**
     * These fields hold the thin thumb's bounds, including the host scroll, not the drag thumb's.
     * expandThumb and shrinkThumb change the left or right value and animate to the result.
     */
    public int dragThumbTop;

    public int dragThumbLeft, dragThumbRight, dragThumbBottom;
    /**
     * Thin thumb length remembered by layoutVerticalThumb. A value of 0 means it is computed again
     * on the next layout.
     */
    public int cachedThumbOffset = 0;

    /**
     * The dy passed to setScrollState. A positive value keeps the thumbs from moving up and a
     * negative value keeps them from moving down; 0 lifts the restriction.
     */
    public int scrollState;
    /**
     * 15% of the overscroll distance, from setOverscroll. A positive value shortens the thumbs. A
     * negative value shortens them and also pushes their offset toward the end of the track.
     */
    public int overscrollOffset;

    /**
     * True only when the system property reads "1"; the default "0" leaves it false. When true,
     * expandThumb vibrates as its animation starts.
     */
    public boolean lraSupported = "1".equals(SystemPropertiesHelper.get3("persist.vivo.support.lra", "0"));
    /**
     * Edge animators for expandThumb and shrinkThumb, replaced on every animateThumbBounds call.
     */
    public ValueAnimator thumbLeftAnimator;
    public ValueAnimator thumbRightAnimator;
    public Vibrator vibrator;

    /**
     * A single array that getScrollBounds refills and returns. Callers must read it before the
     * next call.
     */
    public final int[] scrollBounds = new int[2];
    /**
     * Lower limit for every computed thumb length: twice the thin thumb's width, for example 12
     * for a width of 6.
     */
    public int minThumbLength;

    /**
     * Character-count threshold, set through setPopupMargin. When the new popup text is longer
     * than the old by more than this, the bubble is resized without animation.
     */
    public int popupTextThreshold = 5;
    /**
     * Color set by setThumbColor. 0 means none, and onThemeChanged then falls back to the theme
     * default.
     */
    public int customColor;
    /**
     * When true, the constructor loads resources from the isolated resource map instead of the
     * plain mapped context.
     */
    public boolean useIsolatedResources;
    /**
     * Scratch rectangle that getPaddingRect returns. Its contents change on the next call.
     */
    public final Rect tempRect = new Rect();

    /**
     * Posted by scheduleAutoHide and removed by cancelAutoHide and release. It hides the thumbs
     * unless a drag is in progress.
     */
    public final Runnable hideRunnable;

    /**
     * Requires a non-null dragDrawable with non-negative intrinsic size. A null thumbDrawable or
     * bounds is allowed, and popupViewUpdater is called once to style the bubble.
     */
    public FastScroller(ViewGroup host, ScrollHost scrollHost, Rect bounds,
                        Drawable thumbDrawable, Drawable dragDrawable, ValueConsumer<TextView> popupViewUpdater, ThumbFader fader) {
        AppMethodBeat.i(40246);

        // Assigned before anything else because scheduleAutoHide, later in this constructor, posts
        // it.
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(42827);
                hideIfNotDragging();
                AppMethodBeat.o(42827);
            }
        };

        TorviRiaLog.logDebug(tag, "vscrollbar_6.0.2.2");

        this.context = host.getContext();
        // From here on, context is a resource-mapped wrapper used for dimensions, colors and
        // drawables. host.getContext() is still passed where a view or drawable needs the host's
        // own context.
        useIsolatedResources = DeviceInfo.isGlobalThemeEnabled(context);
        if (this.useIsolatedResources) {
            context = ResMapManager.byRomVer(context).loadIsolateResourceXml(ResmapScrollerIsolate.resmap_scroller_isolate);
        } else {
            context = ResMapManager.byRomVer(context);
        }

        // The default touch target uses the scrollbar-sized dimension. setDragThumbEnabled(true)
        // switches it to the drag-thumb dimension.
        minTouchSize = ViewIdUtil.getDimensionPixelSize2(context, R.dimen.vfastscroll_min_touch_target_scrollbar_size_rom13_5);

        this.host = host;
        this.scrollHost = scrollHost;
        this.bounds = bounds;
        this.fader = fader;

        // The theme color is read before the thumb drawable is built because a default drawable is
        // tinted with it.
        defaultColor = context.getResources().getColor(VscrollbarColorIds.torviria_vscrollbar_thumbDrawable_color_rom13_5);
        currentColor = defaultColor;
        // Without a supplied drawable, an inset layer drawable is built for left-to-right layout.
        // applyThumbDrawable rebuilds it the first time the host is right-to-left.
        if (thumbDrawable == null) {
            this.thumbDrawable = ViewUtils4.createInsetLayerDrawable(context, View.LAYOUT_DIRECTION_LTR, currentColor);
        } else {
            this.thumbDrawable = thumbDrawable;
        }

        // Forced into day mode and, on Android 10 and later, excluded from force dark, so the
        // thumb keeps the chosen color.
        thumbView = new View(context);
        VersionUtil.setViewNightMode(thumbView, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            thumbView.setForceDarkAllowed(false);
        }

        thumbWidth = this.thumbDrawable.getIntrinsicWidth();
        thumbHeight = this.thumbDrawable.getIntrinsicHeight();
        this.thumbView.setBackground(this.thumbDrawable);

        // Example: a drawable with width 6 and no intrinsic height gets thumbHeight 6, and
        // minThumbLength becomes 12.
        if (thumbHeight < 0) {
            thumbHeight = thumbWidth;
        }
        minThumbLength = thumbWidth * 2;

        // A negative intrinsic width or height throws IllegalArgumentException. Zero passes.
        final int dragDrawableWidth = dragDrawable.getIntrinsicWidth();
        requirePositive(dragDrawableWidth, "dragThumbDrawable.getIntrinsicWidth() < 0");
        dragThumbWidth = dragDrawableWidth;
        final int dragDrawableHeight = dragDrawable.getIntrinsicHeight();
        requirePositive(dragDrawableHeight, "dragThumbDrawable.getIntrinsicHeight() < 0");
        dragThumbHeight = dragDrawableHeight;
        dragThumbView = new View(context);
        this.dragDrawable = dragDrawable;
        // Both popups start with alpha 0 and are later faded in by the fader when a drag starts,
        // if showPopup is set.
        popupTextView = createPopupView(context, host.getContext());
        popupView = new FastScrollPopupTextView(context, host.getContext(), 2);

        // The bubble wraps its content. updatePopup lays out its bounds directly and does not
        // depend on these params.
        popupView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        int paddingLeftRight = ViewIdUtil.getDimensionPixelSize2(context, R.dimen.vfastscroll_popupview_start_end_padding_rom13_5);
        popupView.setPadding(paddingLeftRight, 0, paddingLeftRight, 0);

        // Lets the caller style the bubble before it goes into the overlay.
        popupViewUpdater.accept(popupView);

        popupLaidOut = false;

        // The overlay draws the four views above the host's content without making them children,
        // so their positions come only from layout calls made here.
        ViewGroupOverlay overlay = scrollHost.getOverlay2();
        overlay.add(thumbView);
        overlay.add(dragThumbView);
        overlay.add(popupView);
        overlay.add(popupTextView);

        // Starts the hide timer so that, when fading is enabled, the thumbs fade without any
        // scroll.
        scheduleAutoHide();
        popupTextView.setAlpha(0);
        popupView.setAlpha(0);

        // Scroll changes refresh the scrollbars
        this.scrollHost.addScrollListener(new Runnable() {
            // Each scroll notification recomputes visibility and layout through refreshScrollbars.
            @Override
            public void run() {
                AppMethodBeat.i(41909);
                refreshScrollbars();
                AppMethodBeat.o(41909);
            }
        });
        // Touch events of the host are handed to the fast scroller
        this.scrollHost.addTouchInterceptor(new ItemPredicate<MotionEvent>() {
            public boolean onTouchEvent(MotionEvent ev) {
                AppMethodBeat.i(41898);
                boolean result = FastScroller.this.onTouchEvent(ev);
                AppMethodBeat.o(41898);
                return result;
            }

            @Override
            public boolean test(MotionEvent ev) {
                AppMethodBeat.i(41901);
                boolean result = onTouchEvent(ev);
                AppMethodBeat.o(41901);
                return result;
            }
        });

        attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // release cancels the pending hide and drops the drawables. The listener then
                // unregisters itself.
                AppMethodBeat.i(42564);
                TorviRiaLog.logDebug(FastScroller.this.tag, "onViewDetachedFromWindow");
                FastScroller.this.release();
                FastScroller.this.host.removeOnAttachStateChangeListener(FastScroller.this.attachListener);
                AppMethodBeat.o(42564);
            }
        };
        host.addOnAttachStateChangeListener(attachListener);

        // The helper receives this scroller directly.
        if (this.scrollHost instanceof RecyclerViewScrollHelper) {
            ((RecyclerViewScrollHelper) this.scrollHost).setScrollListener(this);
        }
        // Posted, so it runs on a later main-thread loop iteration, after construction. The drag
        // thumb is hidden even when it is disabled.
        host.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(40099);
                if (isThumbEnabled) {
                    fader.hideThumb(thumbView);
                }
                fader.hideDragThumb(dragThumbView);
                AppMethodBeat.o(40099);
            }
        });

        TorviRiaDebug.attachBadge(thumbView, "6.0.2.2");
        TorviRiaDebug.attachBadge(dragThumbView, "6.0.2.2");
        TorviRiaDebug.attachBadge(popupView, "6.0.2.2");
        TorviRiaDebug.attachBadge(popupTextView, "6.0.2.2");

        // getSystemService(Class) needs API 23. On older versions vibrator stays null and vibrate
        // returns at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            vibrator = context.getSystemService(Vibrator.class);
        }
        AppMethodBeat.o(40246);
    }

    /**
     * 获取拖动滑块时的纵向滚动边界.
     *
     * @return 纵向滚动边界的起点与终点.
     */
    public final int[] getScrollBounds() {
        // The range always runs from 0 to the current host height.
        AppMethodBeat.i(41165);
        scrollBounds[0] = 0;
        scrollBounds[1] = host.getHeight() - 0;
        int[] iArr = scrollBounds;
        AppMethodBeat.o(41165);
        return iArr;
    }

    public void hideThumbs() {
        AppMethodBeat.i(41227);
        // Cancels the pending auto-hide first so it cannot fire after this explicit hide.
        if (isThumbEnabled || isDragThumbEnabled) {
            cancelAutoHide();
            if (isThumbEnabled) {
                fader.hideThumb(thumbView);
            }
            if (isDragThumbEnabled) {
                fader.hideDragThumb(dragThumbView);
            }
        }
        AppMethodBeat.o(41227);
    }

    /**
     * Places the drag thumb so its top matches the track start at offset 0 and its bottom matches
     * the track end at the maximum offset. It returns the top before the host scroll is added, or
     * 0 without any layout when the vertical range is 0.
     */
    public final int layoutDragThumb() {
        AppMethodBeat.i(40661);
        final int verticalScrollRange = scrollHost.getVerticalScrollRange2();
        int verticalScrollOffset = scrollHost.getVerticalScrollOffset2();
        boolean isLayoutRtl = host.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        Rect paddingRect = getPaddingRect();

        // Also avoids a division by zero in the two ratios below.
        if (verticalScrollRange == 0) {
            AppMethodBeat.o(40661);
            return 0;
        }

        int viewLeft;
        // The left offset is 0 when the scroll host's overlay differs from the host's own and the
        // layout is left-to-right, or when they are the same and the layout is right-to-left. In
        // the other two cases the host's left edge is used.
        if (scrollHost.getOverlay2() != host.getOverlay() ? !isLayoutRtl : isLayoutRtl) {
            viewLeft = 0;
        } else {
            viewLeft = host.getLeft();
        }
        // Right-to-left layouts put the thumb at the left padding edge. Left-to-right layouts put
        // its right edge at the right padding edge.
        int thumbLeft = isLayoutRtl ? paddingRect.left + viewLeft
                : host.getRight() - paddingRect.right - viewLeft - dragThumbWidth;
        // The long multiplication keeps track height times offset from overflowing int for long
        // content. Example: track 1000, range 5000, offset 2000 gives 400.
        int thumbOffset = Math.round((long) (host.getHeight() - bottomPadding - topPadding) * verticalScrollOffset
                / verticalScrollRange);
        // This is the thin thumb's nominal length. With extent 1000 in the example above it is
        // 200.
        int srollHeight = (host.getHeight() - bottomPadding - topPadding) * scrollHost.getVerticalScrollExtent2()
                / verticalScrollRange;
        // A positive overscroll only shortens the thumb. The else branch shortens it by a negative
        // amount, moves the offset down by the same amount and clamps it so the thumb stays inside
        // the track.
        if (this.overscrollOffset > 0) {
            srollHeight -= this.overscrollOffset;
            if (srollHeight < minThumbLength) {
                srollHeight = minThumbLength;
            }
        } else {
            srollHeight += this.overscrollOffset;
            if (srollHeight < minThumbLength) {
                srollHeight = minThumbLength;
            }
            thumbOffset = thumbOffset - this.overscrollOffset;
            if (thumbOffset > host.getHeight() - srollHeight - bottomPadding - topPadding) {
                thumbOffset = host.getHeight() - srollHeight - bottomPadding - topPadding;
            }
        }
        // dy slides the drag thumb along the thin thumb's span. Example: track 1000, span 200,
        // drag height 100, offset 400 gives dy 100*400/800 = 50 and top 450. At offset 800, dy is
        // 100 and the bottom reaches 1000.
        int dy = 0;
        if (host.getHeight() - srollHeight - bottomPadding - topPadding != 0) {
            dy = (srollHeight - dragThumbHeight) * thumbOffset / (host.getHeight() - srollHeight - bottomPadding - topPadding);
        }
        int thumbTop = paddingRect.top + thumbOffset + dy + topPadding;
        // While scrolling down, the top may not rise above the previous layout, and while
        // scrolling up it may not fall below it, so the thumb moves only in the scroll direction.
        if (this.scrollState > 0) {
            if (thumbTop < this.dragThumbTop2) {
                thumbTop = this.dragThumbTop2;
            }
        } else if (this.scrollState < 0 && thumbTop > this.dragThumbTop2) {
            thumbTop = this.dragThumbTop2;
        }
        // Clamps the top so the whole drag thumb stays between the top and bottom padding.
        if (thumbTop < topPadding) {
            thumbTop = topPadding;
        } else if (thumbTop > host.getHeight() - dragThumbHeight - bottomPadding) {
            thumbTop = host.getHeight() - dragThumbHeight - bottomPadding;
        }
        // isPointInThumb applies the same offset to touch y, so hit testing matches this
        // placement.
        if (scrollHost instanceof OffsetScrollHost) {
            thumbTop -= verticalScrollOffset;
        }

        if (TorviRiaLog.debugEnabled) {
            ViewUtils4.logDebug(tag, "layoutDragThumbView... mThumbMinHeight=" + minThumbLength + ", mTopPadding="
                    + topPadding + ", mBottomPadding=" + bottomPadding + ", srollHeight=" + srollHeight
                    + ", mFastThumbHeight=" + dragThumbHeight + ", dy=" + dy + ", mThumbOffset=" + thumbOffset
                    + " thumbTop=" + thumbTop + ", scrollRange=" + verticalScrollRange + ", mViewHeight="
                    + host.getHeight() + " scrollOffset=" + verticalScrollOffset + ", isLayoutRtl=" + isLayoutRtl
                    + " viewLeft=" + viewLeft + " thumbLeft=" + thumbLeft);
        }
        // layoutView adds the host scroll. The stored top excludes it and becomes the limit for
        // the next layout and the starting point for drags.
        layoutView(dragThumbView, thumbLeft, thumbTop, thumbLeft + dragThumbWidth, thumbTop + dragThumbHeight);
        this.dragThumbTop2 = thumbTop;
        AppMethodBeat.o(40661);
        return thumbTop;
    }

    /**
     * Despite its name, this lays out the thin thumb for whichever axis scrolls: along the bottom
     * edge when the content scrolls horizontally, otherwise through layoutVerticalThumb.
     */
    public final void layoutHorizontalThumb() {
        AppMethodBeat.i(40461);
        scrollHost.getVerticalScrollRange2();
        scrollHost.getVerticalScrollOffset2();
        boolean isLayoutRtl = host.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        Rect paddingRect = getPaddingRect();

        if (scrollHost.getOverlay2() != host.getOverlay() ? isLayoutRtl : !isLayoutRtl) {
            host.getLeft();
        }
        if (!isLayoutRtl) {
            host.getRight();
        }

        // The flags are only ever set, never cleared, so a host that once scrolled horizontally
        // keeps the horizontal thumb.
        if (scrollHost.getVerticalScrollRange2() > scrollHost.getVerticalScrollExtent2()) {
            isVerticalScrollable = true;
        }
        // Horizontal scrolling turns off the drag thumb and the popup.
        int horizontalScrollRange = scrollHost.getHorizontalScrollRange2();
        if (horizontalScrollRange > scrollHost.getHorizontalScrollExtent()) {
            isHorizontalScrollable = true;
            isDragThumbEnabled = false;
            showPopup = false;
        }
        // When neither axis scrolls, nothing is laid out.
        if (!isVerticalScrollable && !isHorizontalScrollable) {
            AppMethodBeat.o(40461);
            return;
        }
        if (isHorizontalScrollable) {
            int horizontalScrollOffset = scrollHost.getHorizontalScrollOffset2();
            // The thumb rests on the bottom edge: the padding top plus the host height, minus the
            // thumb's height.
            int thumbTop = (paddingRect.top + host.getHeight()) - thumbHeight;
            if (horizontalScrollRange == 0) {
                AppMethodBeat.o(40461);
                return;
            }
            int srollWidth;
            int thumbLeft;
            if (overscrollOffset >= 0) {
                // The host width stands in for the extent. Example: width 1000, range 4000 gives
                // length 250, and offset 1500 gives left 375.
                srollWidth = (host.getWidth() * host.getWidth() / horizontalScrollRange) - overscrollOffset;
                if (srollWidth < minThumbLength) {
                    srollWidth = minThumbLength;
                }
                thumbLeft = Math.round((long) host.getWidth() * horizontalScrollOffset / horizontalScrollRange);
            } else {
                srollWidth = (host.getWidth() * host.getWidth() / horizontalScrollRange) + overscrollOffset;
                if (srollWidth < minThumbLength) {
                    srollWidth = minThumbLength;
                }
                // A negative overscroll shortens the thumb and pushes it right, clamped so its
                // right end stays inside the width.
                thumbLeft = Math.round((long) host.getWidth() * horizontalScrollOffset / horizontalScrollRange - overscrollOffset);
                if (thumbLeft > host.getWidth() - srollWidth) {
                    thumbLeft = host.getWidth() - srollWidth;
                }
            }
            // Shifting by the left padding and shortening by both paddings insets the left end by
            // padding.left and the right end by padding.right.
            thumbLeft += paddingRect.left;
            int availableWidth = srollWidth - (paddingRect.left + paddingRect.right);
            layoutView(thumbView, thumbLeft, thumbTop, thumbLeft + availableWidth, thumbTop + thumbHeight);
        } else {
            layoutVerticalThumb();
        }
        AppMethodBeat.o(40461);
    }

    /**
     * Lays out the thin vertical thumb. Its drawn length is cached and shortened by padding, and
     * its top follows the scroll fraction, adjusted so the thumb meets both ends of the track.
     */
    public final void layoutVerticalThumb() {
        AppMethodBeat.i(40548);
        int verticalScrollRange = scrollHost.getVerticalScrollRange2();
        int verticalScrollOffset = scrollHost.getVerticalScrollOffset2();
        boolean isLayoutRtl = host.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        Rect paddingRect = getPaddingRect();

        if (verticalScrollRange == 0) {
            AppMethodBeat.o(40548);
            return;
        }

        int viewLeft;
        if (scrollHost.getOverlay2() != host.getOverlay() ? !isLayoutRtl : isLayoutRtl) {
            viewLeft = 0;
        } else {
            viewLeft = host.getLeft();
        }
        int thumbLeft = isLayoutRtl ? paddingRect.left + viewLeft
                : host.getRight() - paddingRect.right - viewLeft - thumbWidth;

        int verticalScrollExtent = scrollHost.getVerticalScrollExtent2();
        // Track height. Example values used below: 1000, with range 5000 and extent 1000.
        int viewHeight = host.getHeight() - topPadding - bottomPadding;
        int thumbOffset = Math.round((long) viewHeight * verticalScrollExtent / verticalScrollRange);
        // Nominal length 1000*1000/5000 = 200. The rounded thumbOffset above holds the same length
        // and is replaced a few lines later.
        int srollHeight = viewHeight * verticalScrollExtent / verticalScrollRange;

        // A change in track height drops the cached length so it is computed again.
        if (lastHeight != viewHeight) {
            cachedThumbOffset = 0;
            lastHeight = viewHeight;
        }
        // A change in the range limit also resets scrollState, so the directional clamp does not
        // hold the thumb at a stale top.
        try {
            if (lastScrollRange != scrollHost.getScrollRangeLimit()) {
                cachedThumbOffset = 0;
                lastScrollRange = scrollHost.getScrollRangeLimit();
                this.scrollState = 0;
            }
        } catch (AbstractMethodError e) {
            // Hosts built against an older ScrollHost may lack getScrollRangeLimit().
        }
        // Later layouts reuse this length, so the drawn length stays fixed until the height or the
        // range limit changes, even when the reported extent changes.
        if (cachedThumbOffset == 0) {
            cachedThumbOffset = srollHeight;
        }
        int scrollOffset = cachedThumbOffset;
        // thumbOffset still holds the rounded length here, so this scales the remaining travel by
        // offset/(range − extent). Example: (1000−200)*2000/4000 = 400.
        thumbOffset = Math.round((long) (viewHeight - thumbOffset) * verticalScrollOffset
                / (verticalScrollRange - verticalScrollExtent));
        // Overscroll shortens both the nominal and the cached length, never below minThumbLength.
        // A negative overscroll also pushes the thumb down, clamped to the track.
        if (overscrollOffset > 0) {
            srollHeight -= overscrollOffset;
            if (srollHeight < minThumbLength) {
                srollHeight = minThumbLength;
            }
            scrollOffset -= overscrollOffset;
            if (scrollOffset < minThumbLength) {
                scrollOffset = minThumbLength;
            }
        } else {
            scrollOffset += overscrollOffset;
            if (scrollOffset < minThumbLength) {
                scrollOffset = minThumbLength;
            }
            srollHeight += overscrollOffset;
            if (srollHeight < minThumbLength) {
                srollHeight = minThumbLength;
            }
            thumbOffset -= overscrollOffset;
            if (thumbOffset > viewHeight - srollHeight) {
                thumbOffset = viewHeight - srollHeight;
            }
        }
        // Drawn length: the cached length minus the padding rect's top and bottom.
        int realHeight = scrollOffset - (paddingRect.top + paddingRect.bottom);
        // dy spreads the gap between the nominal and the drawn length over the travel. Example:
        // travel 800, nominal 200, drawn 180, offset 400 gives dy 10. At offset 800, dy is 20 and
        // the drawn bottom reaches the track end.
        int thumbViewAvailableOffset = ((host.getHeight() - srollHeight - bottomPadding) - topPadding);
        int dy = 0;
        if (thumbViewAvailableOffset != 0) {
            dy = ((srollHeight - realHeight) * thumbOffset) / thumbViewAvailableOffset;
        }

        int thumbOffset2 = paddingRect.top + thumbOffset + dy + topPadding;
        int top;
        // Keeps the thumb from moving against the scroll direction relative to the previous top.
        // With no direction, the computed top is used as is.
        if (scrollState > 0) {
            top = thumbTop;
            if (thumbOffset2 > top) {
                top = thumbOffset2;
            }
        } else if (scrollState < 0) {
            top = thumbTop;
            if (thumbOffset2 < top) {
                top = thumbOffset2;
            }
        } else {
            top = thumbOffset2;
        }
        // Clamps the top so the drawn thumb stays between the top and bottom padding.
        if (top < topPadding) {
            top = topPadding;
        } else if (top > host.getHeight() - realHeight - bottomPadding) {
            top = host.getHeight() - realHeight - bottomPadding;
        }
        if (scrollHost instanceof OffsetScrollHost) {
            top -= verticalScrollOffset;
        }
        if (TorviRiaLog.debugEnabled) {
            ViewUtils4.logDebug(tag, "layoutVerticalThumbView... mThumbMinHeight=" + minThumbLength + ", mTopPadding="
                    + topPadding + ", mBottomPadding=" + bottomPadding + ", srollHeight=" + srollHeight
                    + ", realHeight=" + realHeight + ", dy=" + dy + ", thumbViewAvailableOffset" + thumbViewAvailableOffset
                    + ", mThumbOffset=" + thumbOffset + " thumbTop=" + top + ", scrollRange=" + verticalScrollRange
                    + ", mViewHeight=" + host.getHeight() + " extent=" + verticalScrollExtent
                    + ", isLayoutRtl=" + isLayoutRtl + " viewLeft=" + viewLeft + " thumbLeft=" + thumbLeft);
        }

        // During a long press, the widened left and right from expandThumb are kept and only the
        // vertical bounds follow the scroll.
        if (isLongPressed) {
            dragThumbTop = host.getScrollY() + top;
            dragThumbBottom = host.getScrollY() + top + realHeight;
            thumbView.layout(dragThumbLeft, dragThumbTop, dragThumbRight, dragThumbBottom);
        } else {
            // Records bounds that include the host scroll. They are the starting point for the
            // expand and shrink animations.
            dragThumbLeft = host.getScrollX() + thumbLeft;
            dragThumbRight = host.getScrollX() + thumbLeft + thumbWidth;
            dragThumbTop = host.getScrollY() + top;
            dragThumbBottom = host.getScrollY() + top + realHeight;
            layoutView(thumbView, thumbLeft, top, thumbLeft + thumbWidth, top + realHeight);
        }
        thumbTop = top;
        AppMethodBeat.o(40548);
    }

    public final void updateThumbState() {
        AppMethodBeat.i(40421);
        updateScrollbarShow();
        // When nothing scrolls, both popups are made invisible and no layout happens.
        if (!scrollbarShow) {
            popupTextView.setVisibility(View.INVISIBLE);
            popupView.setVisibility(View.INVISIBLE);
            AppMethodBeat.o(40421);
            return;
        }
        if (isThumbEnabled) {
            // For a ListView, the thin thumb is not relaid out during a long press, because
            // dragScrollbarTo positions it from the finger.
            if (host instanceof ListView) {
                if (!isLongPressed) {
                    layoutHorizontalThumb();
                }
            } else {
                layoutHorizontalThumb();
            }
        }
        if (isDragThumbEnabled) {
            // For ListView and special hosts, a drag places the drag thumb from the finger in
            // scrollToThumbOffset, so layout from the scroll position is skipped while dragging.
            if (host instanceof ListView) {
                if (!this.isDragging) {
                    int top = layoutDragThumb();
                    if (showPopup) {
                        updatePopup(top);
                    }
                }
            } else if (isSpecialHost && (scrollHost instanceof RecyclerViewScrollHelper)) {
                if (!this.isDragging) {
                    int top2 = layoutDragThumb();
                    if (showPopup) {
                        updatePopup(top2);
                    }
                }
            } else {
                // For other hosts, a drag only scrolls, and the drag thumb always follows the
                // scroll position here.
                int top3 = layoutDragThumb();
                if (showPopup) {
                    updatePopup(top3);
                }
            }
        }
        AppMethodBeat.o(40421);
    }

    /**
     * Runs on every scroll notification, scroll-state change and overscroll. It shows the thumbs,
     * restarts the hide timer and relays them out, or hides everything when nothing scrolls.
     */
    public void refreshScrollbars() {
        AppMethodBeat.i(40795);
        updateScrollbarShow();
        // Alpha is cleared at once so nothing shows while the fader hides the views.
        if (!scrollbarShow) {
            if (isThumbEnabled) {
                thumbView.setAlpha(0);
            }
            if (isDragThumbEnabled) {
                dragThumbView.setAlpha(0);
            }
            hideIfNotDragging();
        } else {
            // The drawables are applied on the first visible refresh because the host's layout
            // direction is known by then.
            if (isThumbEnabled) {
                applyThumbDrawable();
                fader.showThumb(thumbView);
            }
            if (isDragThumbEnabled) {
                applyDragDrawable();
                fader.showDragThumb(dragThumbView);
            }
            // Each scroll pushes the auto-hide further back.
            scheduleAutoHide();
            updateThumbState();
        }
        AppMethodBeat.o(40795);
    }


    public final void scheduleAutoHide() {
        AppMethodBeat.i(41201);
        cancelAutoHide();
        // Cancelling first keeps at most one hide pending. When fading is disabled, nothing is
        // posted and the thumbs stay shown.
        if (fader.isFadeEnabled()) {
            host.postDelayed(hideRunnable, fader.getFadeDelay());
        }
        AppMethodBeat.o(41201);
    }

    public final void applyDragDrawable() {
        AppMethodBeat.i(40252);
        if (this.dragDrawableSet) {
            AppMethodBeat.o(40252);
            return;
        }
        this.dragDrawableSet = true;
        // Right-to-left hosts get a mirrored bitmap copy of the drag drawable. This happens once
        // until dragDrawableSet is cleared.
        if (host.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            BitmapDrawable bitmapDrawable = ViewUtils4.mirrorDrawable(host.getContext(), dragDrawable);
            dragThumbView.setBackground(bitmapDrawable);
        } else {
            dragThumbView.setBackground(dragDrawable);
        }
        AppMethodBeat.o(40252);
    }


    /**
     * Sets the flag whatever the direction, but rebuilds the drawable only for right-to-left
     * hosts. Left-to-right hosts keep the constructor's drawable.
     */
    public final void applyThumbDrawable() {
        AppMethodBeat.i(40259);
        if (thumbDrawableSet) {
            AppMethodBeat.o(40259);
            return;
        }
        this.thumbDrawableSet = true;
        int layoutDirection = host.getLayoutDirection();
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            thumbDrawable = ViewUtils4.createInsetLayerDrawable(context, layoutDirection, currentColor);
            thumbView.setBackground(thumbDrawable);
        }
        AppMethodBeat.o(40259);
    }

    public void onThemeChanged() {
        AppMethodBeat.i(40383);
        // The popup colors and drag drawable are reloaded only when popups are enabled. Clearing
        // dragDrawableSet lets applyDragDrawable set the new drawable.
        if (showPopup && popupView != null) {
            popupView.refreshColors();
            popupTextView.refreshColors();
            dragDrawable = context.getResources().getDrawable(R.drawable.torviria_scrollbar_vigour_fastscroll_thumb_light_rom13_0);
            dragDrawableSet = false;
            applyDragDrawable();
        }
        if (isThumbEnabled && thumbView != null) {
            defaultColor = context.getResources().getColor(VscrollbarColorIds.torviria_vscrollbar_thumbDrawable_color_rom13_5);
            // A nonzero color from setThumbColor outlives theme changes; otherwise the new theme
            // default is used.
            currentColor = customColor == 0 ? defaultColor : customColor;
            thumbDrawable = ViewUtils4.createInsetLayerDrawable(host.getContext(), host.getLayoutDirection(), currentColor);
            thumbView.setBackground(thumbDrawable);
        }
        AppMethodBeat.o(40383);
    }

    /**
     * Removes the pending LongPressTask, if one was ever created.
     */
    public final void cancelLongPress() {
        AppMethodBeat.i(40883);
        if (thumbRunnable != null) {
            host.removeCallbacks(thumbRunnable);
        }
        AppMethodBeat.o(40883);
    }

    /**
     * Reverses expandThumb by moving the same edge back by the activated length. Example: with a
     * length of 20, a left edge expanded from 980 to 960 animates back to 980.
     */
    public final void shrinkThumb() {
        AppMethodBeat.i(40936);
        boolean isRtl = host.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int activatedLength = context.getResources().getDimensionPixelSize(
                R.dimen.vfastscroll_thumbview_activated_length_rom13_5);

        if (isRtl) {
            dragThumbRight -= activatedLength;
        } else {
            dragThumbLeft += activatedLength;
        }
        animateThumbBounds(new Rect(dragThumbLeft, dragThumbTop, dragThumbRight, dragThumbBottom), null);
        AppMethodBeat.o(40936);
    }

    public final void updateScrollbarShow() {
        AppMethodBeat.i(40775);
        // The scrollbar is hidden only when neither axis has more content than it shows. Example:
        // range 1000 with extent 1000 on both axes hides it.
        if (scrollHost.getVerticalScrollRange2() <= scrollHost.getVerticalScrollExtent2() && scrollHost.getHorizontalScrollRange2() <= scrollHost.getHorizontalScrollExtent()) {
            scrollbarShow = false;
        } else {
            scrollbarShow = true;
        }
        if (TorviRiaLog.debugEnabled) {
            ViewUtils4.logDebug(tag, "mScrollbarShow = " + scrollbarShow + " verticalScrollRange = "
                    + scrollHost.getVerticalScrollRange2() + " verticalScrollExtent = "
                    + scrollHost.getVerticalScrollExtent2());
        }
        AppMethodBeat.o(40775);
    }

    /**
     * Returns silently when there is no vibrator or when the system haptic feedback setting is 0.
     * A missing setting counts as enabled.
     */
    public final void vibrate() {
        AppMethodBeat.i(40948);
        if (this.vibrator == null) {
            AppMethodBeat.o(40948);
            return;
        }
        boolean z = true;
        if (Settings.System.getInt(context.getContentResolver(), "haptic_feedback_enabled", 1) == 0) {
            z = false;
        }
        if (!z) {
            AppMethodBeat.o(40948);
            return;
        }
        // The method is looked up by reflection on the vibrator's runtime class. If it is not
        // declared there, the exception is caught and logged and nothing vibrates.
        Class<?> cls = this.vibrator.getClass();
        try {
            Method method = cls.getDeclaredMethod("vibratorPro", Integer.TYPE, Long.TYPE, Integer.TYPE);
            if (method != null) {
                method.invoke(this.vibrator, 113, -1, -1);
            }
        } catch (Exception e) {
            TorviRiaLog.logErrorWithCaller(e.getMessage());
        }
        AppMethodBeat.o(40948);
    }

    /**
     * Only sets the flag and hides when turned off. Unlike setDragThumbEnabled, it neither shows
     * the thumb nor changes the touch target size.
     */
    public void setDragThumbVisible(boolean visible) {
        AppMethodBeat.i(40323);
        this.isDragThumbEnabled = visible;
        if (!this.isDragThumbEnabled) {
            fader.hideDragThumb(dragThumbView);
        }
        AppMethodBeat.o(40323);
    }

    /**
     * Turning on switches the touch target to the drag-thumb dimension and, if content scrolls,
     * shows and lays out the thumb at once. Turning off only hides it.
     */
    public void setDragThumbEnabled(boolean enabled) {
        AppMethodBeat.i(40364);
        this.isDragThumbEnabled = enabled;
        if (!this.isDragThumbEnabled) {
            fader.hideDragThumb(dragThumbView);
        } else {
            // The touch target changes even when nothing scrolls, before the early return below.
            minTouchSize = ViewIdUtil.getDimensionPixelSize2(context, R.dimen.vfastscroll_min_touch_target_size_rom13_5);
            updateScrollbarShow();
            if (!scrollbarShow) {
                AppMethodBeat.o(40364);
                return;
            }
            fader.showDragThumb(dragThumbView);
            scheduleAutoHide();
            updateThumbState();
        }
        AppMethodBeat.o(40364);
    }

    /**
     * Only sets the flag and hides when turned off. Unlike setThumbEnabled, it neither shows the
     * thumb nor changes the touch target size.
     */
    public void setThumbVisible(boolean visible) {
        AppMethodBeat.i(40310);
        this.isThumbEnabled = visible;
        if (!this.isThumbEnabled) {
            fader.hideThumb(thumbView);
        }
        AppMethodBeat.o(40310);
    }

    /**
     * Turning on restores the scrollbar touch target and, if content scrolls, shows and lays out
     * the thumb at once.
     */
    public void setThumbEnabled(boolean enabled) {
        AppMethodBeat.i(40351);
        this.isThumbEnabled = enabled;
        if (!this.isThumbEnabled) {
            fader.hideThumb(thumbView);
        } else {
            minTouchSize = ViewIdUtil.getDimensionPixelSize2(context, R.dimen.vfastscroll_min_touch_target_scrollbar_size_rom13_5);
            updateScrollbarShow();
            if (!scrollbarShow) {
                AppMethodBeat.o(40351);
                return;
            }
            fader.showThumb(thumbView);
            scheduleAutoHide();
            updateThumbState();
        }
        AppMethodBeat.o(40351);
    }

    /**
     * Takes effect at the next updateThumbState or drag start; nothing is shown or hidden here.
     */
    public void setPopupEnabled(boolean enabled) {
        this.showPopup = enabled;
    }

    public boolean isThumbEnabled() {
        return isThumbEnabled;
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public int getTopPadding() {
        return topPadding;
    }

    /**
     * Laid-out height of the thin thumb, which is 0 before its first layout.
     */
    public int getThumbViewHeight() {
        AppMethodBeat.i(40389);
        if (this.thumbView != null) {
            int height = this.thumbView.getHeight();
            AppMethodBeat.o(40389);
            return height;
        }
        AppMethodBeat.o(40389);
        return 0;
    }

    /**
     * res supplies resources and host the host's context. The text is right-aligned within the
     * measured width.
     */
    public final FastScrollPopupTextView createPopupView(Context res, Context host) {
        AppMethodBeat.i(40266);
        FastScrollPopupTextView popupTextView = new FastScrollPopupTextView(res, host, 1);

        popupTextView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        popupTextView.setGravity(Gravity.RIGHT);
        AppMethodBeat.o(40266);
        return popupTextView;
    }

    /**
     * Nothing is relaid out here; the new padding applies from the next refresh or drag.
     */
    public void setVerticalPadding(int top, int bottom) {
        topPadding = top;
        bottomPadding = bottom;
    }

    /**
     * Returns the shared tempRect, whose fields are insets, not coordinates. Callers must read it
     * before calling again.
     */
    public final Rect getPaddingRect() {
        AppMethodBeat.i(40400);
        if (this.bounds != null) {
            tempRect.set(this.bounds);
        } else {
            tempRect.set(host.getPaddingLeft(), host.getPaddingTop(), host.getPaddingRight(), host.getPaddingBottom());
        }
        Rect rect = tempRect;
        AppMethodBeat.o(40400);
        return rect;
    }

    /**
     * Despite its name, sets popupTextThreshold, the character-count threshold used by
     * updatePopup.
     */
    public void setPopupMargin(int margin) {
        popupTextThreshold = margin;
    }

    public void setDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    /**
     * Remembered in customColor so that onThemeChanged keeps it instead of the theme default.
     */
    public void setThumbColor(int color) {
        AppMethodBeat.i(40368);
        customColor = color;
        this.currentColor = color;
        thumbDrawable = ViewUtils4.createInsetLayerDrawable(host.getContext(), host.getLayoutDirection(), color);
        thumbView.setBackground(thumbDrawable);
        AppMethodBeat.o(40368);
    }

    public boolean isDragThumbEnabledState() {
        return isDragThumbEnabled;
    }

    /**
     * Throws only for negative values. Zero passes and is returned unchanged.
     */
    public static int requirePositive(int value, String msg) {
        AppMethodBeat.i(40269);
        if (value < 0) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(msg);
            AppMethodBeat.o(40269);
            throw illegalArgumentException;
        }
        AppMethodBeat.o(40269);
        return value;
    }

    /**
     * Tests a point against a half-open range [start, end). A child smaller than minTouchSize gets
     * a centered range of that size, shifted to stay inside the parent. Example: child 100..106,
     * min 48 gives 79..127. If parentEnd is 110, it gives 62..110.
     */
    public final boolean isInTouchRange(float posMain, int childStart, int childEnd, int parentStart, int parentEnd) {
        int childSize = childEnd - childStart;
        int touchStart;
        int touchEnd;
        if (childSize >= minTouchSize) {
            touchStart = childStart;
            touchEnd = childEnd;
        } else {
            touchStart = childStart - ((minTouchSize - childSize) / 2);
            if (touchStart < parentStart) {
                touchStart = parentStart;
            }
            touchEnd = touchStart + minTouchSize;
            if (touchEnd > parentEnd) {
                touchEnd = parentEnd;
                touchStart = parentEnd - minTouchSize;
                if (touchStart < parentStart) {
                    touchStart = parentStart;
                }
            }
        }
        return posMain >= ((float) touchStart) && posMain < ((float) touchEnd);
    }

    /**
     * Thumb bounds include the host scroll, so it is subtracted to compare with touch coordinates.
     * OffsetScrollHost hosts also shift y by the scroll offset, as layout does.
     */
    public final boolean isPointInThumb(View thumbView, float x, float y) {
        AppMethodBeat.i(40967);
        int left = host.getScrollX();
        int top = host.getScrollY();
        float tempY = y;
        if (scrollHost instanceof OffsetScrollHost) {
            tempY = y - scrollHost.getVerticalScrollOffset2();
        }
        boolean isPointInView = isInTouchRange(x, thumbView.getLeft() - left, thumbView.getRight() - left, 0, host.getWidth()) && isInTouchRange(tempY, thumbView.getTop() - top, thumbView.getBottom() - top, 0, host.getHeight());
        AppMethodBeat.o(40967);
        return isPointInView;
    }

    /**
     * Converts finger travel along the thin-thumb track into a scroll change, clamped so the
     * resulting offset stays within [0, range − extent]. A negative current offset yields 0.
     */
    public final int computeScrollDelta(float lastPos, float pos, int[] scrollBounds, int verticalScrollRange, int verticalScrollOffset, int height) {
        AppMethodBeat.i(41159);
        // Track length available to the thumb. Example: bounds 0..1000, thumb 100, no padding
        // gives 900.
        int scrollableSize = (scrollBounds[1] - scrollBounds[0]) - thumbView.getHeight() - topPadding - bottomPadding;
        if (scrollableSize == 0) {
            AppMethodBeat.o(41159);
            return 0;
        }
        int totalPossibleOffset = verticalScrollRange - scrollHost.getVerticalScrollExtent2();
        // Example: range 5000 with extent 1000 gives 4000 of travel. A 45 px move gives
        // 45/900*4000 = 200.
        int delta = (int) (((pos - lastPos) / scrollableSize) * totalPossibleOffset);
        int result = verticalScrollOffset + delta;
        if (verticalScrollOffset < 0) {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug(tag, "scrollToForThumbView scrollOffset = " + verticalScrollOffset
                        + ", totalPossibleOffset = " + totalPossibleOffset);
            }
            AppMethodBeat.o(41159);
            return 0;
        } else if (result < totalPossibleOffset && result > 0) {
            // Strictly inside the range, the raw delta is used.
            AppMethodBeat.o(41159);
            return delta;
        } else if (result >= totalPossibleOffset) {
            // At or past the end, returns the distance left to the end.
            int i2 = totalPossibleOffset - verticalScrollOffset;
            AppMethodBeat.o(41159);
            return i2;
        } else {
            // At or below 0, returns the distance back to 0.
            int i3 = -verticalScrollOffset;
            AppMethodBeat.o(41159);
            return i3;
        }
    }

    /**
     * The same mapping as computeScrollDelta, but over the drag thumb's intrinsic height. The
     * current offset must lie within [0, range − extent], otherwise the result is 0.
     */
    public final int computeScrollDeltaDrag(float lastPos, float pos, int[] scrollBounds, int verticalScrollRange, int verticalScrollOffset, int height) {
        AppMethodBeat.i(40998);
        int scrollableSize = (scrollBounds[1] - scrollBounds[0]) - dragThumbHeight - topPadding - bottomPadding;
        if (scrollableSize == 0) {
            AppMethodBeat.o(40998);
            return 0;
        }
        int totalPossibleOffset = verticalScrollRange - scrollHost.getVerticalScrollExtent2();
        int delta = (int) (((pos - lastPos) / scrollableSize) * totalPossibleOffset);
        int result = verticalScrollOffset + delta;
        // Inside the valid range, the result is the raw delta, the distance to the end, or the
        // distance back to 0, depending on where the new offset lands.
        if (verticalScrollOffset >= 0 && verticalScrollOffset <= totalPossibleOffset) {
            if (result < totalPossibleOffset && result > 0) {
                AppMethodBeat.o(40998);
                return delta;
            }
            if (result >= totalPossibleOffset) {
                AppMethodBeat.o(40998);
                return totalPossibleOffset - verticalScrollOffset;
            }
            AppMethodBeat.o(40998);
            return -verticalScrollOffset;
        }
        AppMethodBeat.o(40998);
        return 0;
    }

    /**
     * Animates all four edges from their current values to the target through the edge properties.
     */
    public static Animator createPopupAnimator(View view, Rect bounds) {
        AppMethodBeat.i(41265);
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofInt(LEFT_PROPERTY, bounds.left),
                PropertyValuesHolder.ofInt(TOP_PROPERTY, bounds.top),
                PropertyValuesHolder.ofInt(RIGHT_PROPERTY, bounds.right),
                PropertyValuesHolder.ofInt(BOTTOM_PROPERTY, bounds.bottom));
        AppMethodBeat.o(41265);
        return ofPropertyValuesHolder;
    }

    /**
     * The touch path used when the scroller is enabled on newer systems. It handles both the drag
     * thumb and a long-press drag on the thin thumb, and returns whether a drag is in progress.
     */
    public final boolean handleTouchLegacy(MotionEvent ev) {
        AppMethodBeat.i(40872);
        if (!scrollbarShow) {
            AppMethodBeat.o(40872);
            return false;
        }
        float x = ev.getX();
        float y = ev.getY();
        Rect padding = getPaddingRect();
        switch (ev.getAction()) {
            // A down event resets velocity tracking and checks the drag thumb first, then the thin
            // thumb.
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                velocityTracker.addMovement(ev);
                // A hit on a visible drag thumb starts a drag at once. For hosts other than
                // RecyclerViewScrollHelper it returns false right away, leaving the event
                // unconsumed.
                if (dragThumbView.getAlpha() > 0.0f && isPointInThumb(dragThumbView, x, y)) {
                    dragStartY = y;
                    dragStartOffset = dragThumbTop2;
                    setDragging(true);
                    if (!(scrollHost instanceof RecyclerViewScrollHelper)) {
                        AppMethodBeat.o(40872);
                        return false;
                    }
                }
                // Reset on every down so a long press from an earlier gesture does not carry over.
                lastDownTime = System.currentTimeMillis();
                isLongPressed = false;
                // A hit on the visible thin thumb schedules LongPressTask after 50 ms. That task
                // starts the drag and widens the thumb.
                if (thumbView.getAlpha() > 0.0f && isPointInThumb(thumbView, x, y)) {
                    lastDragY = y;
                    dragStartOffset = dragThumbTop2;
                    postHide(50);
                    if (!(scrollHost instanceof RecyclerViewScrollHelper)) {
                        AppMethodBeat.o(40872);
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting ends any drag and cancels a long press that has not fired yet.
                setDragging(false);
                cancelLongPress();
                float velocity = 0.0f;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    // Velocity in pixels per second. The tracker is recycled and set to null here,
                    // so the next down obtains a new one.
                    velocityTracker.computeCurrentVelocity(1000);
                    velocity = velocityTracker.getYVelocity();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                // After a long-press drag, the host is flinged with the release velocity when
                // flinging is enabled, and the widened thumb animates back.
                if (isLongPressed) {
                    isLongPressed = false;
                    if (flingEnabled) {
                        scrollHost.fling2((int) velocity);
                        if (TorviRiaLog.debugEnabled) {
                            TorviRiaLog.logDebug(tag, "ACTION_UP mIsLongPressed = " + isLongPressed + ",velocityY = " + velocity);
                        }
                    }
                    shrinkThumb();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                }

                // A move of more than 3 px from a down on the drag thumb starts the delta from the
                // previous event's y.
                if (!isDragging && isPointInThumb(dragThumbView, downX, downY) && Math.abs(y - downY) > 3.0f) {
                    if (isPointInThumb(dragThumbView, downX, downY)) {
                        dragStartY = lastY;
                        dragStartOffset = dragThumbTop2;
                    } else {
                        dragStartY = y;
                        dragStartOffset = (int) (y - ((float) padding.top) - (((float) dragThumbHeight) / 2.0f));
                        scrollToThumbOffset((float) dragStartOffset);
                    }
                }

                // Moving within 50 ms of the down counts as a scroll, not a press, so the pending
                // long press is dropped.
                if (Math.abs(System.currentTimeMillis() - lastDownTime) < 50) {
                    cancelLongPress();
                    isLongPressed = false;
                } else if (isLongPressed && isDragging && isPointInThumb(thumbView, downX, downY)) {
                    Math.abs(y - downY);
                }

                // With the thin thumb enabled, only a drag moved more than 3 px from the down
                // scrolls, through dragScrollbarTo. Otherwise a drag-thumb drag scrolls through
                // scrollToThumbOffset.
                if (isThumbEnabled) {
                    if (isDragging && Math.abs(y - downY) > 3.0f) {
                        dragScrollbarTo(y);
                    }
                } else if (isDragThumbEnabled && isDragging) {
                    scrollToThumbOffset(y);
                }
                break;
            default:
                break;
        }
        // Stored for every action so a drag that starts later measures from the previous event.
        lastY = y;
        boolean dragging = isDragging;
        AppMethodBeat.o(40872);
        return dragging;
    }

    public void setBounds(int left, int top, int right, int bottom) {
        AppMethodBeat.i(40283);
        // Identical bounds return early, so the host is not invalidated needlessly.
        if (this.bounds != null && this.bounds.left == left && this.bounds.top == top && this.bounds.right == right && this.bounds.bottom == bottom) {
            AppMethodBeat.o(40283);
            return;
        }
        // The rect is allocated on first use and reused afterwards.
        if (this.bounds == null) {
            this.bounds = new Rect();
        }
        this.bounds.set(left, top, right, bottom);
        host.invalidate();
        AppMethodBeat.o(40283);
    }

    /**
     * Moves the thin thumb during a long-press drag in one of three ways depending on the host:
     * following the finger for ListView, by absolute position for special hosts, or as a clamped
     * scroll delta otherwise.
     */
    public final void dragScrollbarTo(float y) {
        AppMethodBeat.i(41137);
        if (host instanceof ListView) {
            // For a ListView, the thumb follows the finger's change since the last step, is
            // clamped to the track, and its top is passed to scrollTo.
            int top = Math.round(thumbView.getTop() + (y - lastDragY));
            if (top < topPadding) {
                top = topPadding;
            } else if (top > host.getHeight() - thumbView.getHeight() - bottomPadding) {
                top = host.getHeight() - thumbView.getHeight() - bottomPadding;
            }
            dragThumbTop = top;
            dragThumbBottom = thumbView.getHeight() + top;
            thumbView.layout(dragThumbLeft, dragThumbTop, dragThumbRight, dragThumbBottom);
            scrollHost.scrollTo(0, top);
            lastDragY = y;
            thumbTop = top;
        } else if (isSpecialHost && (scrollHost instanceof RecyclerViewScrollHelper)) {
            // For special hosts, a step that would leave the track is dropped without updating
            // lastDragY, so the next step is measured from the last accepted point.
            int top = Math.round(thumbView.getTop() + (y - lastDragY));
            if (top < topPadding) {
                AppMethodBeat.o(41137);
                return;
            }
            if (top > host.getHeight() - thumbView.getHeight() - bottomPadding) {
                AppMethodBeat.o(41137);
                return;
            }
            dragThumbTop = top;
            dragThumbBottom = thumbView.getHeight() + top;
            thumbView.layout(dragThumbLeft, dragThumbTop, dragThumbRight, dragThumbBottom);
            // With useFullOffset, the raw y goes to scrollTo. A finger at or above the top padding
            // goes to position 0.
            if (useFullOffset) {
                scrollHost.scrollTo(0, (int) y);
            } else if (y <= topPadding) {
                ((RecyclerViewScrollHelper) scrollHost).scrollToPosition(0);
            } else {
                int thumbOffset = ((int) y) - topPadding;
                int thumbViewAvailableOffset = host.getHeight() - thumbView.getHeight() - topPadding - bottomPadding;
                if (thumbViewAvailableOffset != 0) {
                    // Example: host 1000, thumb 100, no padding gives travel 900. With a range
                    // limit of 300, y 450 maps to position 150.
                    int position = (thumbOffset * scrollHost.getScrollRangeLimit()) / thumbViewAvailableOffset;
                    ((RecyclerViewScrollHelper) scrollHost).scrollToPosition(position);
                }
            }
            lastDragY = y;
            thumbTop = top;
        } else {
            int[] scrollBounds = getScrollBounds();
            // The finger is clamped to the scroll bounds before the delta, so moves beyond the
            // host do not add travel.
            float newThumbPos = Math.max(scrollBounds[0], Math.min(scrollBounds[1], y));
            int scrollOffset = computeScrollDelta(lastDragY, newThumbPos, scrollBounds, scrollHost.getVerticalScrollRange2(), scrollHost.getVerticalScrollOffset2(), host.getHeight());
            if (scrollOffset != 0) {
                scrollHost.scrollTo(0, scrollOffset);
            }
            // The clamped position becomes the next reference, even when the delta was 0.
            lastDragY = newThumbPos;
        }
        AppMethodBeat.o(41137);
    }

    /**
     * Clearing the drawable callbacks lets the drawables stop referring back to their views once
     * they are released.
     */
    public void release() {
        AppMethodBeat.i(41278);
        if (host != null) {
            host.removeCallbacks(hideRunnable);
        }
        if (dragDrawable != null) {
            dragDrawable.setCallback(null);
            dragDrawable = null;
        }
        if (thumbDrawable != null) {
            thumbDrawable.setCallback(null);
            thumbDrawable = null;
        }
        AppMethodBeat.o(41278);
    }

    /**
     * Laid-out height of the drag thumb view. It is 0 before layout and can differ from the
     * intrinsic dragThumbHeight.
     */
    public int getDragThumbHeight() {
        AppMethodBeat.i(40385);
        if (this.dragThumbView != null) {
            int height = this.dragThumbView.getHeight();
            AppMethodBeat.o(40385);
            return height;
        }
        AppMethodBeat.o(40385);
        return 0;
    }

    /**
     * Places the section text beside the drag thumb, vertically centered on it, with the bubble
     * behind it. Nothing happens when the host supplies no text.
     */
    public final void updatePopup(int thumbTop) {
        AppMethodBeat.i(40761);
        CharSequence sectionText = scrollHost.getPopupText();
        Rect padding = getPaddingRect();
        final boolean isLayoutRtl = host.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        final int hostWidth = host.getWidth();
        final int hostHeight = host.getHeight();
        // Compared before setText, so it reflects whether this call changes the text.
        boolean textChanged = !popupTextView.getText().equals(sectionText);

        if (!TextUtils.isEmpty(sectionText)) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) popupTextView.getLayoutParams();

            // Only changed text is measured again. The width spec is the host width minus the drag
            // thumb view's width, less the horizontal padding, drag width and margins.
            if (!Objects.equals(popupTextView.getText(), sectionText)) {
                popupDuration = 100;
                if (sectionText != null && popupTextView.getText() != null) {
                    // A jump of more than popupTextThreshold characters makes the bubble resize
                    // without animation. Example: "A" to "Alphabetical" with threshold 5 gives
                    // duration 0.
                    if (sectionText.length() - popupTextView.getText().length() > popupTextThreshold) {
                        popupDuration = 0;
                    }
                }
                popupTextView.setText(sectionText);
                int widthRect = View.MeasureSpec.makeMeasureSpec(hostWidth - dragThumbView.getWidth(), View.MeasureSpec.EXACTLY);
                int widthUse = padding.left + padding.right + dragThumbWidth + lp.leftMargin + lp.rightMargin;
                int width = ViewGroup.getChildMeasureSpec(widthRect, widthUse, lp.width);
                int height = View.MeasureSpec.makeMeasureSpec(hostHeight, View.MeasureSpec.EXACTLY);
                int heightUse = padding.top + padding.bottom + lp.topMargin + lp.bottomMargin;
                int height2 = ViewGroup.getChildMeasureSpec(height, heightUse, lp.height);
                popupTextView.measure(width, height2);
            }
            int marginPopupTextRight = ViewIdUtil.getDimensionPixelSize2(context, R.dimen.vfastscroll_popupview_text_margin_right);

            //转出来得宽度和高度给layout方法使用
            int w = popupTextView.getMeasuredWidth();
            int h = popupTextView.getMeasuredHeight();

            //获取当前的layout布局父布局需要的偏移量
            int viewLeft;
            // The left offset follows the same overlay and direction rule as the thumb layouts.
            if (scrollHost.getOverlay2() != host.getOverlay() ? !isLayoutRtl : isLayoutRtl) {
                viewLeft = 0;
            } else {
                viewLeft = host.getLeft();
            }

            int textLeft;
            // Right-to-left puts the text right of the drag thumb. Left-to-right puts its right
            // edge left of the thumb, past the margin, the layout margin and the bubble padding.
            if (isLayoutRtl) {
                textLeft = padding.left + viewLeft + dragThumbWidth + marginPopupTextRight
                        + lp.leftMargin + popupView.getPaddingRight();
            } else {
                textLeft = host.getRight() - padding.right - viewLeft
                        - dragThumbWidth - marginPopupTextRight
                        - lp.rightMargin
                        - w
                        - popupView.getPaddingLeft();
            }

            // 弹出文字与拖动滑块纵向居中对齐
            int y = thumbTop + (dragThumbHeight - h) / 2;

            // Example: drag height 100 and text height 40 put the text 30 px below the thumb's
            // top.
            layoutView(popupTextView, textLeft, y, textLeft + w, h + y + popupView.getPaddingTop());
            int minHeight = ViewIdUtil.getDimensionPixelSize2(context, R.dimen.vfastscroll_popupview_minheight_size_rom13_5);
            // The bubble is minHeight tall and centered on the drag thumb. Example: drag 100,
            // minHeight 60 gives diff 40, so the bubble spans top+20 to top+80.
            int defaultDiff = dragThumbHeight - minHeight;
            // Horizontally the bubble spans from the text's left minus its right padding to the
            // text's right plus its left padding.
            int aMarginParam = textLeft - popupView.getPaddingRight();
            int aw = w + aMarginParam + popupView.getPaddingRight() + popupView.getPaddingLeft();
            int ah = thumbTop + defaultDiff / 2;
            int bh = dragThumbHeight + ah - defaultDiff;

            // A change in host size forces a fresh layout of the bubble. The shared lastHeight is
            // updated here too.
            if (lastHeight != hostHeight - topPadding - bottomPadding || lastWidth != hostWidth) {
                popupLaidOut = false;
                lastHeight = hostHeight - topPadding - bottomPadding;
                lastWidth = hostWidth;
            }
            // After the first layout the bubble moves vertically only by translation from its
            // laid-out top, and its bounds animate only when the text changed.
            if (popupLaidOut) {
                int distY = ah - popupView.getTop();
                popupView.setTranslationY(distY);
                if (textChanged) {
                    animatePopupBounds(new Rect(aMarginParam, popupView.getTop(), aw, popupView.getBottom()));
                }
            } else {
                // The first layout places the bubble directly, without animation.
                layoutView(popupView, aMarginParam, ah, aw, bh);
                popupLaidOut = true;
            }
        }
        AppMethodBeat.o(40761);
    }

    public final void cancelAutoHide() {
        AppMethodBeat.i(41212);
        host.removeCallbacks(hideRunnable);
        AppMethodBeat.o(41212);
    }

    /**
     * Takes coordinates relative to the visible host area and adds the host scroll, which is how
     * overlay children line up with the visible area.
     */
    public final void layoutView(View view, int left, int top, int right, int bottom) {
        AppMethodBeat.i(40781);
        final int hostLeft = host.getScrollX();
        final int hostTop = host.getScrollY();

        view.layout(left + hostLeft, top + hostTop, hostLeft + right, hostTop + bottom);
        AppMethodBeat.o(40781);
    }

    /**
     * Only the sign of dy is used later, as the scroll direction; dx is ignored. Each call also
     * triggers a full refresh.
     */
    public void setScrollState(int dx, int dy) {
        AppMethodBeat.i(40798);
        this.scrollState = dy;
        refreshScrollbars();
        AppMethodBeat.o(40798);
    }

    /**
     * Keeps 15% of the overscroll distance. Example: 100 px gives 15.
     */
    public void setOverscroll(float delta) {
        AppMethodBeat.i(40805);
        // For a RecyclerViewScrollHelper host, it applies only at the top (offset 0) or at the
        // bottom. Elsewhere the previous value is left unchanged and nothing is refreshed.
        if (this.scrollHost instanceof RecyclerViewScrollHelper) {
            if (this.scrollHost.getVerticalScrollOffset2() == 0 || this.scrollHost.getVerticalScrollOffset2() + this.scrollHost.getVerticalScrollExtent2() >= this.scrollHost.getVerticalScrollRange2()) {
                this.overscrollOffset = (int) (delta * 0.15f);
                refreshScrollbars();
            }
        } else {
            this.overscrollOffset = (int) (delta * 0.15f);
            refreshScrollbars();
        }
        AppMethodBeat.o(40805);
    }

    /**
     * Moves the drag thumb for a given finger y in one of three ways: following the finger for
     * ListView, by absolute position for special hosts, or as a clamped scroll delta otherwise.
     */
    public final void scrollToThumbOffset(float y) {
        AppMethodBeat.i(41083);
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug(tag, "scrollToThumbOffset y:" + y);
        }
        int left;
        if (host instanceof ListView) {
            boolean isLayoutRtl = host.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            final int hostWidth = host.getWidth();
            Rect padding = getPaddingRect();
            // For a ListView, the drag thumb follows the finger's change since dragStartY, is
            // clamped to the track, and its top is passed to scrollTo.
            int top = Math.round(dragThumbView.getTop() + (y - dragStartY));
            if (isLayoutRtl) {
                left = padding.left;
            } else {
                left = hostWidth - padding.right - dragThumbWidth;
            }
            if (top < topPadding) {
                top = topPadding;
            } else if (top > host.getHeight() - dragThumbHeight - bottomPadding) {
                top = host.getHeight() - dragThumbHeight - bottomPadding;
            }
            scrollHost.scrollTo(0, top);
            dragStartY = y;
            layoutView(dragThumbView, left, top, left + dragThumbWidth, top + dragThumbHeight);
            dragThumbTop2 = top;
            if (showPopup) {
                updatePopup(top);
            }
        } else if (isSpecialHost && (scrollHost instanceof RecyclerViewScrollHelper)) {
            // For special hosts the content scrolls first, to raw y with useFullOffset, to
            // position 0 at or above the top padding, or to a mapped position otherwise.
            if (useFullOffset) {
                scrollHost.scrollTo(0, (int) y);
            } else if (y <= topPadding) {
                ((RecyclerViewScrollHelper) scrollHost).scrollToPosition(0);
            } else {
                int thumbOffset = ((int) y) - topPadding;
                // The mapping uses the laid-out drag thumb height, so it is skipped while that
                // leaves no travel. Example: host 1000, thumb 100 gives 900, and with limit 300, y
                // 450 maps to 150.
                int viewHeight = host.getHeight() - getDragThumbHeight() - topPadding - bottomPadding;
                if (viewHeight != 0) {
                    int sPos = (thumbOffset * scrollHost.getScrollRangeLimit()) / viewHeight;
                    ((RecyclerViewScrollHelper) scrollHost).scrollToPosition(sPos);
                }
            }
            boolean isLayoutRtl2 = host.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            final int hostWidth2 = host.getWidth();
            Rect padding2 = getPaddingRect();
            // The drag thumb is placed at the finger's absolute y plus the padding top, not by a
            // delta, and then clamped to the track.
            int top2 = (int) (padding2.top + y);
            if (isLayoutRtl2) {
                left = padding2.left;
            } else {
                left = hostWidth2 - padding2.right - dragThumbWidth;
            }
            if (top2 < topPadding) {
                top2 = topPadding;
            } else if (top2 > host.getHeight() - dragThumbHeight - bottomPadding) {
                top2 = host.getHeight() - dragThumbHeight - bottomPadding;
            }
            layoutView(dragThumbView, left, top2, left + dragThumbWidth, top2 + dragThumbHeight);
            dragThumbTop2 = top2;
            if (showPopup) {
                updatePopup(top2);
            }
        } else {
            // For other hosts only the content scrolls. The drag thumb is laid out by
            // updateThumbState on the next refresh.
            int[] scrollBounds = getScrollBounds();
            float newThumbPos = Math.max(scrollBounds[0], Math.min(scrollBounds[1], y));
            int scrollOffset = computeScrollDeltaDrag(dragStartY, newThumbPos, scrollBounds, scrollHost.getVerticalScrollRange2(), scrollHost.getVerticalScrollOffset2(), host.getHeight());
            if (scrollOffset != 0) {
                scrollHost.scrollTo(0, scrollOffset);
            }
            // The clamped position becomes the next reference.
            dragStartY = newThumbPos;
        }
        AppMethodBeat.o(41083);
    }

    /**
     * Uses handleTouchLegacy when the scroller is enabled and DeviceInfo2 reports the newer system
     * version. Otherwise it handles only drag-thumb drags, and only when the scrollbar is shown.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(40825);
        if (!isDisabled && DeviceInfo2.isAboveVersion16(context)) {
            boolean handleTouch = handleTouchLegacy(ev);
            AppMethodBeat.o(40825);
            return handleTouch;
        }
        if (scrollbarShow && isDragThumbEnabled) {
            float x = ev.getX();
            float y = ev.getY();
            Rect padding = getPaddingRect();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = x;
                    downY = y;
                    // A hit on a visible drag thumb starts a drag. For hosts other than
                    // RecyclerViewScrollHelper it returns false at once.
                    if (dragThumbView.getAlpha() > 0.0f && isPointInThumb(dragThumbView, x, y)) {
                        dragStartY = y;
                        dragStartOffset = dragThumbTop2;
                        setDragging(true);
                        if (!(scrollHost instanceof RecyclerViewScrollHelper)) {
                            AppMethodBeat.o(40825);
                            return false;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Ending the drag restarts the hide timer and fades out the popups.
                    setDragging(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A move of more than 3 px from a down on the drag thumb starts the delta from
                    // the previous event's y.
                    if (!isDragging && isPointInThumb(dragThumbView, downX, downY) && Math.abs(y - downY) > 3.0f) {
                        if (isPointInThumb(dragThumbView, downX, downY)) {
                            dragStartY = lastY;
                            dragStartOffset = dragThumbTop2;
                        } else {
                            dragStartY = y;
                            dragStartOffset = (int) (y - ((float) padding.top) - (((float) dragThumbHeight) / 2.0f));
                            scrollToThumbOffset((float) dragStartOffset);
                        }
                    }
                    // Each move during a drag moves the thumb and scrolls the content.
                    if (isDragging) {
                        scrollToThumbOffset(y);
                    }
                    break;
                default:
                    break;
            }
            lastY = y;
            boolean dragging = isDragging;
            AppMethodBeat.o(40825);
            return dragging;
        }
        AppMethodBeat.o(40825);
        return false;
    }

    /**
     * Despite its name, schedules LongPressTask after the interval. A second call replaces the
     * pending one.
     */
    public final void postHide(long interval) {
        AppMethodBeat.i(40879);
        if (this.thumbRunnable == null) {
            this.thumbRunnable = new LongPressTask();
        } else {
            host.removeCallbacks(this.thumbRunnable);
        }
        host.postDelayed(this.thumbRunnable, interval);
        AppMethodBeat.o(40879);
    }

    /**
     * Animates only the thin thumb's left and right edges to the rect's values; top and bottom are
     * ignored. Listeners are removed before the old animation is cancelled so its callbacks do not
     * fire.
     */
    public final void animateThumbBounds(Rect rect, Animator.AnimatorListener animatorListener) {
        AppMethodBeat.i(40911);
        if (this.thumbAnimator != null) {
            this.thumbAnimator.removeAllListeners();
            this.thumbAnimator.cancel();
        }
        thumbLeftAnimator = ValueAnimator.ofInt(thumbView.getLeft(), rect.left);
        thumbLeftAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                AppMethodBeat.i(42814);
                int intValue = (Integer) valueAnimator.getAnimatedValue();
                FastScroller.this.thumbView.setLeft(intValue);
                AppMethodBeat.o(42814);
            }
        });
        thumbRightAnimator = ValueAnimator.ofInt(thumbView.getRight(), rect.right);
        thumbRightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                AppMethodBeat.i(42862);
                int intValue = (Integer) valueAnimator.getAnimatedValue();
                FastScroller.this.thumbView.setRight(intValue);
                AppMethodBeat.o(42862);
            }
        });
        // Both edges animate together over 200 ms. The optional listener is attached only to this
        // animation.
        this.thumbAnimator = new AnimatorSet();
        this.thumbAnimator.playTogether(thumbLeftAnimator, thumbRightAnimator);
        this.thumbAnimator.setDuration(200L);
        this.thumbAnimator.setInterpolator(PathInterpolatorUtils.createInterpolator(0.25f, 0.1f, 0.25f, 1.0f));
        if (animatorListener != null) {
            this.thumbAnimator.addListener(animatorListener);
        }
        this.thumbAnimator.start();

        AppMethodBeat.o(40911);
    }

    /**
     * Widens the thin thumb toward the content by the activated length. Example: left-to-right
     * with a length of 20 moves the left edge from 980 to 960.
     */
    public final void expandThumb() {
        AppMethodBeat.i(40926);
        boolean isRtl = host.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int activatedLength = context.getResources().getDimensionPixelSize(
                R.dimen.vfastscroll_thumbview_activated_length_rom13_5);

        if (isRtl) {
            dragThumbRight += activatedLength;
        } else {
            dragThumbLeft -= activatedLength;
        }
        animateThumbBounds(new Rect(dragThumbLeft, dragThumbTop, dragThumbRight, dragThumbBottom),
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                        AppMethodBeat.i(42093);
                        // Vibrates when the animation starts, but only when the system property
                        // enabled it.
                        if (FastScroller.this.lraSupported) {
                            vibrate();
                        }
                        AppMethodBeat.o(42093);
                    }
                });
        AppMethodBeat.o(40926);
    }

    public final void hideIfNotDragging() {
        AppMethodBeat.i(41209);
        // A running drag keeps the thumbs shown even when the timer fires.
        if (isDragging) {
            AppMethodBeat.o(41209);
            return;
        }
        if (isThumbEnabled) {
            fader.hideThumb(thumbView);
        }
        if (isDragThumbEnabled) {
            fader.hideDragThumb(dragThumbView);
        }
        AppMethodBeat.o(41209);
    }

    /**
     * Repeated calls with the same value do nothing, so the fades and the parent request run once
     * per change.
     */
    public final void setDragging(boolean dragging) {
        AppMethodBeat.i(41192);
        if (isDragging == dragging) {
            AppMethodBeat.o(41192);
            return;
        }
        this.isDragging = dragging;

        // Stops ancestors from taking over the gesture while the thumb is dragged.
        if (this.isDragging) {
            host.getParent().requestDisallowInterceptTouchEvent(true);
        }
        dragThumbView.setPressed(this.isDragging);
        // Starting a drag stops the hide timer and shows the enabled thumbs, plus the popups when
        // showPopup is set.
        if (this.isDragging) {
            cancelAutoHide();
            if (isThumbEnabled) {
                fader.showThumb(thumbView);
            }
            if (isDragThumbEnabled) {
                fader.showDragThumb(dragThumbView);
            }
            if (showPopup) {
                fader.showThumbAndPopup(popupTextView, popupView);
            }
        } else {
            // Ending a drag restarts the hide timer and always fades the popups out.
            scheduleAutoHide();
            fader.hideThumbAndPopup(popupTextView, popupView);
        }
        AppMethodBeat.o(41192);
    }

    /**
     * Cancels any running bubble animation so the new one starts from the current bounds.
     */
    public final void animatePopupBounds(Rect bounds) {
        AppMethodBeat.i(41250);
        if (this.popupAnimator != null) {
            this.popupAnimator.cancel();
        }
        Animator createPopupAnimator = createPopupAnimator(popupView, bounds);
        createPopupAnimator.setDuration((long) popupDuration);
        this.popupAnimator = new AnimatorSet();
        this.popupAnimator.play(createPopupAnimator);
        this.popupAnimator.start();
        AppMethodBeat.o(41250);
    }

    /**
     * Performs every show and hide of the thumbs and popups for the scroller. isFadeEnabled and
     * getFadeDelay decide whether, and after how many milliseconds, the thumbs hide on their own.
     */
    public interface ThumbFader {
        void showThumbAndPopup(View view, View view2);

        boolean isFadeEnabled();

        int getFadeDelay();

        void hideDragThumb(View view);

        void hideThumbAndPopup(View view, View view2);

        void showDragThumb(View view);

        void hideThumb(View view);

        void showThumb(View view);
    }

    /**
     * The scrolled content as the scroller sees it: the metrics for both axes, the overlay the
     * views are added to, the popup text, and the scroll actions.
     */
    public interface ScrollHost {
        void addScrollListener(Runnable runnable);

        void addTouchInterceptor(ItemPredicate<MotionEvent> itemPredicate);

        /**
         * By default lifting after a long-press drag does nothing.
         */
        default void fling2(int velocity) {
        }

        int getHorizontalScrollExtent();

        int getHorizontalScrollOffset2();

        int getHorizontalScrollRange2();

        /**
         * The overlay that receives all four views. Comparing it with the host's own overlay
         * decides the horizontal offset in every layout.
         */
        ViewGroupOverlay getOverlay2();

        /**
         * By default there is no text, so updatePopup lays out nothing.
         */
        default CharSequence getPopupText() {
            return null;
        }

        /**
         * Used as a change signal in layoutVerticalThumb and as the multiplier mapping thumb
         * offset to a scrollToPosition argument.
         */
        default int getScrollRangeLimit() {
            return -1;
        }

        int getVerticalScrollExtent2();

        int getVerticalScrollOffset2();

        int getVerticalScrollRange2();

        /**
         * Called with 0 for the horizontal value and a value that depends on the drag mode.
         */
        void scrollTo(int horizontal, int vertical);
    }

    /**
     * Runs once the press on the thin thumb has lasted the postHide delay. It marks the long
     * press, starts a drag and widens the thumb, in that order, so the first layout during the
     * drag keeps the widened edges.
     */
    public class LongPressTask implements Runnable {
        @Override
        public void run() {
            AppMethodBeat.i(43118);
            FastScroller.this.isLongPressed = true;
            setDragging(true);
            expandThumb();
            AppMethodBeat.o(43118);
        }
    }

}
