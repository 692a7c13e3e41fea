/*
 * A settings entry that logs the user out or starts a login. A click refreshes network info, then
 * branches on login state. If logged in, it shows a confirm dialog whose positive button logs out
 * and writes several options into the AB-test config. If logged out with lockState 0, it shows a
 * network error toast. Otherwise it opens ImeAccountActivity. refreshSummary rewrites the title
 * and summary from ResourceStrings.infos to match the current login state.
 */
package com.baidu;

import com.baidu.input.ImeAccountActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import androidx.preference.Preference;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeMainConfigActivity;
import com.baidu.input.ImeAccountActivity;
import com.baidu.input_vivo.R;

public final class LoginPreference extends BasePreference {
    public byte savedState;
    public byte state = (byte) 0;

    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        AppMethodBeat.i(149744);
        // -1 is DialogInterface.BUTTON_POSITIVE. Any other button leaves the user logged in.
        if (button == -1) {
            logout();
            ImeConfig imeConfig = ImeGlobal.abTestConfig;
            // If abTestConfig is null, the logout still happens but none of the four options are
            // written.
            if (imeConfig != null) {
                imeConfig.setBoolOption(2554, true);
                ImeGlobal.abTestConfig.setBoolOption(2555, false);
                ImeGlobal.abTestConfig.setBoolOption(2556, false);
                ImeGlobal.abTestConfig.setLongOption((short) 2565, System.currentTimeMillis());
            }
        }
        AppMethodBeat.o(149744);
    }

    public LoginPreference(Context context, Preference preference) {
        super(context, preference);
        this.type = 5;
        // Snapshot of state at construction; onPreferenceClick does nothing once state differs from
        // it.
        this.savedState = this.state;
    }

    public final void logout() {
        AppMethodBeat.i(149745);
        AccountManager4.getInstance().logout();
        // Refreshing here makes the entry show the logged-out title and summary straight away.
        refreshSummary();
        AppMethodBeat.o(149745);
    }

    @Override
    public final void onPreferenceClick() {
        AppMethodBeat.i(149746);
        if (this.state != this.savedState) {
            AppMethodBeat.o(149746);
            return;
        }
        NetworkUtil.refreshOperator(AppConfig3.getApplication());
        NetworkUtil.updateNetworkInfo(AppConfig3.getApplication());
        if (AccountManager4.getInstance().isLogin()) {
            showDialog((byte) 20, ResourceStrings.infos[70], R.string.bt_confirm, R.string.bt_cancel, 0);
        } else if (AppConfig3.lockState == (byte) 0) {
            ToastUtil.showTextRes(AppConfig3.getApplication(), R.string.network_err, Toast.LENGTH_SHORT);
            AppMethodBeat.o(149746);
            return;
        } else {
            // The cast requires the host to be ImeMainConfigActivity; any other host throws
            // ClassCastException.
            ImeMainConfigActivity imeMainConfigActivity = (ImeMainConfigActivity) getHostActivity();
            Intent intent = new Intent();
            intent.setClass(imeMainConfigActivity, ImeAccountActivity.class);
            // The flag is set on the activity before the account screen starts.
            imeMainConfigActivity.accountPageLaunched = true;
            imeMainConfigActivity.startActivity(intent);
        }
        AppMethodBeat.o(149746);
    }

    public void refreshSummary() {
        AppMethodBeat.i(149743);
        int summaryIndex;
        int titleIndex;
        String userName;
        if (AccountManager4.getInstance().isLogin()) {
            summaryIndex = 65;
            titleIndex = 64;
            userName = AccountManager4.getInstance().getUsername();
        } else {
            summaryIndex = 67;
            titleIndex = 66;
            userName = null;
        }
        preference.setTitle(ResourceStrings.infos[titleIndex]);
        // A null or empty name shows the summary text alone. A name such as "amy" gives the
        // summary, then " : amy".
        if (userName == null || userName.equals("")) {
            preference.setSummary(ResourceStrings.infos[summaryIndex]);
        } else {
            preference.setSummary(ResourceStrings.infos[summaryIndex] + " : " + userName);
        }
        preference.setEnabled(true);
        AppMethodBeat.o(149743);
    }
}
