package com.baidu.input.account.pub;

import android.app.Activity;
import android.content.Context;

import com.baidu.sapi2.PassportSDK;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.callback.AccountCenterCallback;
import com.baidu.sapi2.callback.AccountRealNameCallback;
import com.baidu.sapi2.callback.GetUserInfoCallback;
import com.baidu.sapi2.dto.AccountCenterDTO;
import com.baidu.sapi2.dto.RealNameDTO;
import com.baidu.sapi2.dto.SwitchAccountDTO;
import com.baidu.sapi2.dto.WebLoginDTO;
import com.baidu.sapi2.dto.WebSocialLoginDTO;
import com.baidu.sapi2.shell.callback.SapiCallBack;
import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.response.SapiResponse;
import com.baidu.sapi2.shell.result.WebAuthResult;
import com.baidu.sapi2.utils.enums.SocialType;
import com.baidu.sapi2.views.logindialog.callback.QuickLoginDialogCallback;

/**
 * The one place that talks to the passport (sign-in) SDK: starts it, reads the signed-in session
 * (token, uid, names, avatar) and runs its sign-in, switch, verification and account-centre flows.
 * A social sign-in still running can be cancelled: its answer is then dropped.
 */
public class PassportSdkProxy {
    /** The social sign-in now running, or null. */
    private volatile SapiCallBack<SapiResponse> pendingSocialLogin;
    /** The social type of the last sign-in that succeeded. */
    private volatile SocialType socialType;

    public boolean isSdkInitialized() {
        return SapiAccountManager.getInstance().isInitialized();
    }

    public void initSdk(Context context) {
        SapiAccountManager.getInstance().init(context.getApplicationContext());
    }

    public boolean isLogin() {
        return SapiAccountManager.getInstance().isLogin() && session() != null;
    }

    private static SapiAccount session() {
        return SapiAccountManager.getInstance().getSession();
    }

    public String getBduss() {
        SapiAccount account = session();
        return account == null ? null : account.bduss;
    }

    /** The sign-in token handed to the project's servers; null when nobody is signed in. */
    public String getToken(Context context) {
        return getBduss();
    }

    public String getUid() {
        SapiAccount account = session();
        return account == null ? null : account.uid;
    }

    public String getUserName() {
        SapiAccount account = session();
        return account == null ? null : account.username;
    }

    public String getNickname() {
        SapiAccount account = session();
        return account == null ? null : account.displayname;
    }

    public String getPortraitUrl() {
        SapiAccount account = session();
        return account == null ? null : account.portrait;
    }

    /** The social type of the current session; null when not known. */
    public SocialType getSocialType() {
        return isLogin() ? socialType : null;
    }

    /** Drops the cached social type, so that it is read again on the next sign-in. */
    public void refresh() {
        if (!isLogin()) {
            socialType = null;
        }
    }

    /** Signs out; true when nobody is signed in afterwards. */
    public boolean logout() {
        SapiAccountManager.getInstance().logout();
        socialType = null;
        return !SapiAccountManager.getInstance().isLogin();
    }

    /** Cancels the social sign-in that is running: its answer will not be passed on. */
    public void cancel() {
        pendingSocialLogin = null;
    }

    public void socialLogin(final SocialType type, final SapiCallBack<SapiResponse> callback) {
        pendingSocialLogin = callback;
        WebSocialLoginDTO dto = new WebSocialLoginDTO();
        dto.socialType = type;
        PassportSDK.getInstance().loadThirdPartyLogin(new WebAuthListener() {
            @Override
            public void onSuccess(WebAuthResult result) {
                if (pendingSocialLogin == callback) {
                    pendingSocialLogin = null;
                    socialType = type;
                    callback.onSuccess(new SapiResponse());
                }
            }

            @Override
            public void onFailure(WebAuthResult result) {
                if (pendingSocialLogin == callback) {
                    pendingSocialLogin = null;
                    callback.onSystemError(result.getResultCode());
                }
            }
        }, dto);
    }

    public void startWebLogin(Context context, WebAuthListener listener) {
        PassportSDK.getInstance().startLogin(context, listener, new WebLoginDTO());
    }

    public void switchAccount(SwitchAccountDTO dto, WebAuthListener listener) {
        PassportSDK.getInstance().loadSwitchAccount(dto, listener);
    }

    public void showQuickLoginDialog(Activity activity, QuickLoginDialogCallback callback) {
        PassportSDK.getInstance().showQuickLoginDialog(activity, callback);
    }

    public void realNameVerify(Context context, RealNameDTO dto, AccountRealNameCallback callback) {
        if (dto.bduss == null) {
            dto.bduss = getBduss();
        }
        PassportSDK.getInstance().loadAccountRealName(context, callback, dto);
    }

    public void getUserInfo(GetUserInfoCallback callback) {
        PassportSDK.getInstance().getUserInfo(callback, getBduss());
    }

    /** Opens the account centre of the given user. */
    public void openAccountCenter(String uid, AccountCenterCallback callback) {
        AccountCenterDTO dto = new AccountCenterDTO();
        dto.bduss = getBduss();
        PassportSDK.getInstance().loadAccountCenter(callback, dto);
    }
}
