package com.baidu;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Every method gets the AccountService3 instance anew on each call and returns its answer, so this
 * class caches no account state.
 */
public class AccountServiceApiImpl extends AppStateHolder implements AccountServiceApi {
    @Override
    public void startLogin(Activity activity, int requestCode, Bundle bundle) {
        AppMethodBeat.i(90266);
        // The activity, request code and bundle are passed through unchanged.
        AccountService3.getInstance().startLogin(activity, requestCode, bundle);
        AppMethodBeat.o(90266);
    }

    @Override
    public String getUserId() {
        AppMethodBeat.i(90250);
        String str = AccountService3.getInstance().getUserId();
        AppMethodBeat.o(90250);
        return str;
    }

    @Override
    public String getNickname() {
        AppMethodBeat.i(90247);
        String str = AccountService3.getInstance().getNickname();
        AppMethodBeat.o(90247);
        return str;
    }

    @Override
    public boolean isLogin() {
        AppMethodBeat.i(90231);
        boolean isLogin = AccountService3.getInstance().isLogin();
        AppMethodBeat.o(90231);
        return isLogin;
    }

    @Override
    public String getAvatarUrl() {
        AppMethodBeat.i(90237);
        String str = AccountService3.getInstance().getAvatarUrl();
        AppMethodBeat.o(90237);
        return str;
    }
}
