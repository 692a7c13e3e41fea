/*
 * Preference entry that shows a confirm/cancel dialog when clicked while an account is logged in.
 * On confirmation it logs out, finishes the hosting activity and, when the global A/B test config
 * exists, sets three boolean options and one time option.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.preference.Preference;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;

public class LogoutPreference extends BasePreference {
    public byte mode;
    public byte initialMode;

    public LogoutPreference(Context context, Preference preference) {
        super(context, preference);
        // mode and initialMode both start at 0, so clicks are handled as long as mode still equals
        // initialMode.
        mode = 0;
        type = 5;
        initialMode = mode;
    }

    @Override
    public final void onPreferenceClick() {
        AppMethodBeat.i(151227);
        if (mode != initialMode) {
            AppMethodBeat.o(151227);
            return;
        }
        // Network and operator info are refreshed on every accepted click, even when no one is
        // logged in and no dialog appears.
        NetworkUtil.refreshOperator(AppConfig3.getApplication());
        NetworkUtil.updateNetworkInfo(AppConfig3.getApplication());
        if (AccountManager4.getInstance().isLogin()) {
            showDialog((byte)20, VIVOUtils.isVivoAccount() ? getContext().getResources().getString(R.string.vivo_account_logout) : ResourceStrings.infos[70],
                    R.string.bt_confirm, R.string.bt_cancel, 0);
        }
        AppMethodBeat.o(151227);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(151225);
        // Only the positive button acts, and any other button does nothing here. Finishing casts
        // the context to Activity, so this preference must be built with an Activity context.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            logout();
            ((Activity) getContext()).finish();

            if (ImeGlobal.abTestConfig != null) {
                ImeGlobal.abTestConfig
                        .setBoolOption(2554,
                                true);
                ImeGlobal.abTestConfig
                        .setBoolOption(2555,
                                false);
                ImeGlobal.abTestConfig
                        .setBoolOption(2556,
                                false);
                // Stores the current wall-clock time in milliseconds alongside the three boolean
                // options.
                ImeGlobal.abTestConfig
                        .setLongOption((short) 2565,
                                System.currentTimeMillis());
            }
        }

        AppMethodBeat.o(151225);
    }

    public final void logout() {
        AppMethodBeat.i(151226);
        AccountManager4.getInstance().logout();
        AppMethodBeat.o(151226);
    }

}
