/*
 * Lets the user drag a bottom-anchored dialog window by rewriting WindowManager.LayoutParams.y
 * from touch events. On release it either springs the window back to the recorded rest position,
 * or slides it off the bottom of the screen and cancels the dialog. Touches enter through
 * handleTouch, which starts a drag only for an ACTION_DOWN inside the window when canSlide agrees.
 * dispatchTouch then records the down point, feeds moves to onActionMove and hands the release to
 * onBackDownAnimator. initWindowState must run first: it captures targetY and the dim amount and
 * creates the Handler that the spring-back path uses.
 */
package com.baidu;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FloatValueHolder;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.ref.WeakReference;

/**
 * API 30 matches canSlide's use of WindowInsets.Type.ime() and WindowInsets.isVisible, which exist
 * from that level.
 */
@TargetApi(30)
public class VDialogSlideHelper {

    public DialogInterface dialog;
    public Window window;
    public Context context;
    /**
     * Gates only updateWindowY and applyWindowY; drag moves and the dismiss animation write layout
     * params regardless.
     */
    public boolean layoutEnabled = false;

    /**
     * Read only by onBackDownAnimator: false sends every release down the spring-back path.
     */
    public boolean slideDownAllowed = true;
    public boolean dragging = false;
    /**
     * downRawY is the screen Y at ACTION_DOWN and gives the total displacement. lastRawY is the
     * reference for the per-move delta, advanced only when a move produced an offset.
     */
    public float downRawY = 0;
    public float lastRawY = 0;
    public float originalDimAmount = 0;
    /**
     * Window y at ACTION_DOWN. y is measured up from the bottom, so a value above it means a
     * resisted upward drag and a value at or below it means a downward drag.
     */
    public int initialWindowY = 0;
    public WindowManager.LayoutParams layoutParams = null;

