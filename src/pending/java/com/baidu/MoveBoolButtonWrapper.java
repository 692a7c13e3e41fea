/*
 * Adapts a BbkMoveBoolButton to the VSwitchDelegate interface. init must run first: it builds the
 * button from a named style, and until it does, or if that style is not found, button stays null,
 * the null-guarded methods do nothing, getView returns null and the boolean queries return false.
 * Calls with no direct API on the button go by method name through ReflectionUtils, and only a
 * Boolean true result counts as true. Check-change listeners from setPayload, setLoadingListener
 * and setConfig are all installed through setOnBBKCheckedChangeListener. Several interface methods
 * are empty or return a constant.
 */
package com.baidu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.BbkMoveBoolButton;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.components.switches.VLoadingMoveBoolButton;
import com.torviria.widget.components.switches.VMoveBoolButton;

public class MoveBoolButtonWrapper implements VSwitchDelegate {
    /**
     * Null until init finds the style, so every method except isChecked and isEnabled checks it
     * before use.
     */
    public BbkMoveBoolButton button;

    @Override
    public void init(Context context) {
        AppMethodBeat.i(119171);
        // getIdentifier returns 0 when no resource of that name exists, and then no button is
        // created.
        int resId = context.getResources().getIdentifier("vivo:style/Vigour.MoveBoolButton.Light", "null", context.getPackageName());
        if (resId != 0) {
            button = new BbkMoveBoolButton(context, null, 0, resId);
        }
        AppMethodBeat.o(119171);
    }

    @Override
    public void setUiMode(VMoveBoolButton.UiModeStatus uiModeStatus) {
    }

    @Override
    public void bindData(Object data) {
    }

    @Override
    public void setPayload(Object data) {
        AppMethodBeat.i(119217);
        // Data that is not a BbkMoveBoolButton listener, such as a String or null, is ignored and
        // the listener already on the button stays.
        if (button == null || !(data instanceof BbkMoveBoolButton.OnCheckedChangeListener)) {
            AppMethodBeat.o(119217);
            return;
        }

        BbkMoveBoolButton.OnCheckedChangeListener bListener = (BbkMoveBoolButton.OnCheckedChangeListener) data;
        button.setOnBBKCheckedChangeListener(bListener);
        AppMethodBeat.o(119217);
    }

    @Override
    public boolean isPointInside(int x, int y) {
        // Always false: this wrapper does no hit testing of its own.
        return false;
    }



    @Override
    public boolean isCompact() {
        AppMethodBeat.i(119191);
        boolean result = false;
        if (button != null) {
            // The result comes from calling endLoading by reflection; only a Boolean true counts,
            // so null or any other type gives false.
            Object value = ReflectionUtils.invokeMethod(button, "endLoading", null, null);
            result = value instanceof Boolean && (Boolean) value;
        }
        AppMethodBeat.o(119191);
        return result;
    }

    @Override
    public void setCircular(boolean circular) {
    }

    @Override
    public void setIconRes(int resId) {
    }

    @Override
    public boolean isAnimating() {
        return false;
    }

    @Override
    public void setFollowSystem(boolean followSystem) {
    }

    @Override
    public void reset() {
        AppMethodBeat.i(119236);
        if (button != null) {
            ReflectionUtils.invokeMethod(button, "setColorFromSystem", null, null);
        }
        AppMethodBeat.o(119236);
    }

    @Override
    public void setDark(boolean isDark) {
    }

    @Override
    public void refresh() {
        AppMethodBeat.i(119249);
        if (button != null) {
            ReflectionUtils.invokeMethod(button, "removeAnimation", null, null);
        }
        AppMethodBeat.o(119249);
    }

    @Override
    public void setPressedState(boolean down) {
    }

    @Override
    public void setAnimationEnabled(boolean enabled) {
    }

    @Override
    public boolean isClickable() {
        AppMethodBeat.i(119185);
        boolean result = false;
        if (button != null) {
            // Same pattern as isCompact but with startLoading, so asking for clickability runs
            // that method on the button.
            Object value = ReflectionUtils.invokeMethod(button, "startLoading", null, null);
            result = value instanceof Boolean && (Boolean) value;
        }
        AppMethodBeat.o(119185);
        return result;
    }

    @Override
    public void setShadowVisible(boolean shadowVisible) {
        AppMethodBeat.i(119223);
        if (button != null) {
            // The flag is boxed into an Object[] and passed to enableFollowSystemColor(boolean).
            ReflectionUtils.invokeMethod(button, "enableFollowSystemColor", new Class[]{boolean.class}, new Object[]{shadowVisible});
        }
        AppMethodBeat.o(119223);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
    }

    @Override
    public View getView() {
        return button;
    }

    @Override
    public boolean isChecked() {
        AppMethodBeat.i(119227);
        // There is no null check here, so calling this before init has created the button throws
        // NullPointerException; isEnabled has the same precondition.
        boolean isChecked = button.isChecked();
        AppMethodBeat.o(119227);
        return isChecked;
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(119240);
        boolean isEnabled = button.isEnabled();
        AppMethodBeat.o(119240);
        return isEnabled;
    }

