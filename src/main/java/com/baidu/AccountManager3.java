package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.CoreKeyboard;

public class AccountManager3 {
    public static volatile AccountManager3 instance = null;

    public static AccountManager3 getInstance() {
        AppMethodBeat.i(24700);
        if (instance == null) {
            synchronized (AccountManager3.class) {
                if (instance == null) {
                    instance = new AccountManager3();
                }
            }
        }
        AccountManager3 accountManager3 = instance;
        AppMethodBeat.o(24700);
        return accountManager3;
    }

    public boolean isLoggedIn() {
        AppMethodBeat.i(24703);
        // Asks the router on every call; the result is never cached.
        boolean isLogin = CoreKeyboard.instance().getRouter().isLogin();
        AppMethodBeat.o(24703);
        return isLogin;
    }

    public AccountDirHelper createSession() {
        AppMethodBeat.i(24704);
        // Each call returns a new helper.
        AccountDirHelper sessionHelper = new AccountDirHelper();
        AppMethodBeat.o(24704);
        return sessionHelper;
    }

    /**
     * Set once reading the SMS inbox has been refused for lack of permission.
     */
    public volatile boolean permissionDenied = false;

    /**
     * Records that the SMS permission was refused, so the code reader is known not to work.
     */
    public void onPermissionDenied() {
        permissionDenied = true;
    }
}
