/*
 * Moves a floating window after a drag is released and reports where it is at every frame.
 * startFling runs two independent FlingAnimations, one for x and one for y, each over a
 * FloatValueHolder. When either axis crosses its sliding bound, that fling is cancelled, the other
 * axis gets extra friction, and a ReboundOverScroller pulls the crossing axis back inside through
 * a ScrollCallback. Every listener writes the shared windowX/windowY and pushes both through
 * notifyAnimUpdate. The end is reported only once shouldDismiss sees every tracked animation idle,
 * and initAnimators must have run before startFling or rollback.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.dynamicanimation.animation.FlingAnimation;
import androidx.dynamicanimation.animation.FloatValueHolder;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Simple helper for water slide animation.
 */
public class WaterSlideAnimHelper extends WaterSlideAnimBase {

    /**
     * Base fling friction recomputed in onLayoutChanged and kept unscaled; startFling multiplies
     * it by the per-axis factor.
     */
    public float friction;
    /**
     * Multiplier for the still-running axis once the other axis hits a bound; with friction 1.5
     * and frictionFactor 3, that fling is set to 4.5, which replaces its axis-factor value.
     */
    public float frictionFactor;

    /**
     * Construction method, just for compatibility.
     *
     * @param context Any context.
     * @param windowManager Any window manager.
     * @param width Original flat window width.
     * @param height Original flat window height.
     */
    @Deprecated
    public WaterSlideAnimHelper(Context context, WindowManager windowManager, int width,
            int height) {
        // initAnimators follows the super call so the spring and animator fields exist before any
        // fling or rollback dereferences them.
        super(context, windowManager, width, height);
        AppMethodBeat.i(12417);
        this.initAnimators();
        AppMethodBeat.o(12417);
    }

    /**
     * Construction method, just for compatibility.
     *
     * @param context Any context.
     * @param width Original flat window width.
     * @param height Original flat window height.
     */
    @Deprecated
    public WaterSlideAnimHelper(final Context context, int width, int height) {
        // Passes a null window manager to the four-argument constructor, so whatever the base
        // class does with it must tolerate null.
        this(context, null, width, height);
    }


    /**
     * Calculate configs depend on window size.
     */
    @Override
    public void onLayoutChanged() {
        // Recomputes physics parameters from the current window size; it does not touch topSpring
        // or bottomSpring, whose fling friction was fixed from friction when initAnimators ran.
        AppMethodBeat.i(12572);
        friction = WaterSlideUtils.calculateFriction(width, height);
        // FlingAnimation.setFriction rejects friction that is not positive, so a zero or negative
        // result is clamped to 0.1 before startFling uses it.
        if (friction <= 0) {
            friction = 0.1f;
        }
        frictionFactor = WaterSlideUtils.calculateFrictionFactor(width, height);
        // Same clamp for the factor, so multiplying it into a friction cannot yield zero or a
        // negative value.
        if (frictionFactor <= 0) {
            frictionFactor = 0.1f;
        }
        // Assigns three base fields straight from size-dependent calculations, with no clamping,
        // so zero or negative results pass through unchanged.
        minFlingVelocity = WaterSlideUtils.calculateDamping(width, height);
        maxVelocity = WaterSlideUtils.calculateSpringForce(width, height);
        minVelocity = WaterSlideUtils.calculateScrollDistance(width, height);

        // startFling() 中会再乘以系数
        // WaterSlideUtils.xFactor
        // WaterSlideUtils.yFactor
        // 类变量friction就采用基础值(未乘以系数)
        SpringLog.verbose("WaterSlideAnimCallbackHelper", "params >>> mFriction: " + friction + ", mFrictionFactor: " + frictionFactor
                + ", mMinEscapeVelocity: " + minFlingVelocity + ", maxVelocity: " + maxVelocity
                + ", minVelocity: " + minVelocity);
        AppMethodBeat.o(12572);
    }

    /**
     * Reports idle only when both flings, both suction scrollers and both value animators are
     * idle; a null animator counts as idle, so this is true before initAnimators or startFling
     * have run.
     */
    @Override
    public boolean shouldDismiss() {
        AppMethodBeat.i(12608);
        boolean flag1 = leftFlingHelper == null || !leftFlingHelper.isRunning();
        boolean flag2 = rightFlingHelper == null || !rightFlingHelper.isRunning();
        boolean flag3 = topSpring == null || topSpring.isSettled();
        boolean flag4 = bottomSpring == null || bottomSpring.isSettled();

        boolean flag5 = (flingAnimator == null || !flingAnimator.isRunning());
        boolean flag6 = (rollbackAnimator == null || !rollbackAnimator.isRunning());

        boolean result = flag1 && flag2 && flag3 && flag4 && flag5 && flag6;
        AppMethodBeat.o(12608);
        return result;
    }

