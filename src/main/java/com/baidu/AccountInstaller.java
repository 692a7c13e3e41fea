/*
 * Picks which screen to open as soon as it is built. It opens the update screen when
 * AppConfig3.lockState is zero or less, or when the user is logged in; otherwise it calls
 * openAccountScreen.
 */
package com.baidu;

import com.baidu.AccountManager4;

import android.content.Context;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeUpdateActivity;
import com.baidu.input.ImeAccountActivity;
import com.baidu.input.installer.AbsInstaller;

public class AccountInstaller extends AbsInstaller {
    public AccountInstaller(Context context) {
        super(context);
        AppMethodBeat.i(145058);
        // Either condition alone leads to the update screen, so only a positive lock state with no
        // login reaches openAccountScreen.
        if (AppConfig3.lockState <= 0 || AccountManager4.getInstance().isLogin()) {
            Intent intent = new Intent();
            // The "type" extra is a byte here but a boolean in openAccountScreen, so the receiving
            // screens must read it with different getters.
            intent.putExtra("type", (byte) 26);
            intent.setClass(context, ImeUpdateActivity.class);
            context.startActivity(intent);
        } else {
            openAccountScreen();
        }
        AppMethodBeat.o(145058);
    }

    public final void openAccountScreen() {
        AppMethodBeat.i(145059);
        Intent intent = new Intent();
        intent.putExtra("type", true);
        intent.setClass(this.context, ImeAccountActivity.class);
        this.context.startActivity(intent);
        AppMethodBeat.o(145059);
    }
}
