/*
 * Shows and hides one voice-input tip popup anchored above the hardware keyboard panel, reached
 * through one shared instance. showTip builds a VoiceInputView with a localized reminder text,
 * sizes it from screen dimensions and shows it at a position computed above the keyboard view.
 * isShowing guards the other three methods, so repeated show, refresh or dismiss calls do nothing.
 * dismissTip drops the reference so that the next showTip builds a fresh popup.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class HardKeyboardVoiceTip {
    /**
     * Null until the first showTip and again after dismissTip; isShowing also requires the popup
     * itself to report showing.
     */
    public VoiceInputView tipPopup;

    public static final class HardKeyboardVoiceTipHolder {
        /**
         * The holder class is initialized, and this instance created, only on the first
         * getInstance call, which the JVM makes thread-safe.
         */
        public static final HardKeyboardVoiceTip INSTANCE = new HardKeyboardVoiceTip();

        public static HardKeyboardVoiceTip getInstance() {
            return INSTANCE;
        }
    }

    public static HardKeyboardVoiceTip getInstance() {
        AppMethodBeat.i(73610);
        HardKeyboardVoiceTip instance = HardKeyboardVoiceTipHolder.getInstance();
        AppMethodBeat.o(73610);
        return instance;
    }

    public HardKeyboardVoiceTip() {
    }

    public void refreshTip() {
        AppMethodBeat.i(73608);
        if (isShowing()) {
            tipPopup.stopVoiceInput();
        }
        AppMethodBeat.o(73608);
    }


    public void showTip() {
        AppMethodBeat.i(73618);
        if (isShowing()) {
            // The trace exit call must also run on this early return so that every entry call is
            // paired.
            AppMethodBeat.o(73618);
            return;
        }
        Context context = KeyboardContext.getImeService();
        View input = KeyboardContext.getDependency().getKeyboardPanel().getAnchorView();
        String tipText = context.getString(R.string.msg_hard_keyboard_voice_panel_first_remind);
        tipPopup = new VoiceInputView(context, true, tipText, true);
        int width = ScreenDimens.getPanelHeight();
        int height = ScreenDimens.getButtonWidth();
        tipPopup.setSize(width, height);
        int[] xy = DeviceUtils.getPositionAboveKeyboard(
                KeyboardContext.getDependency().getKeyboardPanel().getKeyboardView(), width, height);
        tipPopup.show(input, 0, xy[0], xy[1]);
        AppMethodBeat.o(73618);
    }

    public void dismissTip() {
        AppMethodBeat.i(73606);
        if (isShowing()) {
            tipPopup.dismiss();
            // Clearing the field lets the next showTip create a new popup instead of reusing the
            // dismissed one.
            tipPopup = null;
        }
        AppMethodBeat.o(73606);
    }

    public boolean isShowing() {
        AppMethodBeat.i(73620);
        boolean bool = tipPopup != null && tipPopup.isShowing();
        AppMethodBeat.o(73620);
        return bool;
    }
}