    /**
     * Snaps the window back inside the sliding range with zero start velocity, one scroller per
     * axis. In-range x adds 1 to xFlag and in-range y adds 2 to yFlag, so the sum is 3 only when
     * neither axis needs moving. In that case no scroller callback will ever fire, and the end is
     * reported directly here.
     */
    @Override
    public void rollback() {
        AppMethodBeat.i(12543);
        int xFlag = 0;
        // The trigger uses the bare bound but the target subtracts edgeMargin: with maxX 1080,
        // width 300 and edgeMargin 20, windowX 800 starts a spring from 800 to 760.
        if (windowX > (int)(maxX - width + 0.5f)) {
            SpringLog.verbose("WaterSlideAnimCallbackHelper", "rollBackInScreen: RIGHT");
            topSpring.startWaterBackX(windowX, (int)(maxX - width - edgeMargin + 0.5f), 0);
            topSpring.startWithCallback(leftSuctionHelper);
        } else {
            if (windowX < (int)(minX + 0.5f)) {
                SpringLog.verbose("WaterSlideAnimCallbackHelper", "rollBackInScreen: LEFT");
                topSpring.startWaterBackX(windowX, (int)(minX + edgeMargin + 0.5f), 0);
                topSpring.startWithCallback(leftSuctionHelper);
            } else {
                ++xFlag;
            }
        }

        int yFlag = 0;
        if (windowY > (int)(maxY - height + 0.5f)) {
            SpringLog.verbose("WaterSlideAnimCallbackHelper", "rollBackInScreen: BOTTOM");
            bottomSpring.startWaterBackY(windowY, (int)(maxY - height - edgeMargin + 0.5f), 0);
            bottomSpring.startWithCallback(rightSuctionHelper);
        } else {
            if (windowY < (int)(minY + 0.5f)) {
                SpringLog.verbose("WaterSlideAnimCallbackHelper", "rollBackInScreen: TOP");
                bottomSpring.startWaterBackY(windowY, (int)(minY + edgeMargin + 0.5f), 0);
                bottomSpring.startWithCallback(rightSuctionHelper);
            } else {
                yFlag += 2;
            }
        }

        // No rollback anim, finished
        if (xFlag + yFlag == 3) {
            SpringLog.verbose("WaterSlideAnimCallbackHelper", "end, without rollback anim");
            notifyAnimEnd(false);
        }
        AppMethodBeat.o(12543);
    }

