package com.baidu;

/**
 * How a keyboard key is shown by default: its states (enabled, selected, checked, focused,
 * pressed) and which of its layers are visible (default face, pressed face, popup, hint,
 * shadow).
 */
public class KeyStyle2 {
    private boolean enabled = true;
    private boolean selected;
    private boolean checked;
    private boolean focused;
    private boolean pressed;
    private boolean defaultVisible = true;
    private boolean pressVisible = true;
    private boolean popupVisible = true;
    private boolean hintVisible = true;
    private boolean shadowVisible = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public boolean isPressed() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public boolean isDefaultVisible() {
        return defaultVisible;
    }

    public void setDefaultVisible(boolean defaultVisible) {
        this.defaultVisible = defaultVisible;
    }

    public boolean isPressVisible() {
        return pressVisible;
    }

    public void setPressVisible(boolean pressVisible) {
        this.pressVisible = pressVisible;
    }

    public boolean isPopupVisible() {
        return popupVisible;
    }

    public void setPopupVisible(boolean popupVisible) {
        this.popupVisible = popupVisible;
    }

    public boolean isHintVisible() {
        return hintVisible;
    }

    public void setHintVisible(boolean hintVisible) {
        this.hintVisible = hintVisible;
    }

    public boolean isShadowVisible() {
        return shadowVisible;
    }

    public void setShadowVisible(boolean shadowVisible) {
        this.shadowVisible = shadowVisible;
    }
}