    @Override
    public boolean isLoading() {
        AppMethodBeat.i(119197);
        boolean result = false;
        if (button != null) {
            Object value = ReflectionUtils.invokeMethod(button, "isLoading", null, null);
            result = value instanceof Boolean && (Boolean) value;
        }
        AppMethodBeat.o(119197);
        return result;
    }

    @Override
    public void setChecked(boolean checked) {
        AppMethodBeat.i(119231);
        if (button != null) {
            button.setChecked(checked);
        }
        AppMethodBeat.o(119231);
    }

    /**
     * Highlight and clickable changes are accepted and ignored.
     */
    @Override
    public void setHighlighted(boolean highlighted) {
        return;
    }

    @Override
    public void setClickable(boolean clickable) {
        return;
    }

    @Override
    public void setEnabled(boolean enabled) {
        AppMethodBeat.i(119239);
        if (button != null) {
            button.setEnabled(enabled);
        }
        AppMethodBeat.o(119239);
    }

    @Override
    public void toggle() {
        AppMethodBeat.i(119228);
        if (button != null) {
            button.toggle();
        }
        AppMethodBeat.o(119228);
    }

    @Override
    public void setAnimated(boolean animated) {
        AppMethodBeat.i(119181);
        if (button != null) {
            // The animated flag is not passed on; setLoadingStatu is invoked with no arguments.
            ReflectionUtils.invokeMethod(button, "setLoadingStatu", null, null);
        }
        AppMethodBeat.o(119181);
    }

    @Override
    public void setHapticEnabled(boolean enabled) {
        AppMethodBeat.i(119246);
        if (button != null) {
            // The flag is mapped onto the checked state, so setHapticEnabled(true) checks the
            // switch.
            button.setChecked(enabled);
        }
        AppMethodBeat.o(119246);
    }

    @Override
    public boolean isFeatureEnabled(int feature) {
        AppMethodBeat.i(119199);
        boolean result = false;
        if (button != null) {
            // The feature int is passed to setLoadingType, and the result is true only if that
            // call returns Boolean true.
            Object value = ReflectionUtils.invokeMethod(button, "setLoadingType", new Class[]{int.class}, new Object[]{feature});
            result = value instanceof Boolean && (Boolean) value;
        }
        AppMethodBeat.o(119199);
        return result;
    }

    @Override
    public void setColors(ColorStateList thumb, ColorStateList track, ColorStateList shadow, ColorStateList borderColorFirst, ColorStateList borderColorSecond, ColorStateList strokeColor) {
        AppMethodBeat.i(119206);
        if (button != null) {
            // The argument order fixes the slots setSwitchColors receives: thumb, track, shadow,
            // two border colors, then stroke.
            ReflectionUtils.invokeMethod(button, "setSwitchColors", new Class[]{ColorStateList.class, ColorStateList.class, ColorStateList.class, ColorStateList.class, ColorStateList.class, ColorStateList.class}, new Object[]{thumb, track, shadow, borderColorFirst, borderColorSecond, strokeColor});
        }
        AppMethodBeat.o(119206);
    }

    @Override
    public void setTrackColors(ColorStateList... colors) {
        AppMethodBeat.i(119212);
        if (button != null) {
            // At least six colors are required: colors[0] to colors[5] fill the same
            // setSwitchColors slots as in setColors. Fewer throws ArrayIndexOutOfBoundsException,
            // and any extras are ignored.
            ReflectionUtils.invokeMethod(button, "setSwitchColors", new Class[]{ColorStateList.class, ColorStateList.class, ColorStateList.class, ColorStateList.class, ColorStateList.class, ColorStateList.class}, new Object[]{colors[0], colors[1], colors[2], colors[3], colors[4], colors[5]});
        }
        AppMethodBeat.o(119212);
    }

    @Override
    public void setLoadingListener(final VLoadingMoveBoolButton.f listener) {
        AppMethodBeat.i(119242);
        // The listener is wrapped in a BbkMoveBoolButton listener and installed via setPayload, so
        // it takes effect only once init has made the button.
        setPayload(new BbkMoveBoolButton.OnCheckedChangeListener() {
            public void onCheckedChanged(BbkMoveBoolButton bbkMoveBoolButton, boolean isChecked) {
                AppMethodBeat.i(119344);
                listener.a(bbkMoveBoolButton, isChecked);
                AppMethodBeat.o(119344);
            }
        });
        AppMethodBeat.o(119242);
    }

    @Override
    public void setConfig(final ViewStateListener listener) {
        AppMethodBeat.i(119254);
        if (button != null) {
            button.setOnBBKCheckedChangeListener(new BbkMoveBoolButton.OnCheckedChangeListener() {
                public void onCheckedChanged(BbkMoveBoolButton bbkMoveBoolButton, boolean isChecked) {
                    AppMethodBeat.i(116919);
                    // The listener is checked at each callback, so passing null installs a handler
                    // that does nothing.
                    if (listener != null) {
                        listener.onViewVisibilityChanged(bbkMoveBoolButton, isChecked);
                    }
                    AppMethodBeat.o(116919);
                }
            });
        }
        AppMethodBeat.o(119254);
    }

    @Override
    public boolean performClick() {
        AppMethodBeat.i(119266);
        if (button != null) {
            // The method always returns false, whatever performClick on the button reports.
            button.performClick();
        }
        AppMethodBeat.o(119266);
        return false;
    }
}
