/*
 * Toggle item holding a public flag that starts false; getEnabled returns it as stored, while
 * isEnabled returns its opposite.
 */
package com.baidu;

public class SettingToggle extends ToggleItemBase {
    public boolean enabled = false;

    public SettingToggle() {
        super(1);
    }

    // Reports the inverse of the stored flag
    @Override
    public boolean isEnabled() {
        return !enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
