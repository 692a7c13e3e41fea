/*
 * A seekbar view with tick levels that wraps VSeekbarBaseCompat and ties itself into the shared
 * GridManager singleton for responsive grid layout. Construction with attributes parses grid
 * attributes after the base is built, and every grid call uses getView(), which is this view, as
 * the key. The init and initOnce overloads fill in default sizes and flags and end in
 * initProgressBar or initOnceBase, some of them setting enableNewStyle first. The listener setters
 * wrap the caller's listener in an adapter for whichever inner bar is in use, customSeekbar or
 * systemSeekbar, so callbacks report this view rather than the inner bar. The remaining overrides
 * forward to the base unchanged.
 */
package com.torviria.widget.vgearseekbar;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.baidu.AlphaShaderApi;
import com.baidu.VSeekbarChangeListener;
import com.baidu.FlagProvider;
import com.baidu.GridManager;
import com.baidu.GridRule;
import com.baidu.OnGearSeekbarChangeListener;
import com.baidu.ResponsiveState;
import com.baidu.TalkbackCallback;
import com.baidu.TextProvider2;
import com.baidu.TextProvider4;

import java.util.List;

/**
 * Grid state is not kept in fields here. bindGridRule, getGridRule, gridAttrParse and
 * filterBreakPoint all go through GridManager.getInstance(), keyed by this view, so two instances
 * never share grid settings unless the manager links them.
 */
public class VGearSeekbarCompat extends VSeekbarBaseCompat implements AlphaShaderApi {

    /**
     * Has no AttributeSet, so gridAttrParse is not called and no grid attributes are applied from
     * this constructor.
     */
    public VGearSeekbarCompat(Context context) {
        super(context);
    }

