/*
 * Adapts a VMoveBoolButton to the VSwitchDelegate interface. init creates the button, and each
 * other method forwards to a single button call, often one whose name differs from the delegate
 * method's, so the forwarded call rather than the method name defines the effect. Until init runs,
 * setters do nothing and boolean queries return a fixed default, but isChecked and isEnabled need
 * init first. Two anonymous adapters turn the button's VMoveBoolButton.n callbacks into calls on a
 * VLoadingMoveBoolButton.f or a ViewStateListener.
 */
package com.baidu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.components.switches.VLoadingMoveBoolButton;
import com.torviria.widget.components.switches.VMoveBoolButton;

public class SwitchWrapper implements VSwitchDelegate {
    /**
     * Null until init; calling init again creates a new button, and settings made through this
     * wrapper stay on the old instance.
     */
    public VMoveBoolButton switchButton;

    @Override
    public void init(Context context) {
        AppMethodBeat.i(116533);
        // When isOverSeas is true and the merged ROM version is below 6.0, e.g. 5.5,
        // MoveBoolSwitchOs2 is used; version 6.0 or a non-overseas device gets VMoveBoolButton.
        if (ReflectionUtils.isOverSeas() && VRomVersion.getMergedRomVersion(context) < 6.0f) {
            this.switchButton = new MoveBoolSwitchOs2(context);
        } else {
            this.switchButton = new VMoveBoolButton(context);
        }
        AppMethodBeat.o(116533);
    }

    @Override
    public View getView() {
        // Returns null before init.
        return this.switchButton;
    }

    @Override
    public void setPayload(Object payload) {
        AppMethodBeat.i(116602);
        // Payloads of any other type are ignored silently, as is every payload before init.
        if (this.switchButton != null && (payload instanceof VMoveBoolButton.n)) {
            this.switchButton.setOnBBKCheckedChangeListener((VMoveBoolButton.n) payload);
        }
        AppMethodBeat.o(116602);
    }

    @Override
    public void setAnimated(boolean animated) {
        AppMethodBeat.i(116539);
        if (this.switchButton != null) {
            this.switchButton.setLoadingStatu(animated);
        }
        AppMethodBeat.o(116539);
    }

    @Override
    public boolean isClickable() {
        AppMethodBeat.i(116548);
        // Not a pure query: it calls startLoading on the button and returns its result; before
        // init it returns false.
        boolean startLoading = this.switchButton != null ? this.switchButton.startLoading() : false;
        AppMethodBeat.o(116548);
        return startLoading;
    }

    @Override
    public boolean isCompact() {
        AppMethodBeat.i(116553);
        // Likewise calls endLoading rather than reading a flag; false before init.
        boolean endLoading = this.switchButton != null ? this.switchButton.endLoading() : false;
        AppMethodBeat.o(116553);
        return endLoading;
    }

    @Override
    public boolean isLoading() {
        AppMethodBeat.i(116560);
        boolean isLoading = this.switchButton != null ? this.switchButton.isLoading() : false;
        AppMethodBeat.o(116560);
        return isLoading;
    }

    @Override
    public boolean isFeatureEnabled(int index) {
        AppMethodBeat.i(116565);
        // Forwards the index to setLoadingType and returns its result; false before init.
        boolean loadingType = this.switchButton != null ? this.switchButton.setLoadingType(index) : false;
        AppMethodBeat.o(116565);
        return loadingType;
    }

    @Override
    public boolean isPointInside(int x, int y) {
        AppMethodBeat.i(116572);
        // Passes the coordinates to the two-argument setLoadingType and returns its result, or
        // false before init.
        boolean loadingType = this.switchButton != null ? this.switchButton.setLoadingType(x, y) : false;
        AppMethodBeat.o(116572);
        return loadingType;
    }

    @Override
    public void setColors(ColorStateList trackTintList, ColorStateList trackTintMode, ColorStateList backgroundTintList, ColorStateList backgroundTintMode, ColorStateList thumbTintList, ColorStateList thumbTintMode) {
        AppMethodBeat.i(116587);
        if (this.switchButton != null) {
            this.switchButton.setSwitchColors(trackTintList, trackTintMode, backgroundTintList, backgroundTintMode, thumbTintList, thumbTintMode);
        }
        AppMethodBeat.o(116587);
    }

