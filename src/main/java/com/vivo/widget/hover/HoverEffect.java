/*
 * Routes mouse and stylus motion events to a HoverEventHelper, which draws a hover effect, and
 * passes target registration and styling calls on to that helper. There are two modes. Decor mode
 * comes from the single-ViewGroup constructor, which tags the decor view, and it is the only mode
 * in which the target-registration methods act. Parent mode comes from the constructors that take
 * a helper. The enable flag and pointer style are static, so they are shared by every instance,
 * and they are read from secure settings. On some API levels, ending the effect on hover exit or
 * touch up is deferred by a runnable posted on the decor or parent view, and a following enter or
 * down cancels it.
 */
package com.vivo.widget.hover;

import android.content.Context;
import android.os.Build;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.HoverEffectHandler;
import com.baidu.HoverEffectLog;
import com.baidu.ReflectionHelper2;
import com.baidu.SecureSettingUtil;
import com.baidu.VigourColorResources;
import com.vivo.widget.hover.base.HoverEventHelper;
import com.vivo.widget.hover.base.Scene;

import java.util.List;

public class HoverEffect {
    /**
     * Pointer style values. The only use in this class is STYLE_CIRCLE_DARK as the initial
     * mCurrentPointerStyle, and it matches the settings default of 1 read in updateHoverStyle.
     */
    public static final int STYLE_CIRCLE_DARK = 1;

    public static final int STYLE_CIRCLE_LIGHT = 2;

    public static final int STYLE_ARROW_DARK = 3;

    public static final int STYLE_ARROW_LIGHT = 4;

    /**
     * True on API levels strictly above R, so also on 34 and above. That is why dispatch code
     * tests OVER_14_VERSION before this flag; swapping the order would send 34+ devices down the
     * 31–33 path.
     */
    public static final boolean OVER_R_VERSION = Build.VERSION.SDK_INT > Build.VERSION_CODES.R;

    public static final boolean OVER_14_VERSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;

    public HoverEventHelper mHoverEventHelper;
    /**
     * Static, so a single value is shared by all instances. It starts false, so shouldDispatch
     * rejects every event until updateEffectState or updateEffectEnableStateByUser sets it.
     */
    public static boolean mEffectEnable = false;

    public static int mCurrentPointerStyle = STYLE_CIRCLE_DARK;

    public Context mContext;

    public MotionEvent mMotionEvent;

    public float mLastX;
    public float mLastY;

    /**
     * -1 means no down or up has been recorded. lastDownTime and lastUpTime feed the enter filters
     * in dispatchHoverEvent; lastEventTime holds the time of the last up or cancel on the pre-31
     * path.
     */
    public long lastDownTime = -1, lastUpTime = -1;
    public long lastEventTime;

    public boolean mEnableTypeStylus = true;

    public ViewGroup mDecor;

    public ViewGroup mParent;

    /**
     * 是否使用DecorView模式
     */
    public boolean isDecorStyle;
    /**
     * Created lazily by postHoverExitCheck and reused, so removeCallbacks can always find the
     * pending instance.
     */
    public CheckHoverExitTask mCheckHoverExit;


    /**
     * Parent mode with stylus input enabled.
     */
    public HoverEffect(ViewGroup decor, HoverEventHelper hoverEventHelper) {
        this(decor, hoverEventHelper, true);
    }

    public HoverEffect(ViewGroup target, HoverEventHelper hoverEventHelper, boolean enableStylus) {
        isDecorStyle = false;
        mParent = target;
        mHoverEventHelper = hoverEventHelper;
        // The application context is preferred; the view's own context is used only when it is
        // null.
        mContext = mParent.getContext().getApplicationContext();
        if (mContext == null) {
            mContext = mParent.getContext();
        }
        mEnableTypeStylus = enableStylus;
        updateEffectState();
    }

    /**
     * Decor mode. mHoverEventHelper is still null here, so updateEffectState returns at once. The
     * settings are not loaded until updateEffectState is called again after setHoverEventHelper.
     */
    public HoverEffect(ViewGroup mDecorView) {
        mDecor = mDecorView;
        isDecorStyle = true;
        mContext = mDecor.getContext();
        updateEffectState();

        if (mDecor != null) {
            // Publishes this instance on the decor under that tag key; destroyEffect clears the
            // same key.
            mDecor.setTag(VigourColorResources.vigour_shadow_light_background, this);
        }
    }