    public VGearSeekbarCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after the base constructor has finished, using the same attrs with zero as both the
        // default style attribute and the default style resource.
        gridAttrParse(attrs,0,0);
    }

    public VGearSeekbarCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Forwards the same defStyleAttr given to the base, with zero as the style resource, so
        // grid attributes read from the same style source as the view itself.
        gridAttrParse(attrs,defStyleAttr,0);
    }

    public VGearSeekbarCompat(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Both style ids go to the grid parse exactly as they went to the base constructor.
        gridAttrParse(attrs,defStyleAttr, defStyleRes);
    }

    @Override
    public void bindGridRule(GridRule gridRule) {
        // Registers this view with the given rule in the manager. The third argument is passed as
        // true on every call from here.
        GridManager.getInstance().attachView(getView(), gridRule, true);
    }

    public GridRule getGridRule() {
        // Returns whatever adapter the manager holds for this view, as set by bindGridRule or by
        // attribute parsing.
        return GridManager.getInstance().getAdapter(getView());
    }

    public void gridAttrParse(AttributeSet set, int defStyleAttr, int defStyleRes) {
        GridManager.getInstance().applyAttributes(getView(), set, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean filterBreakPoint(int level, Configuration config, ResponsiveState state, Object params) {
        // The container's own result is discarded. This method always reports true whatever the
        // container does.
        GridManager.getInstance().getGridContainer().filterBreakPoint(level, config, state, params);
        return true;
    }

    public View getView() {
        // Used as the key for every GridManager call in this class, so all of them refer to the
        // same registration.
        return this;
    }

    public boolean filterBreakPoint(int level) {
        // Fills in the current resources Configuration and the container's present
        // ResponsiveState, passes null as params, and delegates to the four-argument overload. It
        // always returns true.
        filterBreakPoint(level, getView().getContext().getResources().getConfiguration(),
                GridManager.getInstance().getGridContainer().getResponsiveState(), null);
        return true;
    }

    public void init(boolean canChangeProgress) throws Throwable{
        // -1 and -2 equal ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT. This gives the
        // same sizes that init with stretch views passes by name.
        init(canChangeProgress,-1,-2);
    }

    public void init(boolean canChangeProgress,boolean showProgressNumber) throws Throwable{
        // Same default sizes, but routed through the overload that sets enableNewStyle before
        // initialising.
        init(canChangeProgress,-1,-2,showProgressNumber);
    }

    public void init(boolean canChangeProgress, int dipAmount, int trackHeight) throws Throwable {
        // Leaves enableNewStyle untouched, so it keeps whatever value an earlier init or initOnce
        // call left. The fourth argument is always true here.
        initProgressBar(canChangeProgress, dipAmount, trackHeight, true);
    }

    public void init(boolean canChangeProgress, int dipAmount, int trackHeight,boolean showProgressNumber) throws Throwable {
        // Assigned before delegating, so the flag is already in place when initProgressBar runs
        // inside the nested init call.
        enableNewStyle = showProgressNumber;
        init(canChangeProgress, dipAmount, trackHeight);
    }


    public void init(boolean canChangeProgress, int dipAmount, int trackHeight, View startStretchView, View endStretchView) throws Throwable {
        // The stretch-view variant of the explicit-size init. Like the three-int overload, it does
        // not change enableNewStyle.
        initProgressBar(canChangeProgress, dipAmount, trackHeight, true, startStretchView, endStretchView);
    }

    public void init(boolean canChangeProgress, View startStretchView, View endStretchView) throws Throwable {
        // Spells out the same -1 and -2 sizes that the default init overloads use, and adds the
        // stretch views.
        initProgressBar(canChangeProgress, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true, startStretchView, endStretchView);
    }

    public void initOnce(boolean canChangeProgress) throws Throwable {
        // Passes true as the second argument, mirroring the true that the init path gives
        // initProgressBar.
        initOnceBase(canChangeProgress,true);
    }

    public void initOnce(boolean canChangeProgress,boolean showProgressNumber) throws Throwable {
        // Same ordering as the four-argument init. The flag is set first, then initialisation runs
        // through initOnce(boolean).
        enableNewStyle = showProgressNumber;
        initOnce(canChangeProgress);
    }

    /**
     * The inner bar is chosen when this method is called, using isCustomSeekbar(). If the custom
     * path is not taken and systemSeekbar is null, nothing is registered and the call has no
     * effect.
     */
    @Deprecated
    public void setOnSeekBarChangeListener(final GearSeekbarChangeListener listener) {
        if (isCustomSeekbar()) {
            // Adapts the library's VSeekbarChangeListener callbacks to the legacy interface's
            // methods ending in 2.
            customSeekbar.setOnSeekBarChangeListener(new VSeekbarChangeListener() {
                @Override
                public void onProgressChanged(VBaseSeekbar vSeekbar, int progress, boolean fromUser) {
                    // The null check is made on each callback rather than once at registration. A
                    // null listener still installs an adapter, but it forwards nothing.
                    if (listener != null) {
                        // Reports VGearSeekbarCompat.this instead of the inner vSeekbar, so
                        // clients never receive the wrapped bar.
                        listener.onProgressChanged2(VGearSeekbarCompat.this, progress, fromUser);
                    }
                }

                @Override
                public void onStartTrackingTouch(VBaseSeekbar vSeekbar) {
                    if (listener != null) {
                        listener.onStartTrackingTouch2(VGearSeekbarCompat.this);
                    }
                }

                @Override
                public void onStopTrackingTouch(VBaseSeekbar vSeekbar) {
                    if (listener != null) {
                        listener.onStopTrackingTouch2(VGearSeekbarCompat.this);
                    }
                }
            });
        } else {
            // Guards against an uninitialised system bar. Without this the call would throw a
            // NullPointerException.
            if (systemSeekbar != null) {
                // SeekBar keeps a single change listener, so this replaces any adapter installed
                // earlier by either setOnSeekBarChangeListener overload.
                systemSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (listener != null) {
                            listener.onProgressChanged2(VGearSeekbarCompat.this, progress, fromUser);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        if (listener != null) {
                            listener.onStartTrackingTouch2(VGearSeekbarCompat.this);
                        }
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        if (listener != null) {
                            listener.onStopTrackingTouch2(VGearSeekbarCompat.this);
                        }
                    }
                });
            }
        }
    }
    public void setVelocityThreshold(int velocityThreshold) {//滑动阈值 仅对新样式的自定义进度条生效
        // instanceof is false when customSeekbar is null or is another type, so in those cases the
        // threshold is ignored without an error.
        if(customSeekbar instanceof VAbsSeekbarNewStyle){
            ((VAbsSeekbarNewStyle)customSeekbar).setVelocityThreshold(velocityThreshold);
        }
    }

    /**
     * Same dispatch as the deprecated overload, but it calls OnGearSeekbarChangeListener's
     * unsuffixed methods. The listener parameter is captured by the anonymous adapters, so it must
     * not be reassigned in this method.
     */
    public void setOnSeekBarChangeListener(OnGearSeekbarChangeListener listener) {
        if (isCustomSeekbar()) {
            // Custom-bar adapter. progress and fromUser are forwarded exactly as the inner bar
            // reports them.
            customSeekbar.setOnSeekBarChangeListener(new VSeekbarChangeListener() {
                @Override
                public void onProgressChanged(VBaseSeekbar vSeekbar, int progress, boolean fromUser) {
                    if (listener != null) {
                        // The wrapper, not vSeekbar, is passed as the source. This matches the
                        // system-bar branch, so clients see one source either way.
                        listener.onProgressChanged(VGearSeekbarCompat.this, progress, fromUser);
                    }
                }

                @Override
                public void onStartTrackingTouch(VBaseSeekbar vSeekbar) {
                    if (listener != null) {
                        listener.onStartTrackingTouch(VGearSeekbarCompat.this);
                    }
                }

                @Override
                public void onStopTrackingTouch(VBaseSeekbar vSeekbar) {
                    if (listener != null) {
                        listener.onStopTrackingTouch(VGearSeekbarCompat.this);
                    }
                }
            });
        } else {
            // When the system bar is absent the listener is dropped. Nothing is queued to attach
            // it later.
            if (systemSeekbar != null) {
                systemSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    // System-bar adapter. Its three callbacks correspond one-to-one to those of
                    // the custom-bar adapter above.
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (listener != null) {
                            listener.onProgressChanged(VGearSeekbarCompat.this, progress, fromUser);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        if (listener != null) {
                            listener.onStartTrackingTouch(VGearSeekbarCompat.this);
                        }
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        if (listener != null) {
                            listener.onStopTrackingTouch(VGearSeekbarCompat.this);
                        }
                    }
                });
            }
        }
    }

    /**
     * Legacy callback contract used only by the deprecated setter. Each method receives this
     * wrapper view as its seekBar argument.
     */
    @Deprecated
    public interface GearSeekbarChangeListener {
        void onProgressChanged2(VGearSeekbarCompat seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch2(VGearSeekbarCompat seekBar);

        void onStopTrackingTouch2(VGearSeekbarCompat seekBar);
    }


    /**
     * From here on, each override only forwards to VSeekbarBaseCompat with its arguments
     * unchanged. Ranges, validation and side effects are those of the base.
     */
    @Override
    public void clearSeekbarChangeListener() {
        super.clearSeekbarChangeListener();
    }

    @Override
    public void setCurrentTickLevel(int currentTickLevel, boolean change) {
        super.setCurrentTickLevel(currentTickLevel, change);
    }

    @Override
    public void setCustomAnchor(ViewGroup viewgroup, boolean isDestory) {
        super.setCustomAnchor(viewgroup, isDestory);
    }

    @Override
    public void setMinMax(int min, int max, int defaultProgress) {
        super.setMinMax(min, max, defaultProgress);
    }

    @Override
    public void setProgress(int level, boolean b) {
        super.setProgress(level, b);
    }

    @Override
    public void setThumb(Drawable thumbDrawable, boolean isrefreshColor) {
        super.setThumb(thumbDrawable, isrefreshColor);
    }

    @Override
    public void setThumbAllColor(int pressColor, int defaultColor, int disableColor) {
        super.setThumbAllColor(pressColor, defaultColor, disableColor);
    }

    @Override
    public void setThumbAllColorInt(int pressColor, int defaultColor, int disableColor) {
        super.setThumbAllColorInt(pressColor, defaultColor, disableColor);
    }

    @Override
    public void setThumbColor(int pressColor, int defaultColor) {
        super.setThumbColor(pressColor, defaultColor);
    }

    @Override
    public void setThumbColorInt(int pressColor, int defaultColor) {
        super.setThumbColorInt(pressColor, defaultColor);
    }

    @Override
    public void setTickMarkColor(int tickMarkColor, int bgTrackColor) {
        super.setTickMarkColor(tickMarkColor, bgTrackColor);
    }

    @Override
    public void setTickMarkColor(int tickMarkColor) {
        super.setTickMarkColor(tickMarkColor);
    }

    @Override
    @Deprecated
    public void setToastListener(TextProvider4 toastCreator) {
        super.setToastListener(toastCreator);
    }

    @Override
    public void enableStick(boolean canStick) {
        super.enableStick(canStick);
    }

    @Override
    public void setEnableStick(boolean canStick) {
        super.setEnableStick(canStick);
    }

    @Override
    public void setProgressChangeImmediately(boolean progressChangeImmediately) {
        super.setProgressChangeImmediately(progressChangeImmediately);
    }

    @Override
    public void setCustomLogicListener(FlagProvider provider) {
        super.setCustomLogicListener(provider);
    }

    @Override
    public void setAnimDistance(int distance) {
        super.setAnimDistance(distance);
    }

    @Override
    public void setBroadcastComponentName(String clsName) {
        super.setBroadcastComponentName(clsName);
    }

    @Override
    public void setTouchable(boolean touchable) {
        super.setTouchable(touchable);
    }

    @Override
    public void setAllowRefreshColorWhenAttach(boolean isAllowRefreshColorWhenAttach) {
        super.setAllowRefreshColorWhenAttach(isAllowRefreshColorWhenAttach);
    }

    @Override
    public void setUseDisableAlpha(boolean isUse) {
        super.setUseDisableAlpha(isUse);
    }

    @Override
    public void setMax(int max) {
        super.setMax(max);
    }

    @Override
    public void setMin(int min) {
        super.setMin(min);
    }

    @Override
    public int getMin() {
        return super.getMin();
    }

    @Override
    public int getMax() {
        return super.getMax();
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public void setEnabled(boolean enable) {
        super.setEnabled(enable);
    }

    @Override
    public void setMinMax(int min, int max) {
        super.setMinMax(min, max);
    }

    @Override
    public void setForceShowTickMark(boolean forceShow) {
        super.setForceShowTickMark(forceShow);
    }

    @Override
    public void setVigourStyle(boolean isVigourStyle) {
        super.setVigourStyle(isVigourStyle);
    }

    @Override
    public void setToastLeftOverSeekbar(int toastLeftOverSeekbar) {
        super.setToastLeftOverSeekbar(toastLeftOverSeekbar);
    }

    @Override
    public void setToastRightOverSeekbar(int toastRightOverSeekbar) {
        super.setToastRightOverSeekbar(toastRightOverSeekbar);
    }

    @Override
    public void setAllowStretchAnimator(boolean allowStretchAnimator) {
        super.setAllowStretchAnimator(allowStretchAnimator);
    }

    @Override
    public void setStretchRate(float stretchRate) {
        super.setStretchRate(stretchRate);
    }

    @Override
    public void setStartStretchView(View startStretchView) {
        super.setStartStretchView(startStretchView);
    }

    @Override
    public void setEndStretchView(View endStretchView) {
        super.setEndStretchView(endStretchView);
    }

    @Override
    public View getStretchStartView() {
        return super.getStretchStartView();
    }

    @Override
    public View getStretchEndView() {
        return super.getStretchEndView();
    }

    @Override
    public void changeStretchStartEndView(View startStretchView, View endStretchView) {
        super.changeStretchStartEndView(startStretchView, endStretchView);
    }

    @Override
    public void setMinHeight(int min) {
        super.setMinHeight(min);
    }

    @Override
    public void setToastMinWidth(int toastMinWidth) {
        super.setToastMinWidth(toastMinWidth);
    }

    @Override
    public void setToastMinWidthFormString(String longestContent) {
        super.setToastMinWidthFormString(longestContent);
    }

    @Override
    public void setShowEffectColor(boolean showEffectColor) {
        super.setShowEffectColor(showEffectColor);
    }

    @Override
    public void setShowBorderLight(boolean showBorderLight) {
        super.setShowBorderLight(showBorderLight);
    }

    @Override
    public void setProgressDrawable(Drawable d) {
        super.setProgressDrawable(d);
    }

    @Override
    public void resetSeekbar() {
        super.resetSeekbar();
    }

    @Override
    public void setShowThumbMaterial(boolean showThumbMaterial) {
        super.setShowThumbMaterial(showThumbMaterial);
    }

    @Override
    public void enableVibrator(boolean enable) {
        super.enableVibrator(enable);
    }

    @Override
    public void setToastColor(int toastColor) {
        super.setToastColor(toastColor);
    }

    @Override
    public void setToastRightPadding(int toastRightPadding) {
        super.setToastRightPadding(toastRightPadding);
    }

    @Override
    public void setToastLeftPadding(int toastLeftPadding) {
        super.setToastLeftPadding(toastLeftPadding);
    }

    @Override
    public void setToastListener(TextProvider2 toastCreator) {
        super.setToastListener(toastCreator);
    }

    @Override
    public void setToastTextColor(int toastTextColor) {
        super.setToastTextColor(toastTextColor);
    }

    @Override
    public void enableToast(boolean enableToast) {
        super.enableToast(enableToast);
    }

    @Override
    public void dismissToast() {
        super.dismissToast();
    }

    @Override
    public void enableHighlightProgress(boolean enableHighlightProgress) {
        super.enableHighlightProgress(enableHighlightProgress);
    }

    @Override
    public void enableTrackAndThumbAnim(boolean enableTrackAndThumbAnim) {
        super.enableTrackAndThumbAnim(enableTrackAndThumbAnim);
    }

    @Override
    public void setEnableBackgroundCorner(boolean enableBackgroundCorner) {
        super.setEnableBackgroundCorner(enableBackgroundCorner);
    }

    @Override
    public void enableStrengthRound(boolean enableStrengthRound) {
        super.enableStrengthRound(enableStrengthRound);
    }

    @Override
    public void enableClickAnim(boolean enableClickAnim) {
        super.enableClickAnim(enableClickAnim);
    }

    @Override
    public void setCustomAnchor(ViewGroup anchor) {
        super.setCustomAnchor(anchor);
    }

    @Override
    public void setTickContentDes(List<String> list) {
        super.setTickContentDes(list);
    }

    @Override
    public ProgressBar getProgressBar() {
        return super.getProgressBar();
    }

    @Override
    public int getCurrentTickLevel() {
        return super.getCurrentTickLevel();
    }

    @Override
    public void setThumb(Drawable thumbDrawable) {
        super.setThumb(thumbDrawable);
    }

    @Override
    public void setTickMark(Drawable drawable) {
        super.setTickMark(drawable);
    }

    @Override
    public void setTickCount(int tickCount) {
        super.setTickCount(tickCount);
    }

    @Override
    public void setCurrentTickLevel(int currentTickLevel) {
        super.setCurrentTickLevel(currentTickLevel);
    }

    @Override
    public void setProgressColorInt(int defaultColor, int pressColor, int disableColor) {
        super.setProgressColorInt(defaultColor, pressColor, disableColor);
    }

    @Override
    public void setProgressColor(int defaultColor, int pressColor, int disableColor) {
        super.setProgressColor(defaultColor, pressColor, disableColor);
    }

    @Override
    public int getThumbOffset() {
        return super.getThumbOffset();
    }

    @Override
    public void setThumbOffset(int thumbOffset) {
        super.setThumbOffset(thumbOffset);
    }

    @Override
    public Drawable getThumb() {
        return super.getThumb();
    }

    @Override
    public int getProgress() {
        return super.getProgress();
    }

    @Override
    public void setProgress(int progress) {
        super.setProgress(progress);
    }

    @Override
    public void setContinuous(boolean b) {
        super.setContinuous(b);
    }

    @Override
    public void setSeekbarTalkbackCallback(TalkbackCallback seekbarTalkBack) {
        super.setSeekbarTalkbackCallback(seekbarTalkBack);
    }

    @Override
    public void setForceSeekbarChangeCallback(boolean isForceSeekbarChangeCallback) {
        super.setForceSeekbarChangeCallback(isForceSeekbarChangeCallback);
    }

    @Override
    public void setFollowSystemCallback(boolean b) {
        super.setFollowSystemCallback(b);
    }

    @Override
    public void setFollowSystemColor(boolean followSystemColor) {
        super.setFollowSystemColor(followSystemColor);
    }

    @Override
    @Deprecated
    public void enableFollowSystemColor(boolean followSystemColor) {
        super.enableFollowSystemColor(followSystemColor);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


}
