/*
 * Extends PopupWindow so that, while voice input is active or a forced-show flag is set, it is
 * shown with a different window layout type. The type is changed by reflection through
 * CanvasViewUtilsKt.invokeMethod. The constructor records the original type. showAtLocation then
 * switches to the overlay type, or restores the recorded type, before showing the window.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

public class VoicePopupWindow extends PopupWindow {
    /**
     * Master switch: when false, isVoiceOverlayNeeded returns false whatever the voice state or
     * forceShow.
     */
    public boolean enabled;
    public boolean forceShow;
    /**
     * Keeps Integer.MIN_VALUE if the reflective read in the constructor returns null.
     */
    public int defaultLayoutType;
    /**
     * Set when the overlay type is applied and cleared when the original is restored, so the
     * restore runs only after a switch.
     */
    public boolean layoutTypeChanged;

    @TargetApi(22)
    public VoicePopupWindow(View view) {
        super(view);
        AppMethodBeat.i(37156);
        this.enabled = true;
        this.forceShow = false;
        this.defaultLayoutType = Integer.MIN_VALUE;
        this.layoutTypeChanged = false;
        Object invokeMethod = CanvasViewUtilsKt.invokeMethod(PopupWindow.class, this, "getWindowLayoutType", null);
        if (invokeMethod != null) {
            this.defaultLayoutType = ((Integer) invokeMethod).intValue();
        }
        // setAttachedInDecor exists only from API 22 on.
        if (AppConfig3.getSdkVersion() >= 22) {
            setAttachedInDecor(false);
        }
        AppMethodBeat.o(37156);
    }

    public void setForceShow(boolean z) {
        this.forceShow = z;
    }

    public final boolean isVoiceOverlayNeeded() {
        AppMethodBeat.i(37177);
        // Example: enabled true, voice inactive and forceShow false gives false; setting forceShow
        // true makes it true.
        boolean needed = this.enabled && (VoiceGlobal.getInstance().isVoiceActive() || this.forceShow);
        AppMethodBeat.o(37177);
        return needed;
    }

    @Override // android.widget.PopupWindow
    public void showAtLocation(View parent, int gravity, int x, int y) {
        AppMethodBeat.i(37172);
        if (isVoiceOverlayNeeded()) {
            // 1002 is the sub-panel window type; the previous type is restored once the overlay is no longer needed
            CanvasViewUtilsKt.invokeMethod(PopupWindow.class, this, "setWindowLayoutType", new Class[]{Integer.TYPE}, 1002);
            this.layoutTypeChanged = true;
        } else if (this.layoutTypeChanged) {
            CanvasViewUtilsKt.invokeMethod(PopupWindow.class, this, "setWindowLayoutType", new Class[]{Integer.TYPE}, Integer.valueOf(this.defaultLayoutType));
            this.layoutTypeChanged = false;
        }
        try {
            super.showAtLocation(parent, gravity, x, y);
        } catch (Exception e) {
            Logger5.logException(e);
        }
        AppMethodBeat.o(37172);
    }
}
