package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ToggleState extends PoseState {

    public boolean pressed;
    /**
     * Enabled defaults to true. Every other flag starts false and level starts at 0.
     */
    public boolean enabled = true;
    public boolean checked;
    public boolean focusable;
    public boolean selected;
    public boolean checkable;
    public int level;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getLevel() {
        return level;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isFocusable() {
        return focusable;
    }

    public boolean isPressed() {
        return pressed;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void copyFrom(ToggleState state) {
        AppMethodBeat.i(111540);
        // A null source leaves this state unchanged. The parent's fields are copied before these.
        if (state != null) {
            super.copyFrom(state);

            enabled = state.enabled;
            checkable = state.checkable;
            focusable = state.focusable;
            checked = state.checked;
            pressed = state.pressed;
            selected = state.selected;
            level = state.level;
            tracked = state.tracked;
        }
        AppMethodBeat.o(111540);
    }

    /** Whether a face is tracked now; without one the pose goes back to rest. */
    public boolean tracked;

    public void setTrackStatus(boolean tracked) {
        this.tracked = tracked;
    }

    /**
     * Applies the tracking state: the toggle is checked while a face is tracked; without one the
     * head turns back to the front, the mouth closes and the eyes open.
     */
    public void updateToggle() {
        checked = tracked;
        if (!tracked) {
            setAngleX(0f);
            setAngleY(0f);
            setAngleZ(0f);
            setMouthOpen(0f);
            setEyeOpenLeft(1f);
            setEyeOpenRight(1f);
        }
    }
}
