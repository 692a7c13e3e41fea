/*
 * Dialog click handler for a user-experience prompt. init must run first: it stores the context,
 * parses the choice string into a byte and calls the onPrepare hook. A positive click writes entry
 * 1802 into ImeGlobal.abTestConfig and applies that state. For recognised choices it also makes
 * sure an account session exists before passing the choice to ImeUserExperienceActivity's
 * callback. A negative click reports a cancel with the same choice.
 */
package com.baidu;

import android.content.Context;
import android.content.DialogInterface;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input_vivo.wxapi.WechatManager;

public class UserExperienceDialogListener implements DialogInterface.OnClickListener {
    /**
     * Stays -1 until init parses a choice.
     */
    public byte choice = -1;
    public Context context;

    /**
     * The base hook throws a NullPointerException, so init returns normally only when a subclass
     * overrides it.
     */
    public void onPrepare() {
        throw null;
    }

    public Context getContext() {
        return this.context;
    }

    public final void init(Context context, String choice) {
        AppMethodBeat.i(67253);
        this.context = context;
        // Byte.parseByte throws NumberFormatException for text that is not a decimal number in
        // -128..127. In that case the context is already set but the choice keeps its old value.
        this.choice = Byte.parseByte(choice);
        onPrepare();
        AppMethodBeat.o(67253);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(67353);
        // -1 is DialogInterface.BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE; any other button does
        // nothing.
        if (which == -1) {
            ImeGlobal.abTestConfig.put(1802, 1);
            ImeGlobal.applyAbTestState(AppConfig3.getApplication(), true, true);
            // Choices 1 to 44, except 16, go on to the account and callback steps. Any other
            // value, including the unset -1, stops after the configuration update.
            switch (this.choice) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                case 42:
                case 43:
                case 44:
                    // Without a valid session, the account service is initialised (any failure is
                    // ignored) and WechatManager is registered before the callback runs.
                    if (!AccountManager4.getInstance().hasValidSession()) {
                        try {
                            AccountManager4.initAccountService(this.context.getApplicationContext());
                        } catch (Throwable unused) {
                        }
                        WechatManager.register(ImeGlobal.imeService);
                    }
                    ImeUserExperienceActivity.ExperienceCallback listener = ImeUserExperienceActivity.callback;
                    if (listener != null) {
                        listener.onConfirm(this.choice);
                        break;
                    }
                    break;
                default:
                    break;
            }
        } else if (which == -2) {
            // Unlike confirm, cancel is reported for any choice value.
            ImeUserExperienceActivity.ExperienceCallback listener = ImeUserExperienceActivity.callback;
            if (listener != null) {
                listener.onCancel(this.choice);
            }
        }
        AppMethodBeat.o(67353);
    }
}
