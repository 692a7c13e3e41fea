/*
 * Gives callers one seek bar object, whichever inner control is in use: the custom bar in
 * customSeekbar or the platform SeekBar in systemSeekbar. The constructors that take an
 * AttributeSet hand it to the shared GridManager. bindGridRule, getGridRule and filterBreakPoint
 * then do their grid work through that same singleton, with this view as the key. Setters that
 * reach customSeekbar or systemSeekbar directly check for null first and do nothing while the
 * field is unset, so they only take effect once a bar exists. Nearly every other public method
 * forwards unchanged to the base class, wrapped in an AppMethodBeat.i/o pair that shares one id.
 */
package com.torviria.widget.vgearseekbar;

import com.baidu.TorviRiaLog;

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
import com.baidu.FlagProvider;
import com.baidu.GridManager;
import com.baidu.GridRule;
import com.baidu.Logger4;
import com.baidu.ResponsiveState;
import com.baidu.SeekbarChangeListener;
import com.baidu.TalkbackCallback;
import com.baidu.TextProvider2;
import com.baidu.TextProvider4;
import com.baidu.VSeekbarChangeListener;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

/**
 * @Description   进度条
 */
public class VProgressSeekbarCompat extends VSeekbarBaseCompat implements AlphaShaderApi {

    /**
     * This constructor alone skips gridAttrParse, so a view built in code has no attributes
     * registered with GridManager until bindGridRule or similar is called.
     */
    public VProgressSeekbarCompat(Context context) {
        super(context);
    }

