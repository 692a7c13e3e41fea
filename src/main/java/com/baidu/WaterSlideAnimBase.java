/*
 * Moves a window under the finger and animates it afterwards. onTouchEvent records raw touch
 * positions and feeds a VelocityTracker, onTouchDown fixes where the finger grabbed the window,
 * onTouchMove turns the finger position into windowX/windowY, and onTouchUp chooses startFling or
 * rollback from the release speed. While dragging, positions past the sliding range are damped by
 * applyOverScroll, and a window resting at its edge margin is held there by applyEdgeSuction until
 * pulled far enough, then eased back to the finger by edgeAnimator. Each new position goes to the
 * update listeners through notifyAnimUpdate, and the end of an animation goes to the end listeners
 * or the custom window helper through notifyAnimEnd. Subclasses supply the fling, the rollback,
 * the dismiss test and the layout-dependent parameters; setters return T so calls can be chained.
 */
package com.baidu;

import androidx.dynamicanimation.animation.FloatValueHolder;
import androidx.dynamicanimation.animation.FlingAnimation;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.VelocityTracker;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

/**
 * 全局窗口拖动动画基础组件
 *
 * @desc 根据手指操作进行抛掷、回滚和边缘溢出特效处理
 */
public abstract class WaterSlideAnimBase<T extends WaterSlideAnimBase<T>> {

    // base vars
    public WindowManager windowManager;
    /**
     * Read in onTouchDown only when customWindow is set, so it must be assigned before a touch in
     * that mode.
     */
    public WindowManager.LayoutParams layoutParams;
    public final Context context;
    public int width;
    public int height;
    public final float density; // screen density
    /**
     * Window x is kept within minX to maxX - width and y within minY to maxY - height; set by
     * initScreenMetrics or setSlidingRange.
     */
    public float minX, maxX, minY, maxY; // 滑动范围
    public float touchRawX;
    public float touchRawY;
    public float downOffsetX; // origin offset of window during onDown event
    public float downOffsetY;
    /**
     * Current window position in px, rounded from float math by adding 0.5 and truncating; these
     * are the values listeners receive.
     */
    public int windowX;
    public int windowY;
    /**
     * Obtained lazily by onTouchEvent and recycled and nulled in onTouchUp, so each gesture starts
     * with a fresh tracker.
     */
    public VelocityTracker velocityTracker;
    public int screenHeight;
    /**
     * Velocity limits used by onTouchUp: maxVelocity caps the tracker and minFlingVelocity is the
     * fling threshold; none of them is assigned in this class.
     */
    public float minVelocity;
    public float minFlingVelocity;
    public float maxVelocity;

    // Listener
    public final ArrayList<ToggleListener3> endListeners = new ArrayList<>();
    public final ArrayList<Draggable> updateListeners = new ArrayList<>();
    public final ArrayList<CancelListener> cancelListeners = new ArrayList<>();

    // Animator & velocity
    public ReboundOverScroller topSpring;
    public ReboundOverScroller bottomSpring;
    public FloatValueHolder leftSpring;
    public FloatValueHolder rightSpring;
    public FlingAnimation rightFlingHelper;
    public FlingAnimation leftFlingHelper;
    public ValueAnimator rollbackAnimator;
    public ValueAnimator flingAnimator;
    /**
     * Set true on touch up and cleared by notifyAnimEnd; the handler reports a dismiss only while
     * it is true, so that path ends one animation at most once.
     */
    public volatile boolean animating = true;
    public float xVelocity;
    public float yVelocity;

    // Over scroll
    public float overScrollStartX;
    public float overScrollStartY;
    public int edgeMargin; // 近边缘吸附后离边缘的距离 单位：px
    public boolean horizontalOverScroll = false;
    public boolean verticalOverScroll = false;
    public boolean edgeOverScrollEnabled = true;

    // Edge suction
    public boolean edgeSuctionEnabled = false;
    public boolean edgeSuctionActive = false;
    /**
     * -1 means no side, 0 the left edge, 1 the right edge; reset to -1 on touch up.
     */
    public int edgeSuctionSide = -1;
    public ValueAnimator edgeAnimator;
    public ScrollCallback leftSuctionHelper;
    public ScrollCallback rightSuctionHelper;
    public float suctionDistance; // 边缘吸附特效的最大距离，随density自适应