    /**
     * Wall-clock start of the current spring-back or dismiss; the frame callback measures elapsed
     * time from it.
     */
    public long animStartTime = 0;
    public Choreographer choreographer = null;
    public Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long l) {
            AppMethodBeat.i(36107);
            // Runs on Choreographer frames after startSpring. It advances the animator by the
            // seconds since animStartTime, writes the truncated value as window y, and reposts
            // itself until the animator rests or lands exactly on the targetY field.
            if (null != flingAnimator) {
                long animCurTime = System.currentTimeMillis();
                flingAnimator.advance((animCurTime - animStartTime) / 1000f);
                int curY = (int) flingAnimator.getCurrentValue();
                if (TorviRiaLog.debugEnabled) {
                    TorviRiaLog.logDebug(TAG, "doFrame curY:" + curY);
                }
                updateWindowY(curY);
                if (!flingAnimator.isAtRest() && curY != targetY) {
                    choreographer.postFrameCallback(this);
                }
            }
            AppMethodBeat.o(36107);
        }
    };
    /**
     * Set by every processed move; consumeInterceptFlag reads it and clears it at the end of a
     * gesture.
     */
    public boolean interceptPending = false;
    public Handler handler = null;
    /**
     * Stamped by recordWindowState. Touches within 550 ms of it never count as outside, and
     * ACTION_DOWN enables quickSlideAllowed only more than 600 ms after it.
     */
    public long lastTouchTime = 0;
    public boolean quickSlideAllowed = false;
    /**
     * A release dismisses only when gestureEnabled, edgeGestureEnabled and slideDownAllowed are
     * all true. gestureEnabled false also lets a downward quick slide take newY directly on the
     * layouts that DialogCompatUtils checks.
     */
    public boolean gestureEnabled = true;
    public boolean edgeGestureEnabled = false;
    /**
     * Stays -1 until the first ACTION_DOWN; while it is not positive, onActionMove never blocks
     * upward drags.
     */
    public int bottomThreshold = -1;

    /**
     * Rest position for spring-back and for the restore after cancel, taken from y in
     * initWindowState or recordWindowState.
     */
    public int targetY;
    /**
     * True once the finger has gone more than 10 px above its down point in this gesture; reset on
     * ACTION_DOWN.
     */
    public boolean moved;

    public FlingAnimator flingAnimator;
    public VelocityTracker velocityTracker;
    /**
     * Absolute Y velocity at release in px/s, set to zero at 150 or below and bounded by the 1500
     * maximum passed to computeCurrentVelocity.
     */
    public int flingVelocity = 0;

    /**
     * When true, the dismiss end listener puts y and dim back to the recorded values after
     * cancelling.
     */
    public boolean restoreOnCancel = true;

    private static final String TAG = "VDialog/VDialogSlideHelper";

    public static class WindowHandler extends Handler {

        /**
         * Held weakly so a queued message does not keep the helper reachable; once the reference
         * is cleared, the message is dropped.
         */
        public WeakReference ownerRef;

        public WindowHandler(VDialogSlideHelper helper) {
            // The implicit Handler() constructor binds to the calling thread's looper, which
            // updateWindowY later compares against.
            AppMethodBeat.i(43389);
            this.ownerRef = new WeakReference(helper);
            AppMethodBeat.o(43389);
        }

        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(43395);
            VDialogSlideHelper owner = (VDialogSlideHelper) ownerRef.get();
            if (owner == null) {
                AppMethodBeat.o(43395);
                return;
            }
            // arg1 carries the y that updateWindowY computed on another thread.
            owner.applyWindowY(msg.arg1);
            super.handleMessage(msg);
            AppMethodBeat.o(43395);
        }
    }

    public VDialogSlideHelper(DialogInterface dialog, Window window, Context context) {
        AppMethodBeat.i(34909);
        this.dialog = dialog;
        this.context = context;
        this.window = window;
        AppMethodBeat.o(34909);
    }

    public void initWindowState() {
        AppMethodBeat.i(34920);
        // Must run before any spring-back, because updateWindowY dereferences handler and this is
        // the only place it is created.
        layoutParams = window.getAttributes();
        targetY = layoutParams.y;
        originalDimAmount = layoutParams.dimAmount;
        if (choreographer == null) {
            choreographer = Choreographer.getInstance();
        }
        handler = new WindowHandler(this);
        AppMethodBeat.o(34920);
    }

    public final void onBackDownAnimator(MotionEvent event) {
        AppMethodBeat.i(35029);
        int windowFrom = window.getAttributes().y;
        if (TorviRiaLog.debugEnabled) {
            StringBuilder sb = new StringBuilder();
            sb.append("onBackDownAnimator windowFrom: ").append(windowFrom).append(
                    " windowTo:").append(targetY);
            TorviRiaLog.logDebug(TAG, sb.toString());
        }
        // Nothing to animate when the window already sits at targetY.
        if (windowFrom == targetY) {
            AppMethodBeat.o(35029);
        } else if (windowFrom - targetY < -200 && !isOutsideWindow(context, event) && gestureEnabled && edgeGestureEnabled && slideDownAllowed) {
            animateDismiss(windowFrom);
            AppMethodBeat.o(35029);
        } else {
            startSpring(windowFrom, targetY);
            AppMethodBeat.o(35029);
        }
    }

    public final void onActionMove(MotionEvent event) {
        AppMethodBeat.i(35016);
        // Positive when the finger is below its down point.
        float currentMoveY = event.getRawY() - downRawY;
        // An upward drag is ignored completely when the decor is taller than bottomThreshold, that
        // is, when it nearly fills the screen height.
        if (currentMoveY < 0 && bottomThreshold > 0 && window.getDecorView().getHeight() > bottomThreshold) {
            AppMethodBeat.o(35016);
            return;
        }
        // Delta since the last accepted move, not since ACTION_DOWN.
        float shiftDistance = event.getRawY() - lastRawY;
        interceptPending = true;
        if (currentMoveY < -10) {
            moved = true;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Negated because finger motion down the screen (positive raw Y) must lower y, which is
        // measured up from the bottom.
        int slideOffset = -1 * computeSlideOffset(shiftDistance, currentMoveY);

        int newY = layoutParams.y + slideOffset;
        if (newY > initialWindowY) {
            layoutParams.y = newY;
        } else if (quickSlideAllowed) {
            if (!gestureEnabled && (DialogCompatUtils.isVosFourteenLayout(context) || DialogCompatUtils.isVosSevenLayout(context))) {
                layoutParams.y = newY;
            } else if (moved) {
                // After an upward excursion the delta is applied directly. Before one, y is
                // recomputed from the total displacement, so a finger 80 px below its down point
                // puts y 80 below initialWindowY.
                layoutParams.y -= shiftDistance;
            } else {
                layoutParams.y = (int) (initialWindowY - currentMoveY);
            }
            lastRawY = event.getRawY();
            // 512 is FLAG_LAYOUT_NO_LIMITS, which lets the window extend past the screen edge
            // while it is pulled down.
            window.setFlags(512, 512);
        } else {
            layoutParams.y = initialWindowY;
        }
        window.setAttributes(layoutParams);
        // lastRawY advances only when an offset was produced and the move went down or more than
        // 3.5 px up, so small upward steps add up into one larger delta.
        if (slideOffset != 0 && (shiftDistance < -3.5f || shiftDistance > 0)) {
            lastRawY = event.getRawY();
        }
        AppMethodBeat.o(35016);
    }

    public void handleTouch(MotionEvent event) {
        AppMethodBeat.i(34934);
        // The threshold is recomputed from the current display metrics on every down.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            updateBottomThreshold();
        }
        if (choreographer == null) {
            choreographer = Choreographer.getInstance();
        }
        // dragging latches on a qualifying ACTION_DOWN and is cleared only by UP or CANCEL in
        // dispatchTouch. A gesture that starts outside the window, or while canSlide is false, is
        // never dispatched.
        if (isValidSlideStart(event) && canSlide()) {
            dragging = true;
        }
        if (dragging) {
            dispatchTouch(event);
        }
        AppMethodBeat.o(34934);
    }

    public final void dispatchTouch(MotionEvent event) {
        AppMethodBeat.i(34970);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                event.getRawX();
                downRawY = event.getRawY();
                int downWindowX = window.getAttributes().x;
                initialWindowY = window.getAttributes().y;
                event.getRawX();
                lastRawY = event.getRawY();
                moved = false;
                // A new touch stops a running spring-back, so the finger takes over from the
                // current position.
                if (flingAnimator != null && !flingAnimator.isAtRest()) {
                    flingAnimator.stop();
                }
                // A fresh tracker for each gesture, recycled on UP or CANCEL.
                velocityTracker = VelocityTracker.obtain();
                quickSlideAllowed = false;
                if (System.currentTimeMillis() - lastTouchTime > 600) {
                    quickSlideAllowed = true;
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                    // Units of 1000 give px per second, and 1500 caps the magnitude that
                    // animateDismiss later reads.
                    velocityTracker.computeCurrentVelocity(1000, 1500.0F);
                }
                onActionMove(event);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // onBackDownAnimator runs before the tracker is recycled, because animateDismiss
                // reads its velocity.
                downRawY = 0;
                onBackDownAnimator(event);
                dragging = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    break;
                }
                break;
        }
        AppMethodBeat.o(34970);
    }

    public void recordWindowState() {
        // Refreshes the rest position and dim, and restarts the 550 ms and 600 ms windows measured
        // from lastTouchTime.
        AppMethodBeat.i(35139);
        if (window != null) {
            layoutParams = window.getAttributes();
            targetY = layoutParams.y;
            originalDimAmount = layoutParams.dimAmount;
        }
        lastTouchTime = System.currentTimeMillis();
        AppMethodBeat.o(35139);
    }

    // Drag resistance grows as the window moves away from where the gesture started.
    public final int computeSlideOffset(float shiftDistance, float currentYDiff) {
        // The offset is 0.3 of the delta at the start position and tapers to zero 350 px away. A
        // 20 px delta with the window 175 px from start gives (1 - 175/350) * 20 * 0.3 = 3. The
        // cast truncates, so a 3 px delta at the start gives 0.9 and then 0.
        AppMethodBeat.i(34985);
        float currentYDiff2 = window.getAttributes().y - initialWindowY;
        float slideOffset;
        if (currentYDiff2 == 0) {
            slideOffset = 0.3f * shiftDistance;
        } else {
            slideOffset = 0;
            if (Math.abs(currentYDiff2) < 350) {
                slideOffset = (1 - Math.abs(currentYDiff2) / 350) * shiftDistance * 0.3f;
            }
        }
        int result = (int) slideOffset;
        AppMethodBeat.o(34985);
        return result;
    }

    public final void animateDismiss(final int startY) {
        AppMethodBeat.i(35063);
        flingVelocity = 0;
        if (velocityTracker != null) {
            float f = Math.abs(velocityTracker.getYVelocity());
            flingVelocity = (int) f;
        }
        // A speed of 150 px/s or less counts as no fling.
        flingVelocity = flingVelocity > 150 ? flingVelocity : 0;

        // Faster flings lower both values. At the 1500 px/s cap they become 300 - 1500/15000*50 =
        // 295 and 0.95 - 0.015 = 0.935. damping is used as the spring stiffness and tension as its
        // damping ratio.
        float damping = 300f - Math.abs(flingVelocity) * 1.f / 15000f * 50f;
        float tension = 0.95f - Math.abs(flingVelocity) * 1.f / 15000f * 0.15f;

        if (damping < 160f && tension < 0.5f) {
            damping = 163f;
            tension = 0.54f;
        }
        final float originalDim = window.getAttributes().dimAmount;
        // The target is 400 px beyond the decor height below the bottom edge, so the window ends
        // fully offscreen.
        final int offscreenY = (window.getDecorView().getHeight() + 400) * -1;
        final SpringAnimation swipeAnim = new SpringAnimation(
                new FloatValueHolder(offscreenY));

        swipeAnim.setStartValue((float) startY);
        SpringForce springForce = new SpringForce(offscreenY);
        springForce.setDampingRatio(tension);
        springForce.setStiffness(damping);

        swipeAnim.setSpring(springForce);
        // Negative because moving toward the bottom decreases y.
        swipeAnim.setStartVelocity(-flingVelocity);
        swipeAnim.addUpdateListener(new DynamicAnimation.OnAnimationUpdateListener() {
            @Override
            public void onAnimationUpdate(DynamicAnimation dynamicAnimation, float windowPos, float velocityPos) {
                AppMethodBeat.i(39747);
                float scaleDim = originalDim - 0;
                // Dim fades linearly with the distance travelled. With startY -200, offscreenY
                // -1400 and windowPos -800, the factor is 600/1200, so the dim is half the
                // original.
                float eventDim = originalDim - scaleDim * (startY - windowPos) / (startY - offscreenY);
                if (layoutParams != null) {
                    layoutParams.y = (int) windowPos;
                    layoutParams.dimAmount = eventDim;
                    window.setAttributes(layoutParams);
                }
                AppMethodBeat.o(39747);
            }
        });

        swipeAnim.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(DynamicAnimation dynamicAnimation, boolean b, float v, float v1) {
                AppMethodBeat.i(37130);
                // Cancels the dialog first; then, if restoreOnCancel is set, resets the shared
                // params to targetY and the original dim.
                dialog.cancel();
                if (layoutParams != null && restoreOnCancel) {
                    layoutParams.y = targetY;
                    layoutParams.dimAmount = originalDimAmount;
                    window.setAttributes(layoutParams);
                }
                AppMethodBeat.o(37130);
            }
        });

        swipeAnim.start();
        animStartTime = System.currentTimeMillis();
        AppMethodBeat.o(35063);
    }

    public final void startSpring(float startY, float targetY) {
        AppMethodBeat.i(35076);
        // A spring already in flight is left to finish; a new one is built only when none exists
        // or the last one has come to rest.
        if (flingAnimator == null || (flingAnimator != null && flingAnimator.isAtRest())) {
            flingAnimator = new FlingAnimator();
            flingAnimator.setConfig(new SpringConfig(300.0, 120.0));
            flingAnimator.setCurrentValue(startY);
            flingAnimator.setEndValue(targetY);
            flingAnimator.setVelocity(0.0);
            animStartTime = System.currentTimeMillis();
            // Needs choreographer, which initWindowState or handleTouch sets.
            choreographer.postFrameCallback(frameCallback);
        }
        AppMethodBeat.o(35076);
    }

    public void enableLayout() {
        layoutEnabled = true;
    }

    public void applyWindowY(int curY) {
        AppMethodBeat.i(35089);
        if (layoutParams != null && layoutEnabled) {
            layoutParams.y = curY;
            window.setAttributes(layoutParams);
        }
        AppMethodBeat.o(35089);
    }

    // Sliding is not offered in split-screen unless the navigation layout allows it.
    public final boolean shouldIgnoreSlide() {
        AppMethodBeat.i(35122);
        // Detects split screen by scanning Configuration.toString(): from API 33 it looks for
        // multi-window, and before that for either split-screen mode.
        String configStr = context.getResources().getConfiguration().toString();
        boolean isSplitScreen = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isSplitScreen = configStr.contains("multi-window");
        } else {
            isSplitScreen = configStr.contains("split-screen-primary") || configStr.contains("split-screen-secondary");
        }
        int navigationMode;
        try {
            // Defaults to 1 when the setting is absent or unreadable, so only an explicit 0
            // selects that branch.
            navigationMode = Settings.Secure.getInt(context.getContentResolver(), "navigation_gesture_on", 1);
        } catch (Exception e) {
            TorviRiaLog.logError(TAG, "error = " + e.toString());
            navigationMode = 1;
        }
        boolean result = false;
        // True only when in split screen, isSplitLayout is false, and either the setting is 0 or
        // one of the two layout checks holds.
        result = isSplitScreen && !DialogCompatUtils.isSplitLayout(context) && ((navigationMode == 0) || DialogCompatUtils.isVosFifteenOrAbove(context) || DialogCompatUtils.isVosSevenLayout(context));
        AppMethodBeat.o(35122);
        return result;
    }

    public final void updateWindowY(int curY) {
        AppMethodBeat.i(35082);
        // On the handler's thread the write happens directly. From any other thread, y is posted
        // as a message and applied by applyWindowY, which makes the same layoutEnabled check.
        if (Looper.myLooper() == handler.getLooper()) {
            if (layoutParams != null && layoutEnabled) {
                layoutParams.y = curY;
                window.setAttributes(layoutParams);
            }
        } else {
            TorviRiaLog.logDebug(TAG, "post doFrameCallback to UI thread");
            Message message = Message.obtain();
            message.arg1 = curY;
            handler.sendMessage(message);
        }
        AppMethodBeat.o(35082);
    }

    public final boolean canSlide() {
        AppMethodBeat.i(35105);
        // Checks run in order: a missing window or context, then a gravity other than exactly
        // BOTTOM (BOTTOM|CENTER_HORIZONTAL also fails), then a visible IME, then the split-screen
        // rule.
        if (window == null || context == null) {
            AppMethodBeat.o(35105);
            return false;
        } else if (window.getAttributes().gravity != Gravity.BOTTOM) {
            AppMethodBeat.o(35105);
            return false;
        } else if (window.getDecorView().getRootWindowInsets() != null && window.getDecorView().getRootWindowInsets().isVisible(WindowInsets.Type.ime())) {
            AppMethodBeat.o(35105);
            return false;
        } else if (shouldIgnoreSlide()) {
            AppMethodBeat.o(35105);
            return false;
        } else {
            AppMethodBeat.o(35105);
            return true;
        }
    }

    public void disableLayout() {
        layoutEnabled = false;
    }

    public void setSlideDownAllowed(boolean enabled) {
        this.slideDownAllowed = enabled;
    }

    public void setGestureEnabled(boolean enabled) {
        this.gestureEnabled = enabled;
    }

    public void setEdgeGestureEnabled(boolean enabled) {
        this.edgeGestureEnabled = enabled;
    }

    public final boolean isValidSlideStart(MotionEvent event) {
        AppMethodBeat.i(35150);
        boolean startSlide;
        // Only a down event qualifies, so a drag can start only at the beginning of a gesture.
        if (context != null && window != null && event.getAction() == MotionEvent.ACTION_DOWN && !isOutsideWindow(context, event)) {
            startSlide = true;
        } else {
            startSlide = false;
        }
        AppMethodBeat.o(35150);
        return startSlide;
    }

    public boolean consumeInterceptFlag(MotionEvent event) {
        AppMethodBeat.i(35130);
        // Returns the flag before clearing it, so the UP or CANCEL call still reports a gesture
        // that moved.
        boolean result = interceptPending;
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            interceptPending = false;
        }
        AppMethodBeat.o(35130);
        return result;
    }

    public boolean isOutsideWindow(Context context, MotionEvent event) {
        AppMethodBeat.i(35157);
        // Within 550 ms of lastTouchTime, every touch counts as inside.
        if (System.currentTimeMillis() - lastTouchTime < 550) {
            AppMethodBeat.o(35157);
            return false;
        }
        // Event coordinates are compared with the decor bounds, widened on every side by the
        // window touch slop.
        int x = (int) event.getX();
        int y = (int) event.getY();
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        View decor = window.getDecorView();
        boolean outside = x < -slop || y < -slop || x > decor.getWidth() + slop || y > decor.getHeight() + slop;
        AppMethodBeat.o(35157);
        return outside;
    }

    /**
     * Reusable buffer for getLocationInWindow, so isOutsideView allocates nothing per call.
     */
    public final int[] locationInWindow = new int[2];

    public boolean isOutsideView(Context context, MotionEvent event, View view) {
        AppMethodBeat.i(35169);
        if (System.currentTimeMillis() - lastTouchTime < 550) {
            AppMethodBeat.o(35169);
            return false;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        // The bounds are the view's rectangle in window coordinates, grown by the slop.
        view.getLocationInWindow(locationInWindow);
        boolean outside = x < locationInWindow[0] - slop || y < locationInWindow[1] - slop ||
                x > locationInWindow[0] + view.getWidth() + slop
                || y > locationInWindow[1] + view.getHeight() + slop;
        AppMethodBeat.o(35169);
        return outside;
    }

    public void updateBottomThreshold() {
        AppMethodBeat.i(35172);
        if (context == null) {
            AppMethodBeat.o(35172);
            return;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // For example, a 2400 px tall display where 50 dp converts to 150 px gives 2250.
        bottomThreshold = metrics.heightPixels - DensityUtils3.dpToPx(50.0F);
        AppMethodBeat.o(35172);
    }
}