    /**
     * Starts both axis flings from the current window position. Each fling's update listener
     * rounds its value to the nearest pixel and watches its own bound. Each end listener reports
     * the end only when the fling finished uncancelled, because crossing a bound cancels the fling
     * and the suction scroller's stop callback takes over reporting.
     */
    @Override
    public void startFling() {
        AppMethodBeat.i(12511);
        // Fling
        this.leftSpring.setValue(this.windowX);
        this.leftFlingHelper = new FlingAnimation(this.leftSpring);
        this.leftFlingHelper.setFriction(this.friction * WaterSlideUtils.xFactor);
        // xVelocity is used as the minimum visible change, which sets how small a per-frame change
        // may get before the fling treats itself as stopped.
        this.leftFlingHelper.setMinimumVisibleChange(this.xVelocity);
        this.leftFlingHelper.addUpdateListener((animation, value, velocity) -> {
            AppMethodBeat.i(12779);
            // Adding 0.5 before the int cast rounds to nearest for non-negative values: 12.6
            // becomes 13 and 12.4 becomes 12.
            windowX = (int)(value + 0.5f);
            notifyAnimUpdate(windowX, windowY, 1);

            // Crossing the right bound hands x over to the suction spring. The fling stops, the y
            // fling is slowed by frictionFactor, and the spring pulls back to edgeMargin inside
            // the bound, carrying the velocity truncated to int. With maxX 1080, width 300
            // and edgeMargin 20, it triggers above 780 and targets 760.
            if (windowX > (int)(maxX - width + 0.5f)) {
                animation.cancel();
                if (rightFlingHelper != null && rightFlingHelper.isRunning()) {
                    rightFlingHelper.setFriction(friction * frictionFactor);
                }
                // try suction
                topSpring.startWaterBackX(windowX, (int)(maxX - width - edgeMargin + 0.5f), (int)velocity);
                topSpring.startWithCallback(leftSuctionHelper);
            } else if (value < (int)(minX + 0.5f)) {
                animation.cancel();
                if (rightFlingHelper != null && rightFlingHelper.isRunning()) {
                    rightFlingHelper.setFriction(friction * frictionFactor);
                }
                // try suction
                topSpring.startWaterBackX(windowX, (int)(minX + edgeMargin + 0.5f), (int)velocity);
                topSpring.startWithCallback(leftSuctionHelper);
            }
            AppMethodBeat.o(12779);
        });
        this.leftFlingHelper.addEndListener((animation, canceled, value, velocity) -> {
            AppMethodBeat.i(12757);
            // Requiring animating keeps an end from being reported after cancelAnimation has
            // cleared it.
            if (!canceled && shouldDismiss() && animating) {
                notifyAnimEnd(false);
            }
            AppMethodBeat.o(12757);
        });

        // The y axis mirrors the x setup, using bottomSpring and rightSuctionHelper for its
        // bounds.
        this.rightSpring.setValue(this.windowY);
        this.rightFlingHelper = new FlingAnimation(this.rightSpring);
        SpringLog.verbose("WaterSlideAnimCallbackHelper", "test_calculate_Y_factor=" + WaterSlideUtils.yFactor);
        this.rightFlingHelper.setFriction(this.friction * WaterSlideUtils.yFactor);
        this.rightFlingHelper.setMinimumVisibleChange(this.yVelocity);
        this.rightFlingHelper.addUpdateListener((animation, value, velocity) -> {
            AppMethodBeat.i(12753);
            windowY = (int)(value + 0.5f);
            notifyAnimUpdate(windowX, windowY, 1);

            // With maxY 1920, height 400 and edgeMargin 20, this triggers above 1520 and pulls
            // back to 1500, passing the fling velocity truncated to int.
            if (windowY > (int)(maxY - height + 0.5f)) {
                animation.cancel();
                if (leftFlingHelper != null && leftFlingHelper.isRunning()) {
                    leftFlingHelper.setFriction(friction * frictionFactor);
                }
                // try suction
                bottomSpring.startWaterBackY(windowY, (int)(maxY - height - edgeMargin + 0.5f), (int)velocity);
                bottomSpring.startWithCallback(rightSuctionHelper);
            } else if (windowY < (int)(minY + 0.5f)) {
                animation.cancel();
                if (leftFlingHelper != null && leftFlingHelper.isRunning()) {
                    leftFlingHelper.setFriction(friction * frictionFactor);
                }
                // try suction
                bottomSpring.startWaterBackY(windowY, (int)(minY + edgeMargin + 0.5f), (int)velocity);
                bottomSpring.startWithCallback(rightSuctionHelper);
            }
            AppMethodBeat.o(12753);
        });
        this.rightFlingHelper.addEndListener((animation, canceled, value, velocity) -> {
            AppMethodBeat.i(12732);
            if (!canceled && shouldDismiss() && animating) {
                notifyAnimEnd(false);
            }
            AppMethodBeat.o(12732);
        });

        // Both flings start only after both have their listeners attached, so a bound crossing on
        // one axis can already see the other axis as running and slow it.
        this.leftFlingHelper.start();
        this.rightFlingHelper.start();
        AppMethodBeat.o(12511);
    }