    /**
     * Leaves every field at its default: isDecorStyle false, no helper, no views.
     */
    public HoverEffect() {
    }

    /**
     * True only in decor mode with a helper attached. Every add, remove and update method that
     * calls this silently does nothing otherwise.
     */
    private boolean checkStyle() {
        return mHoverEventHelper != null && isDecorStyle;
    }



    public void addBbkTitleView(ViewGroup vivoToolBar) {
        if (checkStyle()) {
            mHoverEventHelper.addBbkTitleTargets(vivoToolBar);
        }
    }

    public void addHoverTarget(View targetView, Scene scene, int shadowDrawableResId, int topBottomPaddingDp, int leftRightPaddingDp) {
        if (checkStyle()) {
            mHoverEventHelper.addViewTarget(targetView, scene, shadowDrawableResId, topBottomPaddingDp, leftRightPaddingDp);
        }
    }

    public void addHoverTargets(List<View> targetViews, View anchor, Scene scene, int shadowDrawableResId, int topBottomPaddingDp, int leftRightPaddingDp) {
        if (checkStyle()) {
            mHoverEventHelper.addViewListTargets(targetViews, anchor, scene, shadowDrawableResId, topBottomPaddingDp, leftRightPaddingDp);
        }
    }

    public void addHoverTargets(ViewGroup workArea, Scene scene, int shadowDrawableResId, int topBottomPaddingDp, int leftRightPaddingDp) {
        if (checkStyle()) {
            mHoverEventHelper.addGroupTargets(workArea, scene, shadowDrawableResId, topBottomPaddingDp, leftRightPaddingDp);
        }
    }

    public void addNavigationTitle(ViewGroup navigationView) {
        if (checkStyle()) {
            mHoverEventHelper.addNavigationTargets(navigationView);
        }
    }


    public void addVToolbar(ViewGroup vivoToolBar) {
        if (checkStyle()) {
            mHoverEventHelper.addToolbarTargets(vivoToolBar);
        }
    }

    public void addVivoTitleView(ViewGroup vivoToolBar) {
        if (checkStyle()) {
            mHoverEventHelper.addVivoTitleTargets(vivoToolBar);
        }
    }

    /**
     * The reflection call runs only when the helper reports that it accepted the toolbar, so a
     * rejected toolbar is not linked to this effect.
     */
    public void addVivoTitleViewByUser(ViewGroup vivoToolBar) {
        if (checkStyle() && mHoverEventHelper.addUserTitleTargets(vivoToolBar)) {
            ReflectionHelper2.setViewHoverEffect(vivoToolBar, this);
        }
    }

    public void clearTargetsByParent(View parent) {
        // Clears deeply, including groups and the root group.
        clearTargetsByParent(parent, true, true, true);
    }

    public void clearTargetsByParent(View parent, boolean deep, boolean clearGroup, boolean clearRootGroup) {
        if (checkStyle()) {
            mHoverEventHelper.removeViewTarget(parent, deep, clearGroup, clearRootGroup);
        }
    }