    @Override
    public void setTrackColors(ColorStateList... trackTintList) {
        AppMethodBeat.i(116595);
        if (this.switchButton != null) {
            // The whole varargs array goes to setSwitchColors as one argument.
            this.switchButton.setSwitchColors(trackTintList);
        }
        AppMethodBeat.o(116595);
    }

    @Override
    public void setDark(boolean value) {
        AppMethodBeat.i(116609);
        if (this.switchButton != null) {
            // The value goes to setCheckedCallBack; no colour or theme call is made here.
            this.switchButton.setCheckedCallBack(value);
        }
        AppMethodBeat.o(116609);
    }

    @Override
    public void setFollowSystem(boolean follow) {
        AppMethodBeat.i(116615);
        if (this.switchButton != null) {
            this.switchButton.setTouchIntercept(follow);
        }
        AppMethodBeat.o(116615);
    }

    @Override
    public void setPressedState(boolean state) {
        AppMethodBeat.i(116627);
        if (this.switchButton != null) {
            this.switchButton.setNotWait(state);
        }
        AppMethodBeat.o(116627);
    }

    @Override
    public void setShadowVisible(boolean value) {
        AppMethodBeat.i(116622);
        if (this.switchButton != null) {
            this.switchButton.enableFollowSystemColor(value);
        }
        AppMethodBeat.o(116622);
    }

    @Override
    public boolean isAnimating() {
        AppMethodBeat.i(116634);
        // Unlike the other queries, this defaults to true before init; otherwise it returns
        // isNotWait.
        if (this.switchButton != null) {
            boolean isNotWait = this.switchButton.isNotWait();
            AppMethodBeat.o(116634);
            return isNotWait;
        }
        AppMethodBeat.o(116634);
        return true;
    }

    @Override
    public void bindData(Object data) {
        AppMethodBeat.i(116642);
        // Only VMoveBoolButton.o data is bound as the wait listener; other objects are ignored.
        if (this.switchButton != null && (data instanceof VMoveBoolButton.o)) {
            this.switchButton.setOnWaitListener((VMoveBoolButton.o) data);
        }
        AppMethodBeat.o(116642);
    }

    @Override
    public boolean isChecked() {
        AppMethodBeat.i(116644);
        // No null guard: calling before init throws NullPointerException.
        boolean isChecked = this.switchButton.isChecked();
        AppMethodBeat.o(116644);
        return isChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        AppMethodBeat.i(116653);
        if (this.switchButton != null) {
            this.switchButton.setChecked(checked);
        }
        AppMethodBeat.o(116653);
    }

    @Override
    public void toggle() {
        AppMethodBeat.i(116649);
        if (this.switchButton != null) {
            this.switchButton.toggle();
        }
        AppMethodBeat.o(116649);
    }

    @Override
    public void reset() {
        AppMethodBeat.i(116655);
        if (this.switchButton != null) {
            // Reset only reapplies colours via setColorFromSystem; checked and enabled states are
            // not touched here.
            this.switchButton.setColorFromSystem();
        }
        AppMethodBeat.o(116655);
    }

    @Override
    public void setLoadingListener(final VLoadingMoveBoolButton.f listener) {
        AppMethodBeat.i(116667);
        // Routed through setPayload, so it is a no-op before init and uses the same
        // setOnBBKCheckedChangeListener as setConfig; whichever of the two runs last is what the
        // button was given most recently.
        setPayload(new VMoveBoolButton.n() {
            @Override
            public void a(VMoveBoolButton moveBoolButton, boolean isChecked) {
                AppMethodBeat.i(114808);
                // listener is not null-checked, so a null listener fails only when the button
                // fires a callback.
                listener.a(moveBoolButton, isChecked);
                AppMethodBeat.o(114808);
            }

            @Override
            public void a(boolean isChecked) {
                AppMethodBeat.i(114811);
                listener.a(isChecked);
                AppMethodBeat.o(114811);
            }
        });
        AppMethodBeat.o(116667);
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(116662);
        // Same precondition as isChecked: init must have run.
        boolean isEnabled = this.switchButton.isEnabled();
        AppMethodBeat.o(116662);
        return isEnabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        AppMethodBeat.i(116659);
        if (this.switchButton != null) {
            this.switchButton.setEnabled(enabled);
        }
        AppMethodBeat.o(116659);
    }

    @Override
    public void setHapticEnabled(boolean hapticEnabled) {
        AppMethodBeat.i(116673);
        if (this.switchButton != null) {
            // The flag is handed to setCheckedDirectly; no haptic setting is touched here.
            this.switchButton.setCheckedDirectly(hapticEnabled);
        }
        AppMethodBeat.o(116673);
    }

