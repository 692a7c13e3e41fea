package com.baidu;

import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

public abstract class VoiceDialogBase extends BaseVoicePopupView {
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
