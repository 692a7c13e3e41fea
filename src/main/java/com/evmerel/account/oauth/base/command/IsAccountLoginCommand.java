/*
 * Command that asks the service whether an account is logged in and reports the answer to one
 * listener.
 */
package com.evmerel.account.oauth.base.command;

import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.Logger;
import com.evmerel.account.oauth.base.OnAccountsLoginListener;

public class IsAccountLoginCommand extends AbsCommand {
    public OnAccountsLoginListener mOnAccountsLoginListener;

    public IsAccountLoginCommand(OnAccountsLoginListener listener) {
        mOnAccountsLoginListener = listener;
    }

    @Override
    public void callBack(String commandID, Bundle bundle) {
        AppMethodBeat.i(4139);
        // A missing stat reads as 0 and takes the failure branch; only 200 counts as success.
        int stat = bundle.getInt("stat", 0);
        Logger.i(TAG, "callBack commandID:" + commandID + ", stat : " + stat);
        if (stat == 200) {
            // 成功
            boolean isLogin = bundle.getBoolean("isLogin");
            // With a null listener the reply is dropped.
            if (mOnAccountsLoginListener != null) {
                mOnAccountsLoginListener.onAccountLogin(stat, isLogin, "success");
            }
        } else {
            // Failure reports isLogin false with the service's message, e.g. a disconnect gives
            // stat -2 and "service_disconnected".
            String msg = bundle.getString("msg");
            if (mOnAccountsLoginListener != null) {
                mOnAccountsLoginListener.onAccountLogin(stat, false, msg);
            }
        }
        AppMethodBeat.o(4139);
    }

    @Override
    public String getCommandType() {
        return "isAccountLogin";
    }

}