    /**
     * Initialize suction animation, which are ValueAnimator and Spring of left bottom right top.
     */
    public final void initAnimators() {
        // Creates the value holders, both suction scrollers with their callbacks, and the two
        // value animators. Every listener created here reads and writes the shared window
        // position. The scroller fling friction uses friction as it stands now, so it is 0 unless
        // onLayoutChanged has already run.
        AppMethodBeat.i(12590);
        // Spring suction
        this.leftSpring = new FloatValueHolder();
        this.rightSpring = new FloatValueHolder();

        this.topSpring = new ReboundOverScroller(this.context);
        this.topSpring.setFlingFriction(this.friction * WaterSlideUtils.xFactor);
        // Callback for x suction: update copies the scroller's current x into windowX, and stop
        // ends the y fling so the window settles where it is.
        this.leftSuctionHelper = new ScrollCallback() {
            @Override
            public void update() {
                AppMethodBeat.i(12343);
                windowX = topSpring.getCurrX();
                notifyAnimUpdate(windowX, windowY, 1);
                AppMethodBeat.o(12343);
            }

            @Override
            public void stop() {
                AppMethodBeat.i(12344);
                // Cancelling the y fling makes its end listener fire with canceled true, so that
                // listener does not report a second end; the check below reports it once.
                if (rightFlingHelper != null && rightFlingHelper.isRunning()) {
                    rightFlingHelper.cancel();
                }
                if (shouldDismiss() && animating) {
                    notifyAnimEnd(false);
                }
                AppMethodBeat.o(12344);
            }
        };

        this.bottomSpring = new ReboundOverScroller(this.context);
        this.bottomSpring.setFlingFriction(this.friction * WaterSlideUtils.yFactor);
        // Mirror of the x callback for y suction; its stop cancels the x fling instead.
        this.rightSuctionHelper = new ScrollCallback() {
            @Override
            public void update() {
                AppMethodBeat.i(12349);
                windowY = bottomSpring.getCurrY();
                notifyAnimUpdate(windowX, windowY, 1);
                AppMethodBeat.o(12349);
            }

            @Override
            public void stop() {
                AppMethodBeat.i(12350);
                if (leftFlingHelper != null && leftFlingHelper.isRunning()) {
                    leftFlingHelper.cancel();
                }
                if (shouldDismiss() && animating) {
                    notifyAnimEnd(false);
                }
                AppMethodBeat.o(12350);
            }
        };

        // Value animators for x and y
        this.flingAnimator = new ValueAnimator();
        // flingAnimator only ever drives windowX and rollbackAnimator only windowY; both report
        // the end solely from onAnimationEnd when everything is idle.
        this.flingAnimator.addUpdateListener(animation -> {
            AppMethodBeat.i(12718);
            windowX = (int) ((float) animation.getAnimatedValue() + 0.5f);
            notifyAnimUpdate(windowX, windowY, 1);
            AppMethodBeat.o(12718);
        });
        this.flingAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AppMethodBeat.i(12352);
                if (shouldDismiss() && animating) {
                    notifyAnimEnd(false);
                }
                AppMethodBeat.o(12352);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        this.rollbackAnimator = new ValueAnimator();
        this.rollbackAnimator.addUpdateListener(animation -> {
            AppMethodBeat.i(12714);
            windowY = (int) ((float) animation.getAnimatedValue() + 0.5f);
            notifyAnimUpdate(windowX, windowY, 1);
            AppMethodBeat.o(12714);
        });
        this.rollbackAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AppMethodBeat.i(12353);
                if (shouldDismiss() && animating) {
                    notifyAnimEnd(false);
                }
                AppMethodBeat.o(12353);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        AppMethodBeat.o(12590);
    }

    /**
     * Cancels via {@link #cancelAnimation()}.
     *
     * @return WaterSlideAnimHelper instance.
     */
    @Override
    public WaterSlideAnimBase notifyCancelListeners() {
        // Calls cancelAnimation, which in turn calls the base notifyCancelListeners through super,
        // so the two methods do not call each other in a loop.
        AppMethodBeat.i(12619);
        WaterSlideAnimHelper helper = this.cancelAnimation();
        AppMethodBeat.o(12619);
        return helper;
    }

    /**
     * Cancel the anim immediately.
     *
     * @return WaterSlideAnimHelper.
     */
    public WaterSlideAnimHelper cancelAnimation() {
        // Stops every running animation, releases the velocity tracker and clears the overscroll
        // and edge-suction state, then notifies the base cancel listeners. animating stays false
        // while the cancels run, so listeners that fire during them, such as ValueAnimator's
        // onAnimationEnd called from cancel, skip notifyAnimEnd. It is set back to true before
        // returning.
        AppMethodBeat.i(12484);
        this.animating = false;

        if (this.leftFlingHelper != null && this.leftFlingHelper.isRunning()) {
            this.leftFlingHelper.cancel();
        }
        if (this.rightFlingHelper != null && this.rightFlingHelper.isRunning()) {
            this.rightFlingHelper.cancel();
        }
        if (this.topSpring != null && !this.topSpring.isSettled()) {
            // Scrollers are stopped with finishScroll rather than cancel, and only when not yet
            // settled.
            this.topSpring.finishScroll();
        }
        if (this.bottomSpring != null && !this.bottomSpring.isSettled()) {
            this.bottomSpring.finishScroll();
        }
        if (this.flingAnimator != null && this.flingAnimator.isRunning()) {
            this.flingAnimator.cancel();
        }
        if (this.rollbackAnimator != null && this.rollbackAnimator.isRunning()) {
            this.rollbackAnimator.cancel();
        }

        // edgeAnimator is cancelled here although shouldDismiss does not track it.
        if (this.edgeAnimator != null && this.edgeAnimator.isRunning()) {
            this.edgeAnimator.cancel();
        }

        if (this.velocityTracker != null) {
            this.velocityTracker.recycle();
            this.velocityTracker.clear();
            this.velocityTracker = null;
        }

        this.horizontalOverScroll = false;
        this.verticalOverScroll = false;

        // Edge-suction state is reset only when the feature is enabled and is left untouched
        // otherwise.
        if (this.edgeSuctionEnabled) {
            this.edgeSuctionActive = false;
            this.edgeSuctionSide = -1;
        }

        // Restored only after every cancel above has run, so a later startFling or rollback can
        // report its end again.
        this.animating = true;

        SpringLog.verbose("WaterSlideAnimCallbackHelper", "anim cancel!");

        super.notifyCancelListeners();
        AppMethodBeat.o(12484);
        return this;
    }

