/*
 * Common interface for the switch widget wrappers, where create chooses SwitchWrapper or
 * MoveBoolButtonWrapper from the overseas flag, the ROM version and a compatibility flag. The
 * other methods cover checked state, colours, listeners, animation, haptics and the loading
 * display. The default methods do nothing, so implementations may leave them out.
 */
package com.baidu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import com.torviria.widget.components.switches.VLoadingMoveBoolButton;
import com.torviria.widget.components.switches.VMoveBoolButton;

public interface VSwitchDelegate {

    static VSwitchDelegate create(Context context, float f, boolean z) {
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebugWithCaller("vcomponents_6.0.2.2 romVersion=" + f + " isCompatible=" + z + " isVivoPhone=" + DeviceUtils.isVivo());
        }
        // Overseas ROMs always get SwitchWrapper, whatever the version or flag.
        if (VRomVersion.isOverseas()) {
            return new SwitchWrapper();
        }
        boolean isVivo = DeviceUtils.isVivo();
        // The compatibility flag counts only when DeviceUtils.isVivo() returns true.
        if (!isVivo) {
            z = false;
        }
        // Only a ROM version below 13 with the flag still set gives MoveBoolButtonWrapper: 12.5
        // with the flag gives it, while 13.0 gives SwitchWrapper.
        if (f < 13.0f && z) {
            return new MoveBoolButtonWrapper();
        }
        return new SwitchWrapper();
    }

    /**
     * Asks DeviceUtils about the version that VRomVersion reports for this context.
     */
    static boolean isVersionSupported(Context context) {
        return DeviceUtils.isVersionSupported(VRomVersion.getVersion(context));
    }

    static boolean isRomSupported(Context context) {
        return VRomVersion.isSupported(context);
    }

    void init(Context context);

    default void setStateColors(ColorStateList list, ColorStateList list1, ColorStateList list2, ColorStateList list3,
            ColorStateList list4, ColorStateList list5) {}

    void setConfig(ViewStateListener listener);

    void setLoadingListener(VLoadingMoveBoolButton.f listener);

    void setUiMode(VMoveBoolButton.UiModeStatus uiModeStatus);

    void bindData(Object obj);

    void setAnimated(boolean z);

    void setTrackColors(ColorStateList... colorStateList);

    boolean isAnimating();

    boolean handleAction(int i);

    boolean handleMove(int i, int i2);

    void setIconRes(int i);

    void setPayload(Object obj);

    void setAnimationEnabled(boolean z);

    boolean isHighlighted();

    default void setMainColor(int i) {}

    void setClickable(boolean z);

    boolean isDark();

    void refresh();

    void setDark(boolean z);

    void reset();

    void setFollowSystem(boolean z);

    void setHapticEnabled(boolean z);

    boolean isHapticEnabled();

    void setHighlighted(boolean z);

    View getView();

    void setLoadingVisible(boolean z);

    void setPressedState(boolean z);

    boolean isChecked();

    boolean isEnabled();

    boolean isLoading();

    void setShadowVisible(boolean z);

    default void setFollowTheme(boolean z) {}

    void setLoadingEnabled(boolean z);

    void setChecked(boolean z);

    void setEnabled(boolean z);

    void toggle();
}
