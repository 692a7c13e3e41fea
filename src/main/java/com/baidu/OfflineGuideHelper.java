/*
 * Gates and shows a guide dialog, counting each answer or cancel in the default log preferences
 * under one shared key. shouldShowGuide checks the voice configuration, the install state,
 * long-voice availability and a count below three. showGuide builds the dialog, registers it in
 * AppConfig3.currentDialog, and clears that reference on every exit.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

public class OfflineGuideHelper {
    /**
     * Set only when the first dialog listener runs; nothing here resets it.
     */
    public static boolean guideShown;

    public interface GuideCallback {
        void onAccepted();
    }

    public static void onGuideDismissed() {
        AppMethodBeat.i(31731);
        incrementGuideCount();
        AppMethodBeat.o(31731);
    }

    /**
     * The read and write are separate calls, so the count goes up by one per call starting from 0.
     */
    public static void incrementGuideCount() {
        AppMethodBeat.i(31717);
        int i = AppPrefs.defaultLog.getInt("key_offline_guide_count", 0);
        AppPrefs.defaultLog.putInt("key_offline_guide_count", i + 1);
        AppMethodBeat.o(31717);
    }

    /**
     * Returns false when offline support is disabled, when VoiceOfflineManager reports installed,
     * or when long voice is unavailable. The isAvailable argument is true unless AppConfig3.mode
     * is 1, 2 or 3. Only then does the count decide: with 2 stored the guide shows, and after one
     * more answer or cancel it reaches 3 and stops.
     */
    public static boolean shouldShowGuide() {
        AppMethodBeat.i(31707);
        if (!VoiceGlobal.getInstance().getConfig().isOfflineEnabled()) {
            AppMethodBeat.o(31707);
            return false;
        } else if (VoiceOfflineManager.getInstance().isInstalled()) {
            AppMethodBeat.o(31707);
            return false;
        } else {
            NetworkUtil.refreshOperator(AppConfig3.getApplication());
            if (!LongVoiceSettings.isAvailable(!(AppConfig3.mode > 0 && AppConfig3.mode < 4))) {
                AppMethodBeat.o(31707);
                return false;
            } else {
                boolean z = AppPrefs.defaultLog.getInt("key_offline_guide_count", 0) < 3;
                AppMethodBeat.o(31707);
                return z;
            }
        }
    }

    /**
     * Each button listener, and a cancel through onGuideDismissed, adds one to the count. Dismiss
     * only clears currentDialog, so one interaction is not counted twice. Only the first listener
     * sets guideShown and calls the callback, which may be null. Touches outside do not cancel the
     * dialog.
     */
    public static void showGuide(Context context, GuideCallback guideCallback) {
        AppMethodBeat.i(31712);
        Dialog dialog = VoiceGlobal.getUiContext().getUiDialog().createDialogBuilder(context, StringIds.offline_guide_title, StringIds.offline_guide_content, (dialogInterface, i) -> {
            AppMethodBeat.i(31729);
            incrementGuideCount();
            AppConfig3.currentDialog = null;
            guideShown = true;
            if (guideCallback != null) {
                guideCallback.onAccepted();
            }
            AppMethodBeat.o(31729);
        }, (dialogInterface, i) -> {
            AppMethodBeat.i(31722);
            AppConfig3.currentDialog = null;
            incrementGuideCount();
            AppMethodBeat.o(31722);
        }).getDialog();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                AppConfig3.currentDialog = null;
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                AppMethodBeat.i(4564);
                OfflineGuideHelper.onGuideDismissed();
                AppMethodBeat.o(4564);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        AppConfig3.currentDialog = dialog;
        VoiceGlobal.getDialogHost().show(dialog);
        AppMethodBeat.o(31712);
    }
}