    /**
     * Add touch event listener to list.
     *
     * @param listener Touch event listener of users.
     * @return WaterSlideAnimBase.
     */
    @Override
    public WaterSlideAnimBase addUpdateListener(Draggable listener) {
        AppMethodBeat.i(12656);
        // Delegates to the base list and returns this, typed as the base class, so calls can
        // chain.
        super.addUpdateListener(listener);
        AppMethodBeat.o(12656);
        return this;
    }

    /**
     * Add touch event listener to list.
     *
     * @param listener Touch event listener of users.
     * @return WaterSlideAnimBase.
     */
    @Override
    public WaterSlideAnimBase appendUpdateListener(Draggable listener) {
        AppMethodBeat.i(12653);
        super.appendUpdateListener(listener);
        AppMethodBeat.o(12653);
        return this;
    }

    /**
     * Add anim end listener.
     *
     * @param listener Anim end listener of users.
     * @return WaterSlideAnimBase.
     */
    @Override
    public WaterSlideAnimBase addEndListener(ToggleListener3 listener) {
        AppMethodBeat.i(12652);
        super.addEndListener(listener);
        AppMethodBeat.o(12652);
        return this;
    }

    /**
     * Add anim end listener.
     *
     * @param listener Anim end listener of users.
     * @return WaterSlideAnimBase.
     */
    @Override
    public WaterSlideAnimBase appendEndListener(ToggleListener3 listener) {
        AppMethodBeat.i(12651);
        super.appendEndListener(listener);
        AppMethodBeat.o(12651);
        return this;
    }

    /**
     * Handle down event.
     *
     * @param posX Down event x coord.
     * @param posY Down event y coord.
     */
    public void handleActionDown(float posX, float posY) {
        AppMethodBeat.i(12635);
        // Each handleAction method forwards one touch phase to the base handler, for callers that
        // split events themselves instead of passing a MotionEvent to onTouchEvent.
        onTouchDown(posX, posY);
        AppMethodBeat.o(12635);
    }

    /**
     * Handle move event.
     */
    public void handleActionMove() {
        AppMethodBeat.i(12630);
        onTouchMove();
        AppMethodBeat.o(12630);
    }

    /**
     * Handle up event.
     */
    public void handleActionUp() {
        AppMethodBeat.i(12624);
        onTouchUp();
        AppMethodBeat.o(12624);
    }

    /**
     * Handle event including down, move, up.
     *
     * @param ev Touch event which handle swipe gesture.
     */
    @Override
    public void onTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(12641);
        // Leaves all down, move and up dispatch to the base class.
        super.onTouchEvent(ev);
        AppMethodBeat.o(12641);
    }

    /**
     * @return WaterSlideAnimBase.
     */
    @Override
    @Deprecated
    public WaterSlideAnimBase unregisterNavObserver() {
        AppMethodBeat.i(12660);
        super.unregisterNavObserver();
        AppMethodBeat.o(12660);
        return this;
    }

    @Override
    public WaterSlideAnimBase setEdgeMargin(int margin) {
        AppMethodBeat.i(12696);
        // This override and the two setters below only delegate and return this for chaining; they
        // do not rerun onLayoutChanged themselves.
        super.setEdgeMargin(margin);
        AppMethodBeat.o(12696);
        return this;
    }

    @Override
    public WaterSlideAnimBase setSlidingRange(float l, float t, float r, float b) {
        AppMethodBeat.i(12700);
        super.setSlidingRange(l, t, r, b);
        AppMethodBeat.o(12700);
        return this;
    }

    @Override
    public WaterSlideAnimBase setWindowSize(int width, int height) {
        AppMethodBeat.i(12707);
        super.setWindowSize(width, height);
        AppMethodBeat.o(12707);
        return this;
    }
}
