/*
 * Forwards the login, user id, nickname, login state and avatar URL calls of AccountServiceApi to
 * the AccountApi module looked up through ModuleManager2. Each call is bracketed by
 * AppMethodBeat.i and AppMethodBeat.o trace marks that share one id per method.
 */
package com.baidu;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Every method gets the account module (AccountApi) anew on each call and returns its answer, so this
 * class caches no account state.
 */
public class AccountServiceApiImpl extends AppStateHolder implements AccountServiceApi {
    @Override
    public void startLogin(Activity activity, int requestCode, Bundle bundle) {
        AppMethodBeat.i(90266);
        // The activity, request code and bundle pass through unchanged, and nothing is returned
        // here.
        ModuleManager2.get(AccountApi.class).login(activity, requestCode, bundle);
        AppMethodBeat.o(90266);
    }

    @Override
    public String getUserId() {
        AppMethodBeat.i(90250);
        // The result is held in a local so the trace exit mark runs before the return.
        String str = ModuleManager2.get(AccountApi.class).getUserId();
        AppMethodBeat.o(90250);
        return str;
    }

    @Override
    public String getNickname() {
        AppMethodBeat.i(90247);
        String str = ModuleManager2.get(AccountApi.class).getNickname();
        AppMethodBeat.o(90247);
        return str;
    }

    @Override
    public boolean isLogin() {
        AppMethodBeat.i(90231);
        boolean isLogin = ModuleManager2.get(AccountApi.class).isLogin();
        AppMethodBeat.o(90231);
        return isLogin;
    }

    @Override
    public String getAvatarUrl() {
        AppMethodBeat.i(90237);
        String str = ModuleManager2.get(AccountApi.class).getAvatarUrl();
        AppMethodBeat.o(90237);
        return str;
    }
}
