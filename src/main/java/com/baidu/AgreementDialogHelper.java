/*
 * Builds a two-button agreement dialog that listens to its own buttons. On a click it runs the
 * matching callback, if one is set, and stores the choice as a boolean preference. Callbacks set
 * through setAgreeListener and setDisagreeListener must be in place before the user clicks.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

public class AgreementDialogHelper implements DialogInterface.OnClickListener {
    public ClickCallback agreeListener;
    public ClickCallback disagreeListener;

    public interface ClickCallback {
        void onClick();
    }

    public Dialog createDialog(Context context) {
        AppMethodBeat.i(27395);
        DialogBuilder dialogBuilder = new DialogBuilder(context);
        dialogBuilder.setTitleRes(StringResourceIds3.auto_bd_search);
        dialogBuilder.setMessageRes(StringResourceIds3.auto_bd_search_intro);
        dialogBuilder.setNegativeButton(StringResourceIds3.btn_not_agree, this);
        dialogBuilder.setPositiveButton(StringResourceIds3.btn_agree, this);
        Dialog create = dialogBuilder.create();
        AppMethodBeat.o(27395);
        return create;
    }

    public void setDisagreeListener(ClickCallback disagreeListener) {
        this.disagreeListener = disagreeListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppMethodBeat.i(27414);
        boolean agreed = false;
        ClickCallback clickCallback;
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. Any other button
        // leaves agreed false and runs no callback.
        if (i == -1) {
            agreed = true;
            ClickCallback clickCallback2 = this.agreeListener;
            if (clickCallback2 != null) {
                clickCallback2.onClick();
            }
        } else if (i == -2 && (clickCallback = this.disagreeListener) != null) {
            clickCallback.onClick();
        }
        // Written on every click, so any button other than the positive one stores false under the
        // key built by VoiceGlobal.getPrefKey.
        AppPrefs.legacyLog.putBoolean(VoiceGlobal.getInstance().getPrefKey(PreferenceKeys2.autoVoiceBdSearchSwitchKey), agreed).apply();
        AppMethodBeat.o(27414);
    }

    public void setAgreeListener(ClickCallback clickCallback) {
        this.agreeListener = clickCallback;
    }
}
