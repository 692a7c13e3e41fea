package com.baidu;

import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

public abstract class VoiceDialogBase extends BaseVoicePopupView {
    /**
     * The showing check runs now, not when the task runs. A delay of 0 or less closes at once on
     * the calling thread; otherwise the close is posted to the UI thread handler.
     */
    public static void dismissAfterDelay(long delayMillis) {
        ImeLayer layer = VoiceGlobal.getCurrentLayer();
        if (!(layer instanceof VoiceDialogBase) || !layer.isShowing()) {
            return;
        }
        Runnable dismissTask = () -> {
            VoiceGlobal.getImeService().getInputView().setKeepScreenOn(false);
            ((VoiceDialogBase) layer).closeDialog();
        };
        if (delayMillis > 0) {
            UiThreadHandler.get().postDelayed(dismissTask, delayMillis);
        } else {
            dismissTask.run();
        }
    }

    public static boolean isVoiceDialogShowing() {
        ImeLayer layer = VoiceGlobal.getCurrentLayer();
        return (layer instanceof VoiceDialogBase) && layer.isShowing();
    }

    public void closeDialog() {
        dismiss();
    }
}