    @Override
    public void refresh() {
        AppMethodBeat.i(116678);
        if (this.switchButton != null) {
            this.switchButton.removeAnimation();
        }
        AppMethodBeat.o(116678);
    }

    @Override
    public void setIconRes(int iconRes) {
        AppMethodBeat.i(116684);
        if (this.switchButton != null) {
            // iconRes is forwarded to setCallbackType, not treated as a drawable resource here.
            this.switchButton.setCallbackType(iconRes);
        }
        AppMethodBeat.o(116684);
    }

    @Override
    public void setCircular(boolean circular) {
        AppMethodBeat.i(116692);
        if (this.switchButton != null) {
            // No shape is changed here; the flag only reaches setAnnounceStatusForAccessibility.
            this.switchButton.setAnnounceStatusForAccessibility(circular);
        }
        AppMethodBeat.o(116692);
    }

    @Override
    public void setConfig(final ViewStateListener listener) {
        AppMethodBeat.i(116690);
        if (this.switchButton != null) {
            // The two-argument callback maps to onViewVisibilityChanged and the one-argument
            // callback to onStateChanged; a null listener is accepted and makes both do nothing.
            this.switchButton.setOnBBKCheckedChangeListener(new VMoveBoolButton.n() {
                @Override
                public void a(VMoveBoolButton moveBoolButton, boolean isChecked) {
                    AppMethodBeat.i(116798);
                    if (listener != null) {
                        listener.onViewVisibilityChanged(moveBoolButton, isChecked);
                    }
                    AppMethodBeat.o(116798);
                }

                @Override
                public void a(boolean isChecked) {
                    AppMethodBeat.i(116802);
                    if (listener != null) {
                        listener.onStateChanged(isChecked);
                    }
                    AppMethodBeat.o(116802);
                }
            });
        }
        AppMethodBeat.o(116690);
    }

    @Override
    public void setClickable(boolean clickable) {
        AppMethodBeat.i(116698);
        if (this.switchButton != null) {
            // clickable is passed to setAdaptNightMode, so the view's own clickable flag is
            // unchanged here.
            this.switchButton.setAdaptNightMode(clickable);
        }
        AppMethodBeat.o(116698);
    }

    @Override
    public void setLoadingVisible(boolean focusable) {
        AppMethodBeat.i(116704);
        if (this.switchButton != null) {
            // Only the focusable flag is set here; loading visibility is untouched.
            this.switchButton.setFocusable(focusable);
        }
        AppMethodBeat.o(116704);
    }

    @Override
    public void setRtl(boolean focusableInTouchMode) {
        AppMethodBeat.i(116711);
        if (this.switchButton != null) {
            // Only focusable-in-touch-mode is set; layout direction is untouched.
            this.switchButton.setFocusableInTouchMode(focusableInTouchMode);
        }
        AppMethodBeat.o(116711);
    }

    @Override
    public void setMaxWidth(int text) {
        AppMethodBeat.i(116715);
        if (this.switchButton != null) {
            // The int goes to setImportantForAccessibility, so it must be one of View's
            // IMPORTANT_FOR_ACCESSIBILITY values, not a width.
            this.switchButton.setImportantForAccessibility(text);
        }
        AppMethodBeat.o(116715);
    }

    @Override
    public boolean isInitialized() {
        AppMethodBeat.i(116722);
        if (this.switchButton != null) {
            // Has a side effect: performClick runs the button's click handling each time this is
            // queried; false before init.
            boolean performClick = this.switchButton.performClick();
            AppMethodBeat.o(116722);
            return performClick;
        }
        AppMethodBeat.o(116722);
        return false;
    }

    @Override
    public void setAnimationEnabled(boolean animationEnabled) {
        AppMethodBeat.i(116734);
        if (this.switchButton != null) {
            this.switchButton.setOpenDiffuseLight(animationEnabled);
        }
        AppMethodBeat.o(116734);
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        AppMethodBeat.i(116729);
        if (this.switchButton != null) {
            this.switchButton.setOpenBlurMaterial(highlighted);
        }
        AppMethodBeat.o(116729);
    }

    @Override
    public void setUiMode(VMoveBoolButton.UiModeStatus uiMode) {
        AppMethodBeat.i(116742);
        if (this.switchButton != null) {
            this.switchButton.setUiModeStatus(uiMode);
        }
        AppMethodBeat.o(116742);
    }
}