    /**
     * Saves a copy of the event for enterPoint, because the caller may recycle the original. The
     * previous copy is recycled before it is replaced.
     */
    public void dispatchHoverEvent(MotionEvent event) {
        if (!shouldDispatch(event)) {
            return;
        }
        if (mMotionEvent != null) {
            mMotionEvent.recycle();
        }
        mMotionEvent = MotionEvent.obtain(event);
        int action = event.getAction();
        long curEventTime = event.getEventTime();
        float curX = event.getX();
        float curY = event.getY();
        switch (action) {
            // The delta is measured from the last recorded position: last (100, 50) and current
            // (104, 47) give deltas (4, -3).
            case MotionEvent.ACTION_HOVER_MOVE:
                float deltaX = curX - mLastX;
                float deltaY = curY - mLastY;
                if (mHoverEventHelper != null) {
                    mHoverEventHelper.onHoverChanged(curX, curY, deltaX, deltaY);
                }
                break;
            case MotionEvent.ACTION_HOVER_ENTER:
                HoverEffectLog.logDebug("dispatchHoverEvent : " + action + " , event : " + event);
                if (mHoverEventHelper != null) {
                    // Three behaviours by API level: 34+ filters enters that come from lifting the
                    // pointer, 31–33 always treat an enter as an offset change, and older levels
                    // compare event times with the last touch.
                    if (OVER_14_VERSION) {
                        // an enter that follows the up of the same gesture within one frame is ignored
                        if (event.getDownTime() == lastDownTime && lastUpTime != -1
                                && Math.abs(event.getEventTime() - lastUpTime) <= 16L) {
                            // Example: down time 1000, up recorded at 5000, enter at 5010 with the
                            // same down time gives a gap of 10 ms, which is within 16, so it is
                            // ignored. An enter at 5020 gives 20 ms and is processed.
                            HoverEffectLog.logDebug("dispatchHoverEvent ignore up enter ! , lastDownTime : " + lastDownTime
                                    + " , lastUpTime : " + lastUpTime);
                        } else {
                            // Cancels a deferred end so that a quick exit then enter does not end
                            // the effect that is starting again.
                            removeHoverExitCheck();
                            mHoverEventHelper.onOffsetChanged(curX, curY);
                        }
                    } else if (OVER_R_VERSION) {
                        mHoverEventHelper.onOffsetChanged(curX, curY);
                    } else {
                        // Below 31, an enter stamped with the same time as the last up or cancel
                        // comes from lifting the pointer, so it ends the hover instead of starting
                        // it.
                        removeHoverExitCheck();
                        if(isDecorStyle){
                            if (lastEventTime != curEventTime) {
                                mHoverEventHelper.onOffsetChanged(curX, curY);
                            } else {
                                mHoverEventHelper.onHoverEnd(curX, curY);
                            }
                        }else {
                            if (lastEventTime != curEventTime) {
                                // In parent mode, an enter that belongs to the gesture whose down
                                // was recorded also ends the hover. A non-deferred exit resets
                                // lastDownTime so later enters are not matched.
                                if (lastDownTime != -1 && lastDownTime == event.getDownTime()) {
                                    mHoverEventHelper.onHoverEnd(curX, curY);
                                } else {
                                    mHoverEventHelper.onOffsetChanged(curX, curY);
                                }
                            } else {
                                mHoverEventHelper.onHoverEnd(curX, curY);
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                HoverEffectLog.logDebug("dispatchHoverEvent : " + action + " , event : " + event);
                if (mHoverEventHelper != null) {
                    // Exit: 34+ always defers through the posted check so a following enter can
                    // cancel it, and 31–33 end at once. Older levels defer only an exit stamped
                    // with its own down time, and otherwise end at once.
                    if (OVER_14_VERSION) {
                        postHoverExitCheck();
                    } else if (OVER_R_VERSION) {
                        mHoverEventHelper.onScaleChanged(curX, curY);
                    } else {
                        if (curEventTime == event.getDownTime()) {
                            postHoverExitCheck();
                        } else {
                            mHoverEventHelper.onScaleChanged(curX, curY);
                            lastDownTime = -1;
                        }
                    }
                }
                break;
        }
        // Updated for every dispatched hover action, including ones the switch ignores, so the
        // next move delta starts here.
        mLastX = curX;
        mLastY = curY;
    }

    /**
     * Calls the helper without a null check, relying on shouldDispatch having confirmed it is set.
     */
    public void dispatchTouchEvent(MotionEvent event) {
        if (!shouldDispatch(event)) {
            return;
        }
        int action = event.getAction();
        float curX = event.getX();
        float curY = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                HoverEffectLog.logDebug("dispatchHoverEvent : " + action + " , event:" + event);
                // Starts a new gesture: clearing lastUpTime keeps the 34+ enter filter from
                // matching an older up, and any pending deferred end is cancelled before the
                // effect starts.
                lastDownTime = event.getDownTime();
                lastUpTime = -1;
                removeHoverExitCheck();
                mHoverEventHelper.onHoverStart(curX, curY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                HoverEffectLog.logDebug("dispatchHoverEvent : " + action + " , event:" + event);
                // On 34+ the up time is stored for the enter filter and the effect ends now. On
                // 31–33 it ends now. Below 31 the end is deferred by one frame, and lastEventTime
                // lets the matching enter be recognised.
                if (OVER_14_VERSION) {
                    lastUpTime = event.getEventTime();
                    mHoverEventHelper.onHoverEnd(event.getX(), event.getY());
                } else if (OVER_R_VERSION) {
                    mHoverEventHelper.onHoverEnd(event.getX(), event.getY());
                } else {
                    lastEventTime = event.getEventTime();
                    postHoverExitCheck();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - mLastX;
                float deltaY = event.getY() - mLastY;
                mHoverEventHelper.onHoverMove(curX, curY, deltaX, deltaY);
                mLastX = curX;
                mLastY = curY;
                // Returns after storing the position, which gives the same result as falling
                // through to the shared update below.
                return;
        }
        mLastX = curX;
        mLastY = curY;
    }

    /**
     * Replays the last saved hover event as a hover change. mMotionEvent is set only after
     * shouldDispatch passed, so the helper existed when it was stored. The delta is zero unless
     * touch moves have changed mLastX or mLastY since.
     */
    public void enterPoint() {
        HoverEffectLog.logInfo("enterPoint mMotionEvent : " + mMotionEvent + " , mLastX : " + mLastX + " , mLastY : " + mLastY);
        if (mMotionEvent != null) {
            float curX = mMotionEvent.getX();
            float curY = mMotionEvent.getY();
            float deltaX = curX - mLastX;
            float deltaY = curY - mLastY;
            mHoverEventHelper.onHoverChanged(curX, curY, deltaX, deltaY);
        }
    }

    public void forbidTargetAnim(View child, boolean forbidTranslation) {
        if (checkStyle()) {
            mHoverEventHelper.setForbidTargetAnim(child, forbidTranslation);
        }
    }

    public boolean isEnableTypeStylus() {
        return mEnableTypeStylus;
    }

    public boolean isTypeStylus(MotionEvent event) {
        // Reads the tool type of the pointer at the action index, not always pointer 0.
        return event.getToolType(event.getActionIndex()) == MotionEvent.TOOL_TYPE_STYLUS;
    }

    public void removeBbkTitleView(ViewGroup vivoToolBar) {
        if (checkStyle()) {
            mHoverEventHelper.removeBbkTitleTargets(vivoToolBar);
        }
    }

    public void removeParentGroup(ViewGroup parentGroup) {
        if (checkStyle()) {
            mHoverEventHelper.removeGroupTargets(parentGroup);
        }
    }

    public void removeVToolBar(ViewGroup vivoToolBar) {
        if (checkStyle()) {
            mHoverEventHelper.removeToolbarTargets(vivoToolBar);
        }
    }

    public void resetPointer(boolean isInteractive) {
        if (checkStyle()) {
            mHoverEventHelper.onHoverVisible(isInteractive);
        }
    }

    /**
     * The setters from here on need only a helper, not decor mode, so they work in both modes and
     * are no-ops without one.
     */
    public void setBackgroundColor(int color) {
        if (mHoverEventHelper == null) {
            return;
        }
        mHoverEventHelper.setBackgroundColor(color);
    }

    public void setEffectDimension(int shadowWidthDp, int shadowHeightDp) {
        if (mHoverEventHelper == null) {
            return;
        }
        mHoverEventHelper.applyDpPair(shadowWidthDp, shadowHeightDp);
    }

    public void setEffectPadding(int paddingDp) {
        if (mHoverEventHelper == null) {
            return;
        }
        mHoverEventHelper.applyDpValue(paddingDp);
    }

    public void setEffectPadding(int leftPaddingDp, int topPaddingDp, int rightPaddingDp, int bottomPaddingDp) {
        if (mHoverEventHelper == null) {
            return;
        }
        mHoverEventHelper.applyDpPadding(leftPaddingDp, topPaddingDp, rightPaddingDp, bottomPaddingDp);
    }

    public void setEffectRadius(int radiusDp) {
        if (mHoverEventHelper == null) {
            return;
        }
        mHoverEventHelper.setDecorDpCornerRadius(radiusDp);
    }

    public void setEffectTargets(List<View> targets) {
        if (mHoverEventHelper == null) {
            return;
        }
        mHoverEventHelper.setTargets(targets);
    }

    public void setEffectTargets(ViewGroup targets) {
        if (mHoverEventHelper == null) {
            return;
        }
        mHoverEventHelper.refreshRootTargets(targets);
    }

    public void setEnableTypeStylus(boolean enableTypeStylus) {
        mEnableTypeStylus = enableTypeStylus;
    }

    public void setHoverEventHelper(HoverEventHelper hoverEventHelper) {
        // Does not reload the settings; call updateEffectState afterwards so the decor
        // constructor's state gets loaded. In parent mode mDecor is null when it is handed to the
        // helper.
        this.mHoverEventHelper = hoverEventHelper;
        if (mHoverEventHelper != null)
            mHoverEventHelper.setDecorView(mDecor);
    }

    public void setHoverViewAlpha(float centralValue, float borderValue, float deltaCentral, float shoulderFactor) {
        if (mHoverEventHelper == null) {
            return;
        }
        mHoverEventHelper.setDrawerAlpha(centralValue, borderValue, deltaCentral, shoulderFactor);
    }

    public void setHoverViewAlpha(View view, float centralValue, float borderValue, float deltaCentral, float shoulderFactor) {
        if (mHoverEventHelper == null) {
            return;
        }
        mHoverEventHelper.setHoverViewAlpha(view, centralValue, borderValue, deltaCentral, shoulderFactor);
    }

    public void setMoveCoefficient(float posX, float posY, float negX, float negY) {
        if (mHoverEventHelper == null) {
            return;
        }
        mHoverEventHelper.setMoveCoefficients(posX, posY, negX, negY);
    }

    public void setMoveDuration(long duration) {
        if (mHoverEventHelper == null) {
            return;
        }
        mHoverEventHelper.setDuration(duration);
    }

    public void setShadowDimension(int widthDp, int heightDp) {
        if (mHoverEventHelper == null) {
            return;
        }
        mHoverEventHelper.setRegionSize(widthDp, heightDp);
    }

    public void setTargetMoveCoefficient(float moveCoefficient) {
        if (mHoverEventHelper == null) {
            return;
        }
        mHoverEventHelper.setMoveCoefficient(moveCoefficient);
    }

    public void setTargetMoveCoefficientX(float moveCoefficientX) {
        if (mHoverEventHelper == null) {
            return;
        }
        mHoverEventHelper.setMoveCoefficientX2(moveCoefficientX);
    }

    public void setTargetMoveCoefficientY(float moveCoefficientY) {
        if (mHoverEventHelper == null) {
            return;
        }
        mHoverEventHelper.setMoveCoefficientY2(moveCoefficientY);
    }

    public void setTargetScaleCoefficient(float effectScaleCoefficient) {
        if (mHoverEventHelper == null) {
            return;
        }
        mHoverEventHelper.setScaleAll(effectScaleCoefficient);
    }

    public void setTargetView(HoverEffectHandler hoverTarget) {
        if (mHoverEventHelper == null) {
            return;
        }
        mHoverEventHelper.setHoverCallback(hoverTarget);
    }

    public void setTargetsDimension(View target, int widthDp, int heightDp) {
        if (mHoverEventHelper == null) {
            return;
        }
        mHoverEventHelper.setTargetSize(target, widthDp, heightDp);
    }

    public void setTargetMoveCoefficient(float[] moveCoefficients) {
        if (mHoverEventHelper == null) {
            return;
        }
        mHoverEventHelper.setMoveCoefficientsArray(moveCoefficients);
    }

    public void setTargetScaleCoefficient(float[] scaleCoefficients) {
        if (mHoverEventHelper == null) {
            return;
        }
        mHoverEventHelper.setScaleCoefficients(scaleCoefficients);
    }

    public void setTargetsDimension(View target, List<Integer> widthsDp, List<Integer> heightsDp) {
        if (mHoverEventHelper == null) {
            return;
        }
        mHoverEventHelper.setTargetSizes(target, widthsDp, heightsDp);
    }

    public void setUseDarkMode(boolean useDarkMode) {
        if (mHoverEventHelper == null) {
            return;
        }
        mHoverEventHelper.setUseDarkMode(useDarkMode);
    }

    public void setUseLightMode(boolean useLightMode) {
        if (mHoverEventHelper == null) {
            return;
        }
        mHoverEventHelper.setUseLightMode(useLightMode);
    }

    public boolean shouldDispatch(MotionEvent event) {
        // All three must hold: effect enabled, helper present, and the source is a mouse, or a
        // stylus when stylus input is enabled. A finger touch is rejected, as is a stylus when
        // mEnableTypeStylus is false.
        return mEffectEnable && mHoverEventHelper != null && (event.isFromSource(InputDevice.SOURCE_MOUSE) ||
                (isTypeStylus(event) && isEnableTypeStylus()));
    }

    public void updateAllTargetsPosition() {
        // Decor mode refreshes the positions of all registered targets; parent mode refreshes only
        // the hover region.
        if (checkStyle()) {
            mHoverEventHelper.updateAllTargetPositions();
        } else if (mHoverEventHelper != null) {
            mHoverEventHelper.updateHoverRegion();
        }
    }

    public void updateEffectState() {
        if (mHoverEventHelper == null) {
            return;
        }
        // Both reads write static fields, so refreshing one instance changes the flag and style
        // seen by all instances.
        updateEffectEnableState();
        updateHoverStyle();
        HoverEffectLog.logInfo("updateEffectState mEffectEnable : " + mEffectEnable + " , " +
                "mCurrentPointerStyle : " + mCurrentPointerStyle + "hovereffect_6.0.0.4");
    }

    public void updateHoverTargets(ViewGroup workArea, Scene scene, int shadowDrawableResId, int topBottomPaddingDp, int leftRightPaddingDp) {
        if (checkStyle()) {
            mHoverEventHelper.updateGroupTargets(workArea, scene, shadowDrawableResId, topBottomPaddingDp, leftRightPaddingDp);
        }
    }

    public void updateNavigationTitle(ViewGroup navigationView) {
        if (checkStyle()) {
            mHoverEventHelper.releaseViewTargets(navigationView);
        }
    }

    public void updateTargetOriginTranslation(View target) {
        if (checkStyle()) {
            mHoverEventHelper.updateTargetOriginTranslation(target);
        }
    }

    public void updateTargetsPosition(View target) {
        if (checkStyle()) {
            mHoverEventHelper.updateTargetPosition(target);
        }
    }

    public void updateTargetsPosition(View target, boolean visible) {
        if (checkStyle()) {
            mHoverEventHelper.updateTargetVisibility(target, visible);
        }
    }

    public void updateVToolbar(ViewGroup vivoToolBar) {
        if (checkStyle()) {
            mHoverEventHelper.clearViewOffset(vivoToolBar);
        }
    }

    public void updateVivoTitleView(ViewGroup vivoToolBar) {
        if (checkStyle()) {
            mHoverEventHelper.resetViewTargets(vivoToolBar);
        }
    }

    public void addHoverTarget(View targetView, Scene scene, int shadowDrawableResId, int topBottomPaddingDp, int leftRightPaddingDp, float scaleCoefficient) {
        if (checkStyle()) {
            mHoverEventHelper.addViewTargetWithScale(targetView, scene, shadowDrawableResId, topBottomPaddingDp, leftRightPaddingDp, scaleCoefficient);
        }
    }

    public void addHoverTargets(List<View> targetViews, View anchor, Scene scene, List<Integer> shadowDrawableResIds, List<Integer> topBottomPaddingDps, int leftRightPaddingDp) {
        if (checkStyle()) {
            mHoverEventHelper.addViewListTargetsSized(targetViews, anchor, scene, shadowDrawableResIds, topBottomPaddingDps, leftRightPaddingDp);
        }
    }

    public void addHoverTargets(ViewGroup workArea, Scene scene, List<Integer> shadowDrawableResIds, List<Integer> topBottomPaddingDps, int leftRightPaddingDp) {
        if (checkStyle()) {
            mHoverEventHelper.addGroupTargetsSized(workArea, scene, shadowDrawableResIds, topBottomPaddingDps, leftRightPaddingDp);
        }
    }

    public void updateHoverTargets(ViewGroup workArea, Scene scene, List<Integer> shadowDrawableResIds, List<Integer> topBottomPaddingDps,
                                   int leftRightPaddingDp) {
        if (checkStyle()) {
            mHoverEventHelper.updateGroupTargetsSized(workArea, scene, shadowDrawableResIds, topBottomPaddingDps, leftRightPaddingDp);
        }
    }

    private void postHoverExitCheck() {
        // The runnable is created once and reused.
        if (mCheckHoverExit == null) {
            mCheckHoverExit = new CheckHoverExitTask();
        }
        HoverEffectLog.logDebug("postHoverExitCheck");
        if (isDecorStyle) {
            mDecor.removeCallbacks(mCheckHoverExit);
            // 1000 / 60 is integer division, giving a 16 ms delay, about one frame at 60 Hz.
            // Removing the runnable first keeps at most one check pending, and each new exit
            // restarts the wait.
            mDecor.postDelayed(mCheckHoverExit, 1000 / 60);
        } else {
            mParent.removeCallbacks(mCheckHoverExit);
            mParent.postDelayed(mCheckHoverExit, 1000 / 60);
        }
    }

    private void removeHoverExitCheck() {
        HoverEffectLog.logDebug("removeHoverExitCheck");
        // Does nothing if no check was ever posted.
        if (mCheckHoverExit != null) {
            if (isDecorStyle) {
                mDecor.removeCallbacks(mCheckHoverExit);
            } else {
                mParent.removeCallbacks(mCheckHoverExit);
            }
        }
    }

    /**
     * Runs only if no enter or down cancelled it within the delay. It ends the effect at the last
     * recorded position, not at the position of the exit event.
     */
    public final class CheckHoverExitTask implements Runnable {
        @Override
        public void run() {
            HoverEffectLog.logDebug("CheckHoverExit");
            mHoverEventHelper.onScaleChanged(mLastX, mLastY);
        }
    }

    /**
     * 更新hover开关状态
     * updateEffectState() 方法会调用
     */
    private void updateEffectEnableState() {
        if (mContext != null) {
            // A missing setting defaults to 1, which means enabled. With a null context the
            // previous static value is kept.
            mEffectEnable = SecureSettingUtil.getSecureInt(mContext, "cursor_adsorption_effect", 1) == 1;
        }
    }

    /**
     * 更新hover开关状态，并立即生效
     */
    public static void updateEffectEnableStateByUser(int state) {
        // Any state other than 1 disables the effect. This changes only the in-memory flag, which
        // a later updateEffectState overwrites from settings.
        mEffectEnable = state == 1;
    }

    /**
     * 更新hover样式，并立即生效
     */
    public static void updateEffectStyleByUser(int state) {
        // The value is stored as given, without checking it against the STYLE constants.
        mCurrentPointerStyle = state;
    }

    /**
     * 更新指针hover样式
     * updateEffectState() 方法会调用
     */
    private void updateHoverStyle() {
        // Defaults to 1, which is STYLE_CIRCLE_DARK, when the setting is absent.
        mCurrentPointerStyle = SecureSettingUtil.getSecureInt(mContext, "cursor_effect", 1);
    }

    public static void enableDebug(boolean enable) {
        HoverEffectLog.setDebugEnabled(enable);
    }

    public void destroyEffect() {
        if(mHoverEventHelper != null){
            // Detaches the helper's layout listener, then removes the tag set by the decor
            // constructor so this instance is no longer found through the decor.
            mHoverEventHelper.removeLayoutListener();
        }
        if (mDecor != null) {
            mDecor.setTag(VigourColorResources.vigour_shadow_light_background, null);
        }
    }
}