    /**
     * Inflation path: the base class is fully built first, then the attribute set is registered
     * with GridManager using zero for both the default style attribute and the default style
     * resource.
     */
    public VProgressSeekbarCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each AppMethodBeat.i in this class is matched by an AppMethodBeat.o with the same id
        // before the method leaves. An early return placed between the two would leave the pair
        // unbalanced.
        AppMethodBeat.i(27018);
        gridAttrParse(attrs, 0, 0);
        AppMethodBeat.o(27018);
    }

    /**
     * Same as the two-argument form, but the caller's default style attribute also reaches
     * GridManager; the style resource stays zero.
     */
    public VProgressSeekbarCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(27028);
        gridAttrParse(attrs, defStyleAttr, 0);
        AppMethodBeat.o(27028);
    }

    /**
     * Passes both style arguments through, first to the base constructor and then to GridManager,
     * so the grid sees the same styling inputs as the view.
     */
    public VProgressSeekbarCompat(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        AppMethodBeat.i(27035);
        gridAttrParse(attrs, defStyleAttr, defStyleRes);
        AppMethodBeat.o(27035);
    }

    /**
     * Returns this instance typed as View. The grid methods use it as the key that GridManager
     * registers and looks up, so all of them refer to the same entry.
     */
    public View getView() {
        return this;
    }

    /**
     * Registers this view and its XML attributes with the GridManager singleton. Three of the
     * constructors call it once their superclass call has returned; an attrs value of null is
     * passed on unchanged.
     */
    public void gridAttrParse(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        AppMethodBeat.i(27046);
        GridManager.getInstance().applyAttributes(getView(), attrs, defStyleAttr, defStyleRes);
        AppMethodBeat.o(27046);
    }

    /**
     * Attaches the rule to this view in GridManager, always with true as the third argument.
     */
    @Override
    public void bindGridRule(GridRule rule) {
        AppMethodBeat.i(27053);
        GridManager.getInstance().attachView(getView(), rule, true);
        AppMethodBeat.o(27053);
    }

    /**
     * Reads back the rule GridManager holds for this view; what comes back when no rule was ever
     * bound is decided by GridManager, not here.
     */
    public GridRule getGridRule() {
        AppMethodBeat.i(27060);
        GridRule rule = GridManager.getInstance().getAdapter(getView());
        AppMethodBeat.o(27060);
        return rule;
    }

    /**
     * Forwards all four arguments to the grid container and ignores whatever it decides. The
     * method reports true in every case, so callers cannot learn from the return value whether the
     * breakpoint was filtered.
     */
    @Override
    public boolean filterBreakPoint(int breakPoint, Configuration configuration, ResponsiveState responsiveState, Object extra) {
        AppMethodBeat.i(27067);
        GridManager.getInstance().getGridContainer().filterBreakPoint(breakPoint, configuration, responsiveState, extra);
        AppMethodBeat.o(27067);
        return true;
    }

    /**
     * Convenience form: it fills in the current resource Configuration from this view's context
     * and the container's present ResponsiveState, with null as extra. It then calls the
     * four-argument form and again returns true unconditionally.
     */
    public boolean filterBreakPoint(int breakPoint) {
        AppMethodBeat.i(27073);
        // Configuration is read at call time, so a rotation or resize that has already been
        // applied to the resources is seen here.
        filterBreakPoint(breakPoint, getView().getContext().getResources().getConfiguration(),
                GridManager.getInstance().getGridContainer().getResponsiveState(), null);
        AppMethodBeat.o(27073);
        return true;
    }


    /**
     * Legacy callback whose methods receive this wrapper rather than the inner bar; only the
     * deprecated setOnSeekBarChangeListener overload accepts it.
     */
    @Deprecated
    public interface ProgressSeekbarChangeListener {
        /**
         * progress and fromUser arrive exactly as the inner bar reported them; nothing is rescaled
         * or filtered on the way.
         */
        void onProgressChanged(VProgressSeekbarCompat seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(VProgressSeekbarCompat seekBar);

        void onStopTrackingTouch(VProgressSeekbarCompat seekBar);
    }

    /**
     * 进度文本格式化，已废弃
     * 可用于自定义toast中数字的显示，通过 format() 把progress转换为要显示的文本。
     */
    @Deprecated
    public interface ToastTextFormatter {
        /**
         * Do the format
         *
         * @param progress current progress of the Seek bar
         * @return formatted text string.
         */
        String format(int progress);

    }


    /**
     * Adapts the legacy listener to one inner bar: the custom bar when isCustomSeekbar() is true,
     * otherwise the platform SeekBar if it exists. When neither branch applies, the call does
     * nothing and, unlike the SeekbarChangeListener overload, logs nothing. A null listener is
     * still installed as an adapter whose callbacks do nothing, which replaces any earlier
     * listener on that bar.
     */
    @Deprecated
    public void setOnSeekBarChangeListener(final ProgressSeekbarChangeListener listener) {
        AppMethodBeat.i(27159);
        if (isCustomSeekbar()) {
            customSeekbar.setOnSeekBarChangeListener(new VSeekbarChangeListener() {
                @Override
                public void onProgressChanged(VBaseSeekbar seekBar, int progress, boolean fromUser) {
                    AppMethodBeat.i(23036);
                    if (listener != null) {
                        // The inner bar argument is ignored, so the listener always sees this
                        // wrapper as the source, whichever bar fired.
                        listener.onProgressChanged(VProgressSeekbarCompat.this, progress, fromUser);
                    }
                    AppMethodBeat.o(23036);
                }

                @Override
                public void onStartTrackingTouch(VBaseSeekbar seekBar) {
                    AppMethodBeat.i(23044);
                    if (listener != null) {
                        listener.onStartTrackingTouch(VProgressSeekbarCompat.this);
                    }
                    AppMethodBeat.o(23044);
                }

                @Override
                public void onStopTrackingTouch(VBaseSeekbar seekBar) {
                    AppMethodBeat.i(23050);
                    if (listener != null) {
                        listener.onStopTrackingTouch(VProgressSeekbarCompat.this);
                    }
                    AppMethodBeat.o(23050);
                }
            });
        } else if (systemSeekbar != null) {
            // The platform path wraps the listener in the same way, so both branches deliver the
            // same three callbacks with the same source object.
            systemSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    AppMethodBeat.i(26466);
                    if (listener != null) {
                        listener.onProgressChanged(VProgressSeekbarCompat.this, progress, fromUser);
                    }
                    AppMethodBeat.o(26466);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    AppMethodBeat.i(26470);
                    if (listener != null) {
                        listener.onStartTrackingTouch(VProgressSeekbarCompat.this);
                    }
                    AppMethodBeat.o(26470);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    AppMethodBeat.i(26474);
                    if (listener != null) {
                        listener.onStopTrackingTouch(VProgressSeekbarCompat.this);
                    }
                    AppMethodBeat.o(26474);
                }
            });
        }
        AppMethodBeat.o(27159);
    }

    /**
     * 进度文本格式化
     *
     * @param formatter {@link ToastTextFormatter} for details
     */
    @Deprecated
    public void setToastListener(ToastTextFormatter formatter) {
        AppMethodBeat.i(27162);
        // The formatter is only handed on when it is non-null and the custom bar is active. In any
        // other case the call has no effect and the formatter is not kept for later.
        if (formatter != null && isCustomSeekbar()) {
            customSeekbar.setToastListener(formatter);
        }
        AppMethodBeat.o(27162);
    }

    /**
     * Fills the parent's width and wraps the content height, then takes the three-argument path.
     * Like every init overload, it declares Throwable because the call chain beneath it does.
     */
    public void init(boolean spring) throws Throwable {
        AppMethodBeat.i(27076);
        init(spring, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AppMethodBeat.o(27076);
    }

    /**
     * Passes the requested size to initProgressBar with false as the fourth argument. Every init
     * overload in this class passes false there; width and height are sent through without any
     * check.
     */
    public void init(boolean springEnable, int width, int height) throws Throwable {
        AppMethodBeat.i(27085);
        initProgressBar(springEnable, width, height, false);
        AppMethodBeat.o(27085);
    }

    /**
     * Same default sizing as init(boolean), but also supplies the two views that the stretch
     * feature uses at the start and end of the bar.
     */
    public void init(boolean springEnable, View stretchStartView, View stretchEndView) throws Throwable {
        AppMethodBeat.i(27097);
        initProgressBar(springEnable, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false, stretchStartView, stretchEndView);
        AppMethodBeat.o(27097);
    }

    /**
     * The fully explicit form, taking the caller's width and height and both stretch views, and
     * again passing false as the fourth argument.
     */
    public void init(boolean springEnable, int width, int height, View stretchStartView, View stretchEndView) throws Throwable {
        AppMethodBeat.i(27091);
        initProgressBar(springEnable, width, height, false, stretchStartView, stretchEndView);
        AppMethodBeat.o(27091);
    }

    /**
     * Sets up the bar through initOnceBase instead of initProgressBar, passing the style flag
     * through and false as the second argument.
     */
    public void initOnce(boolean greyOnceStyle) throws Throwable {
        AppMethodBeat.i(27106);
        initOnceBase(greyOnceStyle, false);
        AppMethodBeat.o(27106);
    }

    /**
     * Behaviour is entirely the base class's; the override only adds the AppMethodBeat pair.
     */
    @Override
    public void resetSeekbar() {
        AppMethodBeat.i(27173);
        super.resetSeekbar();
        AppMethodBeat.o(27173);
    }

    /**
     * Only takes effect when getProgressBar() returns a BaseVigourSeekbar. Any other bar type, or
     * a null bar, skips the call quietly, because instanceof is false for null.
     */
    public void setAccessibilityUpdateTime(long time) {
        AppMethodBeat.i(27169);
        if (getProgressBar() instanceof BaseVigourSeekbar) {
            ((BaseVigourSeekbar) getProgressBar()).setAccessibilityUpdateTime(time);
        }
        AppMethodBeat.o(27169);
    }

    /**
     * From here on, most overrides have the same shape: an AppMethodBeat.i, the base call with
     * unchanged arguments, then AppMethodBeat.o. Changing behaviour means changing the base class,
     * not these wrappers.
     */
    @Override
    public void setProgressDrawable(Drawable progressDrawable) {
        AppMethodBeat.i(27177);
        super.setProgressDrawable(progressDrawable);
        AppMethodBeat.o(27177);
    }

    @Override
    public void setShowThumbMaterial(boolean showMaterial) {
        AppMethodBeat.i(27184);
        super.setShowThumbMaterial(showMaterial);
        AppMethodBeat.o(27184);
    }

    @Override
    public void setShowBorderLight(boolean showBorder) {
        AppMethodBeat.i(27188);
        super.setShowBorderLight(showBorder);
        AppMethodBeat.o(27188);
    }

    @Override
    public void setShowEffectColor(boolean showColor) {
        AppMethodBeat.i(27193);
        super.setShowEffectColor(showColor);
        AppMethodBeat.o(27193);
    }

    @Override
    public void setMinHeight(int minHeight) {
        AppMethodBeat.i(27222);
        super.setMinHeight(minHeight);
        AppMethodBeat.o(27222);
    }

    @Override
    public void setToastMinWidth(int value) {
        AppMethodBeat.i(27224);
        super.setToastMinWidth(value);
        AppMethodBeat.o(27224);
    }

    @Override
    public void setToastMinWidthFormString(String value) {
        AppMethodBeat.i(27229);
        super.setToastMinWidthFormString(value);
        AppMethodBeat.o(27229);
    }

    /**
     * The rate is not range-checked here; any float, including zero or a negative value, reaches
     * the base class as given.
     */
    @Override
    public void setStretchRate(float stretchRate) {
        AppMethodBeat.i(27236);
        super.setStretchRate(stretchRate);
        AppMethodBeat.o(27236);
    }

    @Override
    public void setAllowStretchAnimator(boolean allowStretchAnimator) {
        AppMethodBeat.i(27239);
        super.setAllowStretchAnimator(allowStretchAnimator);
        AppMethodBeat.o(27239);
    }

    /**
     * Start and end stretch views can also be supplied through the init overloads that take views,
     * or swapped together through changeStretchStartEndView.
     */
    @Override
    public void setStartStretchView(View stretchView) {
        AppMethodBeat.i(27250);
        super.setStartStretchView(stretchView);
        AppMethodBeat.o(27250);
    }

    @Override
    public void setEndStretchView(View stretchEndView) {
        AppMethodBeat.i(27245);
        super.setEndStretchView(stretchEndView);
        AppMethodBeat.o(27245);
    }

    @Override
    public void setToastLeftOverSeekbar(int value) {
        AppMethodBeat.i(27259);
        super.setToastLeftOverSeekbar(value);
        AppMethodBeat.o(27259);
    }

    @Override
    public void setToastRightOverSeekbar(int value) {
        AppMethodBeat.i(27253);
        super.setToastRightOverSeekbar(value);
        AppMethodBeat.o(27253);
    }

    @Override
    public View getStretchStartView() {
        AppMethodBeat.i(27201);
        // The result is held in a local so that AppMethodBeat.o runs after the base call but
        // before the return. Every getter in this class uses the same pattern.
        View stretchStartView = super.getStretchStartView();
        AppMethodBeat.o(27201);
        return stretchStartView;
    }

    @Override
    public View getStretchEndView() {
        AppMethodBeat.i(27206);
        View stretchEndView = super.getStretchEndView();
        AppMethodBeat.o(27206);
        return stretchEndView;
    }

    /**
     * Replaces both stretch views in a single base call, rather than making two separate setter
     * calls.
     */
    @Override
    public void changeStretchStartEndView(View startView, View endView) {
        AppMethodBeat.i(27213);
        super.changeStretchStartEndView(startView, endView);
        AppMethodBeat.o(27213);
    }

    /**
     * Applies only to the custom bar. When customSeekbar is null the mode is dropped, and this
     * class stores nothing, so it is not replayed onto a bar that is created later.
     */
    public void setCalculateMode(int mode) {
        AppMethodBeat.i(27135);
        if (customSeekbar != null) {
            customSeekbar.setCalculateMode(mode);
        }
        AppMethodBeat.o(27135);
    }

    /**
     * Enables or disables the minimum sliding value on the custom bar, and is ignored while
     * customSeekbar is null. The value itself is set separately through setMinSlidingValue.
     */
    public void setNeedMinSlidingValue(boolean needMin) {
        AppMethodBeat.i(27130);
        if (customSeekbar != null) {
            customSeekbar.setNeedMinSlidingValue(needMin);
        }
        AppMethodBeat.o(27130);
    }

    /**
     * Forwarded without any check against getMin() or getMax(); any range rules belong to the
     * custom bar.
     */
    public void setMinSlidingValue(int minSlidingValue) {
        AppMethodBeat.i(27123);
        if (customSeekbar != null) {
            customSeekbar.setMinSlidingValue(minSlidingValue);
        }
        AppMethodBeat.o(27123);
    }

    /**
     * The array is handed over as given, including null. This method neither copies nor validates
     * it, so the caller's array and its order go straight to the custom bar.
     */
    public void setTickProgress(int[] tickProgress) {
        AppMethodBeat.i(27120);
        if (customSeekbar != null) {
            customSeekbar.setTickProgress(tickProgress);
        }
        AppMethodBeat.o(27120);
    }

    /**
     * Custom-bar-only accessibility switch; with only the platform SeekBar present, the call has
     * no effect.
     */
    public void setUseAllCallbackForAccessibility(boolean allCallbackForAccessibility) {
        AppMethodBeat.i(27142);
        if (customSeekbar != null) {
            customSeekbar.setUseAllCallbackForAccessibility(allCallbackForAccessibility);
        }
        AppMethodBeat.o(27142);
    }

    /**
     * Restores the progress drawable on the custom bar only; a drawable set on the platform
     * SeekBar is untouched.
     */
    public void restoreOriginProgressDrawable() {
        AppMethodBeat.i(27147);
        if (customSeekbar != null) {
            customSeekbar.restoreOriginProgressDrawable();
        }
        AppMethodBeat.o(27147);
    }

    /**
     * Custom-bar counterpart for the thumb; it does nothing when customSeekbar is null.
     */
    public void restoreOriginThumb() {
        AppMethodBeat.i(27150);
        if (customSeekbar != null) {
            customSeekbar.restoreOriginThumb();
        }
        AppMethodBeat.o(27150);
    }

    /**
     * Asks the custom bar to redraw its track and thumb, for example after several colour setters
     * have been applied; with no custom bar, nothing happens.
     */
    public void refreshTrackAndThumb() {
        AppMethodBeat.i(27153);
        if (customSeekbar != null) {
            customSeekbar.refreshTrackAndThumb();
        }
        AppMethodBeat.o(27153);
    }

    /**
     * Preferred listener overload. It picks the custom bar whenever customSeekbar is non-null,
     * without consulting isCustomSeekbar(), and falls back to the platform SeekBar. A null
     * listener still installs an adapter that ignores every event.
     */
    public void setOnSeekBarChangeListener(final SeekbarChangeListener listener) {
        AppMethodBeat.i(27116);
        if (customSeekbar != null) {
            customSeekbar.setOnSeekBarChangeListener(new VSeekbarChangeListener() {
                @Override
                public void onProgressChanged(VBaseSeekbar seekBar, int progress, boolean fromUser) {
                    AppMethodBeat.i(23447);
                    if (listener != null) {
                        // As in the legacy overload, the wrapper, not the inner bar, is reported
                        // as the source of the change.
                        listener.onProgressChanged(VProgressSeekbarCompat.this, progress, fromUser);
                    }
                    AppMethodBeat.o(23447);
                }

                @Override
                public void onStartTrackingTouch(VBaseSeekbar seekBar) {
                    AppMethodBeat.i(23450);
                    if (listener != null) {
                        listener.onStartTrackingTouch(VProgressSeekbarCompat.this);
                    }
                    AppMethodBeat.o(23450);
                }

                @Override
                public void onStopTrackingTouch(VBaseSeekbar seekBar) {
                    AppMethodBeat.i(23454);
                    if (listener != null) {
                        listener.onStopTrackingTouch(VProgressSeekbarCompat.this);
                    }
                    AppMethodBeat.o(23454);
                }
            });
        } else if (systemSeekbar != null) {
            systemSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    AppMethodBeat.i(23473);
                    if (listener != null) {
                        listener.onProgressChanged(VProgressSeekbarCompat.this, progress, fromUser);
                    }
                    AppMethodBeat.o(23473);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    AppMethodBeat.i(23481);
                    if (listener != null) {
                        listener.onStartTrackingTouch(VProgressSeekbarCompat.this);
                    }
                    AppMethodBeat.o(23481);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    AppMethodBeat.i(23484);
                    if (listener != null) {
                        listener.onStopTrackingTouch(VProgressSeekbarCompat.this);
                    }
                    AppMethodBeat.o(23484);
                }
            });
        } else {
            // Reached only when both inner bars are null. The listener is not stored anywhere, so
            // it has to be set again once a bar exists.
            TorviRiaLog.logError("_VProgressSeekbarCompat_6.0.2.3", "mBaseSeekbar is null and mSeekbar is null ");
        }
        AppMethodBeat.o(27116);
    }

    @Override
    public void setCustomLogicListener(FlagProvider listener) {
        AppMethodBeat.i(27362);
        super.setCustomLogicListener(listener);
        AppMethodBeat.o(27362);
    }

    @Override
    public void enableStick(boolean isEnable) {
        AppMethodBeat.i(27348);
        super.enableStick(isEnable);
        AppMethodBeat.o(27348);
    }

    @Override
    public void setEnableStick(boolean enableStick) {
        AppMethodBeat.i(27354);
        super.setEnableStick(enableStick);
        AppMethodBeat.o(27354);
    }

    @Override
    public void setProgressChangeImmediately(boolean progressChangeImmediately) {
        AppMethodBeat.i(27367);
        super.setProgressChangeImmediately(progressChangeImmediately);
        AppMethodBeat.o(27367);
    }

    @Override
    public void setTouchable(boolean touchable) {
        AppMethodBeat.i(27369);
        super.setTouchable(touchable);
        AppMethodBeat.o(27369);
    }

    /**
     * Clearing is done in the base class. The two setOnSeekBarChangeListener overloads here never
     * clear anything; given null, they install an adapter that drops events.
     */
    @Override
    public void clearSeekbarChangeListener() {
        AppMethodBeat.i(27374);
        super.clearSeekbarChangeListener();
        AppMethodBeat.o(27374);
    }

    @Override
    public void setTickMarkColor(int color) {
        AppMethodBeat.i(27343);
        super.setTickMarkColor(color);
        AppMethodBeat.o(27343);
    }

    @Override
    public void setUseDisableAlpha(boolean useDisableAlpha) {
        AppMethodBeat.i(27325);
        super.setUseDisableAlpha(useDisableAlpha);
        AppMethodBeat.o(27325);
    }

    @Override
    public void setAllowRefreshColorWhenAttach(boolean refreshWhenAttach) {
        AppMethodBeat.i(27333);
        super.setAllowRefreshColorWhenAttach(refreshWhenAttach);
        AppMethodBeat.o(27333);
    }

    @Override
    public void setVigourStyle(boolean isVigourStyle) {
        AppMethodBeat.i(27300);
        super.setVigourStyle(isVigourStyle);
        AppMethodBeat.o(27300);
    }

    /**
     * The two-argument form leaves choosing the progress to the base class; the three-argument
     * form below also passes an explicit new progress.
     */
    @Override
    public void setMinMax(int min, int max) {
        AppMethodBeat.i(27285);
        super.setMinMax(min, max);
        AppMethodBeat.o(27285);
    }

    @Override
    public void setMinMax(int min, int max, int newProgress) {
        AppMethodBeat.i(27277);
        super.setMinMax(min, max, newProgress);
        AppMethodBeat.o(27277);
    }

    /**
     * The flag comes from the base class, which may differ from what View alone would report; the
     * wrapper adds nothing but the AppMethodBeat pair.
     */
    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(27289);
        boolean enabled = super.isEnabled();
        AppMethodBeat.o(27289);
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        AppMethodBeat.i(27294);
        super.setEnabled(enabled);
        AppMethodBeat.o(27294);
    }

    @Override
    public void setMin(int min) {
        AppMethodBeat.i(27318);
        super.setMin(min);
        AppMethodBeat.o(27318);
    }

    @Override
    public void setMax(int max) {
        AppMethodBeat.i(27313);
        super.setMax(max);
        AppMethodBeat.o(27313);
    }

    /**
     * getMin and getMax both read through the base class, so they reflect the latest setMin,
     * setMax or setMinMax call routed there.
     */
    @Override
    public int getMin() {
        AppMethodBeat.i(27270);
        int min = super.getMin();
        AppMethodBeat.o(27270);
        return min;
    }

    @Override
    public int getMax() {
        AppMethodBeat.i(27265);
        int max = super.getMax();
        AppMethodBeat.o(27265);
        return max;
    }

    @Override
    public void setTickMarkColor(int tickMarkColor, int normalTickMarkColor) {
        AppMethodBeat.i(27338);
        super.setTickMarkColor(tickMarkColor, normalTickMarkColor);
        AppMethodBeat.o(27338);
    }

    @Override
    public void setForceShowTickMark(boolean forceShowTickMark) {
        AppMethodBeat.i(27306);
        super.setForceShowTickMark(forceShowTickMark);
        AppMethodBeat.o(27306);
    }

    @Override
    public void setCustomAnchor(ViewGroup viewGroup) {
        AppMethodBeat.i(27429);
        super.setCustomAnchor(viewGroup);
        AppMethodBeat.o(27429);
    }

    @Override
    public void setCustomAnchor(ViewGroup viewGroup, boolean refreshDelayTime) {
        AppMethodBeat.i(27389);
        super.setCustomAnchor(viewGroup, refreshDelayTime);
        AppMethodBeat.o(27389);
    }

    @Override
    public void setEnableBackgroundCorner(boolean isEnable) {
        AppMethodBeat.i(27436);
        super.setEnableBackgroundCorner(isEnable);
        AppMethodBeat.o(27436);
    }

    @Override
    public void enableHighlightProgress(boolean isEnable) {
        AppMethodBeat.i(27431);
        super.enableHighlightProgress(isEnable);
        AppMethodBeat.o(27431);
    }

    @Override
    public void dismissToast() {
        AppMethodBeat.i(27425);
        super.dismissToast();
        AppMethodBeat.o(27425);
    }

    @Override
    public void setToastRightPadding(int mToastRightPadding) {
        AppMethodBeat.i(27417);
        super.setToastRightPadding(mToastRightPadding);
        AppMethodBeat.o(27417);
    }

    @Override
    public void setToastLeftPadding(int mToastLeftPadding) {
        AppMethodBeat.i(27420);
        super.setToastLeftPadding(mToastLeftPadding);
        AppMethodBeat.o(27420);
    }

    @Override
    public void setToastColor(int color) {
        AppMethodBeat.i(27456);
        super.setToastColor(color);
        AppMethodBeat.o(27456);
    }

    @Override
    public void setToastTextColor(int textColor) {
        AppMethodBeat.i(27453);
        super.setToastTextColor(textColor);
        AppMethodBeat.o(27453);
    }

    /**
     * Two toast text providers exist. The TextProvider4 overload is deprecated, and the
     * ToastTextFormatter form above reaches only the custom bar.
     */
    @Override
    public void setToastListener(TextProvider2 provider) {
        AppMethodBeat.i(27444);
        super.setToastListener(provider);
        AppMethodBeat.o(27444);
    }

    @Override
    @Deprecated
    public void setToastListener(TextProvider4 provider) {
        AppMethodBeat.i(27448);
        super.setToastListener(provider);
        AppMethodBeat.o(27448);
    }

    @Override
    public void enableToast(boolean isEnable) {
        AppMethodBeat.i(27460);
        super.enableToast(isEnable);
        AppMethodBeat.o(27460);
    }

    @Override
    public void enableVibrator(boolean isEnable) {
        AppMethodBeat.i(27462);
        super.enableVibrator(isEnable);
        AppMethodBeat.o(27462);
    }

    @Override
    public void enableClickAnim(boolean isEnable) {
        AppMethodBeat.i(27440);
        super.enableClickAnim(isEnable);
        AppMethodBeat.o(27440);
    }

    @Override
    public void enableTrackAndThumbAnim(boolean isEnable) {
        AppMethodBeat.i(27434);
        super.enableTrackAndThumbAnim(isEnable);
        AppMethodBeat.o(27434);
    }

    @Override
    public void enableStrengthRound(boolean isStrengthRound) {
        AppMethodBeat.i(27438);
        super.enableStrengthRound(isStrengthRound);
        AppMethodBeat.o(27438);
    }

    /**
     * Both thumb colour families come in pairs: the Int variants take the values as given, the
     * others take the values under resource-id parameter names. All of them forward unchanged.
     */
    @Override
    public void setThumbAllColorInt(int thumbColor, int thumbHaloColor) {
        AppMethodBeat.i(27410);
        super.setThumbAllColorInt(thumbColor, thumbHaloColor);
        AppMethodBeat.o(27410);
    }

    @Override
    public void setThumbAllColorInt(int thumbColor, int thumbHaloColor, int rippleColor) {
        AppMethodBeat.i(27397);
        super.setThumbAllColorInt(thumbColor, thumbHaloColor, rippleColor);
        AppMethodBeat.o(27397);
    }

    @Override
    public void setThumbAllColor(int thumbColorResId, int thumbHaloColorResId) {
        AppMethodBeat.i(27416);
        super.setThumbAllColor(thumbColorResId, thumbHaloColorResId);
        AppMethodBeat.o(27416);
    }

    @Override
    public void setThumbAllColor(int thumbColorResId, int thumbHaloColorResId, int thumbRippleColorResId) {
        AppMethodBeat.i(27403);
        super.setThumbAllColor(thumbColorResId, thumbHaloColorResId, thumbRippleColorResId);
        AppMethodBeat.o(27403);
    }

    /**
     * Deprecated form; setFollowSystemColor below takes the same flag and also goes straight to
     * the base class.
     */
    @Override
    @Deprecated
    public void enableFollowSystemColor(boolean enable) {
        AppMethodBeat.i(27586);
        super.enableFollowSystemColor(enable);
        AppMethodBeat.o(27586);
    }

    @Override
    public void setFollowSystemColor(boolean enable) {
        AppMethodBeat.i(27582);
        super.setFollowSystemColor(enable);
        AppMethodBeat.o(27582);
    }

    @Override
    public void setFollowSystemCallback(boolean enable) {
        AppMethodBeat.i(27576);
        super.setFollowSystemCallback(enable);
        AppMethodBeat.o(27576);
    }

    @Override
    public void setForceSeekbarChangeCallback(boolean enable) {
        AppMethodBeat.i(27572);
        super.setForceSeekbarChangeCallback(enable);
        AppMethodBeat.o(27572);
    }

    @Override
    public void setSeekbarTalkbackCallback(TalkbackCallback callback) {
        AppMethodBeat.i(27567);
        super.setSeekbarTalkbackCallback(callback);
        AppMethodBeat.o(27567);
    }

    /**
     * Progress values are not clamped here; clamping to the current min and max, if any, happens
     * below this wrapper.
     */
    @Override
    public void setProgress(int progress) {
        AppMethodBeat.i(27554);
        super.setProgress(progress);
        AppMethodBeat.o(27554);
    }

    @Override
    public void setContinuous(boolean continuity) {
        AppMethodBeat.i(27559);
        super.setContinuous(continuity);
        AppMethodBeat.o(27559);
    }

    @Override
    public int getProgress() {
        AppMethodBeat.i(27557);
        int progress = super.getProgress();
        AppMethodBeat.o(27557);
        return progress;
    }

    /**
     * The animate flag is passed through; with false this behaves like the single-argument
     * setProgress, as far as this class is concerned.
     */
    @Override
    public void setProgress(int progress, boolean animate) {
        AppMethodBeat.i(27550);
        super.setProgress(progress, animate);
        AppMethodBeat.o(27550);
    }

    @Override
    public void setThumbOffset(int thumbOffset) {
        AppMethodBeat.i(27527);
        super.setThumbOffset(thumbOffset);
        AppMethodBeat.o(27527);
    }

    @Override
    public int getThumbOffset() {
        AppMethodBeat.i(27530);
        int thumbOffset = super.getThumbOffset();
        AppMethodBeat.o(27530);
        return thumbOffset;
    }

    @Override
    public Drawable getThumb() {
        AppMethodBeat.i(27534);
        Drawable thumb = super.getThumb();
        AppMethodBeat.o(27534);
        return thumb;
    }

    @Override
    public void setThumbColorInt(int thumbColor, int thumbHaloColor) {
        AppMethodBeat.i(27511);
        super.setThumbColorInt(thumbColor, thumbHaloColor);
        AppMethodBeat.o(27511);
    }

    @Override
    public void setThumbColorInt(int thumbColor) {
        AppMethodBeat.i(27521);
        super.setThumbColorInt(thumbColor);
        AppMethodBeat.o(27521);
    }

    @Override
    public void setThumbColor(int thumbColor, int thumbHaloColor) {
        AppMethodBeat.i(27515);
        super.setThumbColor(thumbColor, thumbHaloColor);
        AppMethodBeat.o(27515);
    }

    @Override
    public void setThumbColor(int thumbColor) {
        AppMethodBeat.i(27524);
        super.setThumbColor(thumbColor);
        AppMethodBeat.o(27524);
    }

    @Override
    public void setThumb(Drawable thumb) {
        AppMethodBeat.i(27538);
        super.setThumb(thumb);
        AppMethodBeat.o(27538);
    }

    @Override
    public void setThumb(Drawable thumb, boolean needCheck) {
        AppMethodBeat.i(27543);
        super.setThumb(thumb, needCheck);
        AppMethodBeat.o(27543);
    }

    /**
     * setAccessibilityUpdateTime relies on this getter; it returns whatever inner bar the base
     * class exposes, which may be null before setup.
     */
    @Override
    public ProgressBar getProgressBar() {
        AppMethodBeat.i(27467);
        ProgressBar progressBar = super.getProgressBar();
        AppMethodBeat.o(27467);
        return progressBar;
    }

    @Override
    public void setProgressColorInt(int progressColor, int secondaryProgressColor, int backgroundColor) {
        AppMethodBeat.i(27500);
        super.setProgressColorInt(progressColor, secondaryProgressColor, backgroundColor);
        AppMethodBeat.o(27500);
    }

    @Override
    public void setProgressColor(int progressColorResId, int secondaryProgressColorResId, int backgroundColorResId) {
        AppMethodBeat.i(27506);
        super.setProgressColor(progressColorResId, secondaryProgressColorResId, backgroundColorResId);
        AppMethodBeat.o(27506);
    }

    /**
     * Tick level getters and setters all forward to the base class; the level is not bounded
     * against setTickCount here.
     */
    @Override
    public int getCurrentTickLevel() {
        AppMethodBeat.i(27489);
        int currentTickLevel = super.getCurrentTickLevel();
        AppMethodBeat.o(27489);
        return currentTickLevel;
    }

    @Override
    public void setCurrentTickLevel(int level) {
        AppMethodBeat.i(27482);
        super.setCurrentTickLevel(level);
        AppMethodBeat.o(27482);
    }

    @Override
    public void setCurrentTickLevel(int level, boolean animate) {
        AppMethodBeat.i(27487);
        super.setCurrentTickLevel(level, animate);
        AppMethodBeat.o(27487);
    }

    /**
     * Takes a raw List, so the element type is not checked at compile time and any objects can be
     * passed in.
     */
    @Override
    public void setTickContentDes(List tickContentDes) {
        AppMethodBeat.i(27474);
        super.setTickContentDes(tickContentDes);
        AppMethodBeat.o(27474);
    }

    @Override
    public void setTickMark(Drawable tickMark) {
        AppMethodBeat.i(27480);
        super.setTickMark(tickMark);
        AppMethodBeat.o(27480);
    }

    @Override
    public void setTickCount(int tickCount) {
        AppMethodBeat.i(27495);
        super.setTickCount(tickCount);
        AppMethodBeat.o(27495);
    }

    /**
     * Returns the base result unchanged, so whether the touch is consumed is decided entirely by
     * the inherited handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(27589);
        boolean onTouchEvent = super.onTouchEvent(event);
        AppMethodBeat.o(27589);
        return onTouchEvent;
    }

    @Override
    public void setAnimDistance(int animDistance) {
        AppMethodBeat.i(27379);
        super.setAnimDistance(animDistance);
        AppMethodBeat.o(27379);
    }

    /**
     * The component name string is forwarded as given, including null or empty values; this class
     * does not check it.
     */
    @Override
    public void setBroadcastComponentName(String componentName) {
        AppMethodBeat.i(27385);
        super.setBroadcastComponentName(componentName);
        AppMethodBeat.o(27385);
    }
}
