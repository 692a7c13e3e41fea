package com.baidu;

import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

public abstract class VoiceDialogBase extends BaseVoicePopupView {
    /** The colour of the keyboard behind the dialog (the float colour). */
    public int defaultColor = ColorResolver2.getDefaultFloatColor();
    /** The colour of the dialog's card. */
    public int foregroundColor = VoiceGlobal.getVoiceState().isNightMode() ? 0xFF3D3D3D : 0xFFFFFFFF;
    /** How far the dialog's content is moved down from its bounds, in pixels. */
    public int offset;

    /**
     * The showing check runs now, not when the task runs. A delay of 0 or less closes at once on
     * the calling thread; otherwise the close is posted to the UI thread handler.
     */
    public static void dismissAfterDelay(long delayMillis) {
        ImeComponent layer = VoiceGlobal.getCurrentPopup();
        if (!(layer instanceof VoiceDialogBase) || !layer.isShowing()) {
            return;
        }
        Runnable dismissTask = () -> {
            android.view.View inputView = VoiceGlobal.getKeyboard().getInputView();
            if (inputView != null) {
                inputView.setKeepScreenOn(false);
            }
            ((VoiceDialogBase) layer).closeDialog();
        };
        if (delayMillis > 0) {
            ThreadPools.getMainHandler().postDelayed(dismissTask, delayMillis);
        } else {
            dismissTask.run();
        }
    }

    public static boolean isVoiceDialogShowing() {
        ImeComponent layer = VoiceGlobal.getCurrentPopup();
        return (layer instanceof VoiceDialogBase) && layer.isShowing();
    }

    public void closeDialog() {
        dismiss();
    }
}
