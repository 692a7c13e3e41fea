/*
 * Stand-in for com.baidu.sapi2.PassportSDK, the entry point of Baidu's passport (sign-in) SDK,
 * which is not available. Without the SDK nobody is ever signed in: every sign-in, user info and
 * account request fails at once with SapiResult.ERROR_CODE_UNAVAILABLE, and the account-centre
 * and real-name pages never open.
 */
package com.baidu.sapi2;

import android.app.Activity;
import android.content.Context;

import com.baidu.sapi2.callback.AccountCenterCallback;
import com.baidu.sapi2.callback.AccountRealNameCallback;
import com.baidu.sapi2.callback.GetUserInfoCallback;
import com.baidu.sapi2.dto.AccountCenterDTO;
import com.baidu.sapi2.dto.RealNameDTO;
import com.baidu.sapi2.dto.SwitchAccountDTO;
import com.baidu.sapi2.dto.WebLoginDTO;
import com.baidu.sapi2.dto.WebSocialLoginDTO;
import com.baidu.sapi2.result.GetUserInfoResult;
import com.baidu.sapi2.result.SapiResult;
import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;
import com.baidu.sapi2.views.logindialog.bean.QuickLoginResult;
import com.baidu.sapi2.views.logindialog.callback.QuickLoginDialogCallback;

/** Stand-in: the sign-in SDK, with no account and no server. */
public final class PassportSDK {
    private static final PassportSDK INSTANCE = new PassportSDK();
    private static final String UNAVAILABLE = "passport SDK not available";

    private PassportSDK() {
    }

    public static PassportSDK getInstance() {
        return INSTANCE;
    }

    public void startLogin(Context context, WebAuthListener listener, WebLoginDTO dto) {
        listener.onFailure(fail(new WebAuthResult()));
    }

    public void loadThirdPartyLogin(WebAuthListener listener, WebSocialLoginDTO dto) {
        listener.onFailure(fail(new WebAuthResult()));
    }

    public void loadSwitchAccount(SwitchAccountDTO dto, WebAuthListener listener) {
        listener.onFailure(fail(new WebAuthResult()));
    }

    public void getUserInfo(GetUserInfoCallback callback, String bduss) {
        callback.onStart();
        callback.onFailure(fail(new GetUserInfoResult()));
        callback.onFinish();
    }

    public void showQuickLoginDialog(Activity activity, QuickLoginDialogCallback callback) {
        callback.onLoginFailure(fail(new QuickLoginResult()));
        callback.onDismiss();
    }

    /** Opens no page: the callback is never called. */
    public void loadAccountCenter(AccountCenterCallback callback, AccountCenterDTO dto) {
    }

    /** Opens no page: the callback is never called. */
    public void loadAccountRealName(Context context, AccountRealNameCallback callback, RealNameDTO dto) {
    }

    private static <R extends SapiResult> R fail(R result) {
        result.setResultCode(SapiResult.ERROR_CODE_UNAVAILABLE);
        result.setResultMsg(UNAVAILABLE);
        return result;
    }
}
