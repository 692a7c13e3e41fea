/*
 * Entry point that creates a login-status query for the given listener, starts it, and returns it
 * so the caller can cancel it before the reply arrives.
 */
package com.evmerel.account.oauth.base.command;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.evmerel.account.oauth.base.OnAccountsLoginListener;

public class CommandExecutor {
    public static final String TAG = "CommandExecutor";

    public static AbsCommand isLogin(OnAccountsLoginListener onAccountsLoginListener) {
        AppMethodBeat.i(3112);
        AbsCommand command = new IsAccountLoginCommand(onAccountsLoginListener);
        command.start();
        AppMethodBeat.o(3112);
        return command;
    }
}