    // Navigation bar
    public float navBarHeight;
    @Deprecated
    public ContentObserver navObserver;

    // 定制化窗口
    public boolean customWindow = false;
    /**
     * Used only when customWindow is true and must be non-null then, because onTouchDown and
     * notifyAnimEnd call it without a check.
     */
    public WindowController windowHelper;
    public boolean windowFixed = false;


    /**
     * Order matters: navBarHeight must be known before initScreenMetrics subtracts it from maxY,
     * and onLayoutChanged runs here, before the subclass constructor body, so subclass fields
     * assigned there are not yet set.
     */
    public WaterSlideAnimBase(Context context, WindowManager wm, int width, int height) {
        new AnimHandler();
        SpringLog.info("WaterSlideAnimBase", "VERSION: _v2.1.1.28_");
        this.context = context;
        windowManager = wm;
        this.width = width;
        this.height = height;
        density = context.getResources().getDisplayMetrics().density;
        // Rounds dp to px; at density 2.75, 10dp gives 27.5 + 0.5, truncated to 28px.
        edgeMargin = (int) (10 * density + 0.5f); // default: 10dp
        SpringLog.info("WaterSlideAnimBase", "width: " + this.width + ", height: " + this.height + ", density: " + density);

        updateNavigationBarHeight(); // 提前获取NavigationBar高度
        initScreenMetrics(); // 屏幕参数初始化
        onLayoutChanged(); // 参数初始化

        suctionDistance = 33 * density; // 相距33dp时进入边缘吸附区域
        edgeAnimator = new ValueAnimator();
        edgeAnimator.setDuration(220).setInterpolator(new LinearInterpolator());
        // Each frame writes the rounded animated x into windowX and reports it as a type 2 update,
        // the same type used for finger drags.
        edgeAnimator.addUpdateListener(
                valueAnimator -> {
                    windowX = (int) ((float) valueAnimator.getAnimatedValue() + 0.5f);
                    notifyAnimUpdate(windowX, windowY, 2);
                });
    }


    /*################### Internal Part ##################*/

    private class AnimHandler extends Handler { // 动画结束判断
        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(11971);
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (shouldDismiss() && animating) {
                    notifyAnimEnd(false); // dismiss
                }
            }
            AppMethodBeat.o(11971);
        }
    }

    // 获取 Navigation bar 高度
    public final void updateNavigationBarHeight() {
        // Stays 0 when gesture navigation is on or the system dimension is not found.
        navBarHeight = 0;
        if (hasNavigationBar()) {
            Resources res = context.getResources();
            int resId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resId > 0) {
                navBarHeight = res.getDimensionPixelSize(resId);
            }
        }
        SpringLog.info("WaterSlideAnimBase", "NavigationBarHeight: " + navBarHeight);
    }

    public final void initScreenMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        // getRealMetrics gives the full display size, including areas covered by system bars.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        int devWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        boolean portrait = isPortrait();
        // Normalizes to the rotation: in portrait the width is the smaller side and screenHeight
        // the larger, in landscape the reverse; e.g. real metrics 1080x2340 at ROTATION_90 give
        // width 2340 and screenHeight 1080.
        int intendedWidth = portrait ? (devWidth > screenHeight ? screenHeight : devWidth)
                : (devWidth < screenHeight ? screenHeight : devWidth); // 强行校正竖向高度
        screenHeight = portrait ? (devWidth > screenHeight ? devWidth : screenHeight)
                : (devWidth < screenHeight ? devWidth : screenHeight);

        minX = 0f;
        minY = 0f;
        maxX = intendedWidth;
        // The bottom bound leaves room for the navigation bar measured earlier.
        maxY = screenHeight - navBarHeight;
        SpringLog.info("WaterSlideAnimBase", "init sliding range:("
                + minX + "-" + minY + "-" + maxX + "-" + maxY + ")");
    }

    /**
     * Returns true when the secure setting is 0 or absent, treating any nonzero value as gesture
     * navigation with no bar.
     */
    public final boolean hasNavigationBar() {
        return Settings.Secure.getInt(context.getContentResolver(),
                "navigation_gesture_on", 0) == 0;
    }

    public final boolean isPortrait() {
        int mWindowRotation = 0;
        if (windowManager != null) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (defaultDisplay != null) {
                mWindowRotation = defaultDisplay.getRotation();
            }
        }
        // With no window manager or display the rotation stays 0, so the result is portrait.
        return mWindowRotation == Surface.ROTATION_0 || mWindowRotation == Surface.ROTATION_180;
    }

    /**
     * Tracks overscroll per axis: the first frame past a bound records the finger's raw coordinate
     * as the damping origin, later frames damp relative to it, and coming back inside the range
     * clears the flag so a new origin is taken next time.
     */
    public final void checkEdgeOverScroll() {
        // 越过左右边缘
        if (windowX < (int) (minX + 0.5f)) {
            if (!horizontalOverScroll) { // 刚越界
                horizontalOverScroll = true;
                overScrollStartX = touchRawX;
                SpringLog.info("WaterSlideAnimBase", "edge over scroll > LEFT");
            }
            applyOverScroll(touchRawX, overScrollStartX, 0);
        } else if (windowX > (int) (maxX - width + 0.5f)) { // 右边界
            if (!horizontalOverScroll) { // 刚越界
                horizontalOverScroll = true;
                overScrollStartX = touchRawX;
                SpringLog.info("WaterSlideAnimBase", "edge over scroll > RIGHT");
            }
            applyOverScroll(touchRawX, overScrollStartX, 1);
        } else {
            horizontalOverScroll = false;
        }

        // 越过上下边缘
        if (windowY < (int) (minY + 0.5f)) {
            if (!verticalOverScroll) { // 刚越界
                verticalOverScroll = true;
                overScrollStartY = touchRawY;
                SpringLog.info("WaterSlideAnimBase", "edge over scroll > TOP");
            }
            applyOverScroll(touchRawY, overScrollStartY, 2);
        } else if (windowY > (int) (maxY - height + 0.5f)) { // 下边界
            if (!verticalOverScroll) { // 刚越界
                verticalOverScroll = true;
                overScrollStartY = touchRawY;
                SpringLog.info("WaterSlideAnimBase", "edge over scroll > BOTTOM");
            }
            applyOverScroll(touchRawY, overScrollStartY, 3);
        } else {
            verticalOverScroll = false;
        }
    }



    /*#################### Cmds Part #####################*/

    @Deprecated
    public T unregisterNavObserver() {
        // Nulls the observer after unregistering, so a second call does nothing.
        if (navObserver != null) {
            context.getContentResolver().unregisterContentObserver(navObserver);
            navObserver = null;
        }
        return (T) this;
    }

    public T setWindowSize(int width, int height) {
        this.width = width;
        this.height = height;
        SpringLog.info("WaterSlideAnimBase", "width: " + this.width + ", height: " + this.height + ", density: " + density);
        // The subclass rebuilds its layout-dependent parameters after the size changes.
        onLayoutChanged();
        return (T) this;
    }

    public T setSlidingRange(float minXVal, float minYVal, float maxXVal, float maxYVal) {
        // Equal bounds would leave an empty range; reversed bounds are swapped instead of
        // rejected, e.g. (500, 0, 100, 800) becomes x 100 to 500 and y 0 to 800.
        if (minXVal == maxXVal || minYVal == maxYVal)
            throw new IllegalArgumentException("左右边界不可相同，上下边界不可相同");
        if (minXVal > maxXVal) { // 交换大小
            float tmp = maxXVal;
            maxXVal = minXVal;
            minXVal = tmp;
        }
        if (minYVal > maxYVal) {
            float tmp = maxYVal;
            maxYVal = minYVal;
            minYVal = tmp;
        }
        minX = minXVal;
        minY = minYVal;
        maxX = maxXVal;
        maxY = maxYVal;
        // Also drops the deprecated navigation observer.
        unregisterNavObserver();
        SpringLog.info("WaterSlideAnimBase", "set sliding range:("
                + minX + "-" + minY + "-" + maxX + "-" + maxY + ")");
        return (T) this;
    }

    /**
     * Set margin to near edge, value is dip/dp.
     */
    public T setEdgeMargin(int marginDp) {
        edgeMargin = (int) (marginDp * density + 0.5f);
        return (T) this;
    }

    public T addEndListener(ToggleListener3 listener) {
        // Duplicates are detected with equals(), so registering the same listener twice still
        // gives one callback.
        if (!endListeners.contains(listener)) endListeners.add(listener);
        return (T) this;
    }

    public T appendEndListener(ToggleListener3 listener) {
        WaterSlideUtils.clearElement(endListeners, listener);
        return (T) this;
    }

    public T addUpdateListener(Draggable listener) {
        if (!updateListeners.contains(listener)) updateListeners.add(listener);
        return (T) this;
    }

    public T appendUpdateListener(Draggable listener) {
        WaterSlideUtils.clearElement(updateListeners, listener);
        return (T) this;
    }


    /*################### Notify Part ###################*/

    // callback when animation end
    public void notifyAnimEnd(boolean success) { // handleMessage()
        // A fixed custom window reports the end only to windowHelper; otherwise each non-null end
        // listener gets the success flag. animating is cleared in both cases.
        if(customWindow && windowFixed){
            windowHelper.onAnimEnd();
        }else{
            for (int i = 0; i < endListeners.size(); i++) {
                if (endListeners.get(i) != null) endListeners.get(i).onToggled(success);
            }
            WaterSlideUtils.compactList(endListeners);
        }
        animating = false;
        SpringLog.info("WaterSlideAnimBase", "anim end!");
    }

    // callback when animation updating
    public void notifyAnimUpdate(int x, int y, int type) {
        // The type is passed through unchanged; this class sends 2 for drag frames and edge
        // animator frames.
        SpringLog.verbose("WaterSlideAnimBase", "animUpdateListenerInternal: " + x + ", " + y + ", " + type);
        for (int i = 0; i < updateListeners.size(); i++)
            if (updateListeners.get(i) != null)
                updateListeners.get(i).onDrag(x, y, type);
        WaterSlideUtils.compactList(updateListeners);
    }

    // callback to the cancel listeners
    public T notifyCancelListeners() {
        // Iterates with an enhanced for, so a listener that changes cancelListeners inside
        // onCancel would throw ConcurrentModificationException.
        for (CancelListener cancelListener : cancelListeners)
            if (cancelListener != null)
                cancelListener.onCancel();
        return (T) this;
    }


    /*##################### Event Part #####################*/

    public void onTouchEvent(MotionEvent event) {
        // A new touch notifies the cancel listeners first, before any position is recorded.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
            notifyCancelListeners();

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        // Velocity is measured on a copy built from raw screen coordinates, so the window moving
        // under the finger does not skew it; multi-touch events are left out.
        if (event.getPointerCount() <= 1) { // single-point move
            MotionEvent fakeEvent = MotionEvent.obtain(event.getDownTime(),
                    event.getEventTime(), event.getAction(),
                    event.getRawX(), event.getRawY(), event.getMetaState());
            velocityTracker.addMovement(fakeEvent);
        }

        // These raw coordinates must be set before onTouchDown or onTouchMove, which derive the
        // window position from them.
        touchRawX = event.getRawX(); // 监听手指，这里应采用绝对坐标
        touchRawY = event.getRawY();
        SpringLog.verbose("WaterSlideAnimBase", "touchListenerInitiator: " + touchRawX + ", " + touchRawY);
    }

    public void onTouchDown(float offsetX, float offsetY) {
        SpringLog.info("WaterSlideAnimBase", ">>> ACTION_DOWN");
        SpringLog.info("WaterSlideAnimBase", "sliding range:("
                + minX + "-" + minY + "-" + maxX + "-" + maxY + ")");
        if (customWindow) {
            if (!windowFixed) {
                int windowLeft = layoutParams.x;
                int windowTop = layoutParams.y;
            }
            int windowHeight = layoutParams.height;
            int windowWidth = layoutParams.width;
            // In custom-window mode windowHelper hears the down before any positions are computed.
            windowHelper.onTouchDown();
        }
        downOffsetX = offsetX;
        downOffsetY = offsetY;
        SpringLog.verbose("WaterSlideAnimBase", "Offset: " + downOffsetX + ", " + downOffsetY);
        // Window position is finger position minus the grab offset, e.g. touchRawX 500 with offset
        // 40 gives windowX 460.
        windowX = (int) (touchRawX - downOffsetX + 0.5f);
        windowY = (int) (touchRawY - downOffsetY + 0.5f);
        if (edgeSuctionEnabled) {
            // half is the midpoint of the x travel measured from 0 and decides which edge the
            // window belongs to; e.g. maxX 1080 and width 200 give 440.
            int half = (int) (maxX - width + 0.5f) / 2;
            if (windowX > half) { // right side
                // Suction starts only if the window already sits within 1px of its snapped
                // position, here maxX - edgeMargin - width, e.g. 1080 - 30 - 200 = 850.
                edgeSuctionActive = Math.abs(windowX - (int) (maxX - edgeMargin - width + 0.5f)) <= 1;
                edgeSuctionSide = 1;
                SpringLog.verbose("WaterSlideAnimBase", "EdgeSuction -- Right");
            } else { // left side
                edgeSuctionActive = Math.abs(windowX - (int) (minX + edgeMargin + 0.5f)) <= 1;
                edgeSuctionSide = 0;
                SpringLog.verbose("WaterSlideAnimBase", "EdgeSuction -- Left");
            }
        }
        SpringLog.info("WaterSlideAnimBase", "window current position: (" + windowX + ", " + windowY + ")");
        SpringLog.info("WaterSlideAnimBase", ">>> ACTION_MOVE");
    }

    /**
     * Recomputes the unconstrained position, then lets overscroll and suction replace it before it
     * is reported.
     */
    public void onTouchMove() {
        windowX = (int) (touchRawX - downOffsetX + 0.5f);
        windowY = (int) (touchRawY - downOffsetY + 0.5f);
        SpringLog.verbose("WaterSlideAnimBase", "touchListenerActionMove: " + windowX + ", " + windowY);
        if (edgeOverScrollEnabled) {
            checkEdgeOverScroll();
        }
        if (edgeSuctionEnabled) {
            if (edgeSuctionActive) {
                if (edgeSuctionSide == 0) {
                    applyEdgeSuction(windowX, minX + edgeMargin);
                } else if (edgeSuctionSide == 1) {
                    applyEdgeSuction(windowX, maxX - edgeMargin - width);
                }
            }
            // While the release animation runs it reports positions itself; its target is moved to
            // the latest finger position, starting from the current animated value so the window
            // does not jump.
            if (edgeAnimator != null && edgeAnimator.isRunning()) {
                edgeAnimator.setFloatValues((Float) edgeAnimator.getAnimatedValue(), windowX);
            } else {
                notifyAnimUpdate(windowX, windowY, 2);
            }
        } else {
            notifyAnimUpdate(windowX, windowY, 2);
        }
    }

    /**
     * Returns without any animation if no touch event was seen since the last release, because the
     * tracker is null then.
     */
    public void onTouchUp() {
        SpringLog.info("WaterSlideAnimBase", ">>> ACTION_UP");
        if (velocityTracker == null) {
            return;
        }
        // A unit of 1000 gives px per second, capped at maxVelocity.
        velocityTracker.computeCurrentVelocity(1000, maxVelocity);
        xVelocity = WaterSlideUtils.clampWithDeadZone(velocityTracker.getXVelocity(), minVelocity, maxVelocity);
        yVelocity = WaterSlideUtils.clampWithDeadZone(velocityTracker.getYVelocity(), minVelocity, maxVelocity);
        SpringLog.info("WaterSlideAnimBase", "mXVelocity: " + xVelocity + ", mYVelocity: " + yVelocity);
        animating = true;
        // Compares squared speed with the squared threshold to avoid a square root; e.g.
        // velocities 300 and 400 give speed 500, which flings if minFlingVelocity is below 500.
        if (xVelocity * xVelocity + yVelocity * yVelocity > minFlingVelocity * minFlingVelocity) {
            SpringLog.info("WaterSlideAnimBase", "fling start!");
            startFling();
        } else {
            SpringLog.info("WaterSlideAnimBase", "rollback start!");
            rollback();
        }
        // Releases the tracker and clears the per-gesture overscroll and suction state so the next
        // down starts fresh.
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker.clear();
            velocityTracker = null;
        }
        horizontalOverScroll = false;
        verticalOverScroll = false;
        if (edgeSuctionEnabled) {
            edgeSuctionActive = false;
            edgeSuctionSide = -1;
        }
    }

    // 滑动回弹
    public final void applyOverScroll(float nowVal, float orgVal, int type) {
        if (nowVal == orgVal) return; // ignore
        float diff = nowVal - orgVal;
        float factor = 0.000f;
        float maxDist = 0;

        switch (type) {
            case 0:
                maxDist = Math.abs(orgVal - minX);
                break;
            case 1:
                maxDist = Math.abs(orgVal - maxX);
                break;
            case 2:
                maxDist = Math.abs(orgVal - minY);
                break;
            default:
                maxDist = Math.abs(orgVal - maxY);
                break;
        }

        // Avoids dividing by zero when the origin lies exactly on the bound.
        if (maxDist == 0) return;
        // 阻尼系统
        float overDist = diff / (2 + factor * (float) Math.pow(Math.abs(diff) / maxDist, 2));

        switch (type) {
            case 0:
                windowX = (int) (orgVal + overDist - downOffsetX + 0.5f);
                break;
            case 1:
                windowX = (int) (orgVal + overDist - downOffsetX + 0.5f);
                break;
            case 2:
                windowY = (int) (orgVal + overDist - downOffsetY + 0.5f);
                break;
            default:
                windowY = (int) (orgVal + overDist - downOffsetY + 0.5f);
                break;
        }
        SpringLog.verbose("WaterSlideAnimBase", "overScroll after: " + windowX + ", " + windowY);
    }

    /**
     * Holds the window near centerVal, the snapped x, by halving the drift (factor is 0). Once the
     * damped x is more than suctionDistance from the center, suction switches off and edgeAnimator
     * eases from the held x to the finger's x over 220 ms. E.g. density 3 gives suctionDistance
     * 99; center 30 and diff 200 give windowX 130, past 129, so the release starts.
     */
    public void applyEdgeSuction(float nowVal, float centerVal) {
        if (nowVal == centerVal) return; // ignore
        float diff = nowVal - centerVal;
        float factor = 0.000f;

        if (edgeSuctionSide == 0) { // left side
            // On the left side a negative diff points toward the screen edge and is left undamped;
            // the right side mirrors this with positive diffs.
            if (diff < 0) return; // drop if on the outer side
        } else if (edgeSuctionSide == 1) { // right side
            if (diff > 0) return; // drop
        }

        float suctionDist = diff / (2 + factor *
                (float) Math.pow(Math.abs(diff) / suctionDistance, 2));
        windowX = (int) (centerVal + suctionDist + 0.5f);

        if (edgeSuctionSide == 0 && windowX
                > (int) (centerVal + suctionDistance + 0.5f)) { // left side
            edgeSuctionActive = false;
            edgeAnimator.setFloatValues(windowX, touchRawX - downOffsetX + 0.5f);
            edgeAnimator.start();
        } else if (edgeSuctionSide == 1 && windowX
                < (int) (centerVal - suctionDistance + 0.5f)) { // right side
            edgeSuctionActive = false;
            edgeAnimator.setFloatValues(windowX, touchRawX - downOffsetX + 0.5f);
            edgeAnimator.start();
        }
    }


    /*################### Abstract Part ####################*/

    public abstract void startFling();

    /**
     * Checked by the internal handler on message 1 before a dismiss end is reported.
     */
    public abstract boolean shouldDismiss();

    /**
     * Called from onTouchUp for releases at or below minFlingVelocity.
     */
    public abstract void rollback();

    /**
     * Called from the constructor and from setWindowSize.
     */
    public abstract void onLayoutChanged(); // 初始化动画参数
}
