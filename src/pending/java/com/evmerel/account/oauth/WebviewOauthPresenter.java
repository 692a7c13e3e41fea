/*
 * Runs an OAuth login through a web authorize screen, optionally backed by an account module that
 * is found by reflection. The constructor checks whether the provider class loads and, if it does,
 * initialises the account libraries and looks up the account-change, account-info and
 * result-presenter objects. startLogin opens AuthorizeActivity with no credentials when the module
 * is absent. Otherwise it checks the logged-in account and opens the screen with its openid and
 * token, or it registers for account changes and launches login. onAccountsChanged continues once
 * login succeeds or reports that the user aborted. OauthResultStub relays authorize-screen events
 * to the callback until release.
 */
package com.evmerel.account.oauth;

import android.content.Intent;
import android.text.TextUtils;

import com.baidu.LogUtil;
import com.evmerel.account.aidl.WebviewOauthResponse;
import com.evmerel.account.base.OnAccountInfoResultListener;
import com.evmerel.account.base.OnAccountsChangeListener;
import com.evmerel.account.base.absinterface.AccountChangeInterface;
import com.evmerel.account.base.absinterface.AccountInfoInterface;
import com.evmerel.account.base.abspresenter.AbsAccountInfoResultPresenter;
import com.evmerel.account.base.identifier.IdentifierManagerHelper;
import com.evmerel.account.base.utils.AccountBaseLib;
import com.evmerel.account.oauth.activity.AuthorizeActivity;
import com.evmerel.account.oauth.base.AccountReportManager;
import com.evmerel.account.oauth.constant.Constant;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class WebviewOauthPresenter extends BaseOauth implements OnAccountsChangeListener {
    private static final String TAG = "WebviewOauth";

    // 用于授权界面回调的ipc接口
    public VivoOauthResponse oauthResponse;

    // 账号管理模块
    public AccountInfoInterface accountInfo;
    /**
     * Set only by the reflective lookups in the constructor. Each of these fields stays null if
     * the module is absent or its lookup throws, because the exception is only logged.
     */
    public AccountChangeInterface accountChange;
    public AbsAccountInfoResultPresenter resultPresenter;

    public WebviewOauthPresenter(Oauth.OauthConfig config) {
        super(config);
        // The account libraries are initialised only when the provider class loads; otherwise
        // startLogin takes the default path.
        if (isPassportAvailable()) {
            AccountBaseLib.init(context);
            IdentifierManagerHelper.getInstance().init(context);
            initAccountChange();
            initAccountInfo();
            initResultPresenter();
        }
    }

    /**
     * Static nested class holding an explicit reference to the presenter; it is wrapped in the
     * response object put into the authorize intent. Each event is forwarded only while the
     * presenter and its callback are non-null, so events that arrive after release() are dropped.
     */
    public static class OauthResultStub extends WebviewOauthResponse.Stub {
        public String tag = TAG;

        public WebviewOauthPresenter mRenference = null;

        public OauthResultStub(WebviewOauthPresenter outer) {
            mRenference = outer;
        }

        @Override
        public void onResult(OauthResult result) {
            LogUtil.i(tag, "---onResult");
            LogUtil.i(tag, "mRenference  is null = " + (mRenference == null));
            if (mRenference != null && mRenference.callback != null) {
                LogUtil.d(tag, "onResult");
                mRenference.callback.onResult(result);
            }
        }

        @Override
        public void onEndLoading() {
            LogUtil.i(tag, "---onEndLoading");
            LogUtil.i(tag, "mRenference  is null = " + (mRenference == null));
            if (mRenference != null && mRenference.callback != null) {
                LogUtil.d(tag, "onEndLoading");
                mRenference.callback.onEndLoading();
            }
        }

        @Override
        public void onStartLoading() {
            LogUtil.i(tag, "---onstartLoading");
            LogUtil.i(tag, "mRenference  is null = " + (mRenference == null));
            if (mRenference != null && mRenference.callback != null) {
                LogUtil.d(tag, "onStartLoading");
                mRenference.callback.onStartLoading();
            }
        }
    }

    private void initAccountChange() {
        try {
            // getInstance is static, so it is invoked with a null receiver.
            Class<?> clazz = Class.forName("com.evmerel.account.base.passport.AccountPassportChangePresenter");
            Method method = clazz.getMethod("getInstance");
            accountChange = (AccountChangeInterface) method.invoke(null);
        } catch (Exception e) {
            LogUtil.e(TAG, "", e);
        }
    }

    private void initAccountInfo() {
        try {
            Class<?> clazz = Class.forName("com.evmerel.account.base.passport.AccountPassportInfoImp");
            Method method = clazz.getMethod("getInstance");
            accountInfo = (AccountInfoInterface) method.invoke(null);
        } catch (Exception e) {
            LogUtil.e(TAG, "", e);
        }
    }

    private void initResultPresenter() {
        try {
            Class<?> clazz = Class.forName("com.evmerel.account.base.passport.AccountInfoResultPassportPresenter");
            // newInstance needs an accessible no-argument constructor; otherwise the exception is
            // logged and the field stays null.
            resultPresenter = (AbsAccountInfoResultPresenter) clazz.newInstance();
        } catch (Exception e) {
            LogUtil.e(TAG, "", e);
        }
    }

    @Override
    public void startLogin(String clientId, String scope) {
        // onStartLoading fires before any branch, so the caller sees loading begin even on paths
        // that first show a login screen.
        super.startLogin(clientId, scope);
        // 统一回调到触发方
        if (callback != null) {
            callback.onStartLoading();
        }

        if (isPassportAvailable()) {
            if (accountInfo.isLogin()) {
                resultPresenter.getAccountInfoForResult(false, null, new OnAccountInfoResultListener() {
                    @Override
                    public void onAccountInfoResult(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // optInt returns 0 when "stat" is missing, so a reply with no stat
                            // counts as success. For {"stat":441,"msg":"x"} the stored account is
                            // removed and login starts again.
                            int stat = jsonObject.optInt("stat");
                            String msg = jsonObject.optString("msg");
                            // 获取成功
                            if (stat == 0) {
                                startAuthorizeActivity(accountInfo.getOpenid(), accountInfo.getvivoToken());
                            }
                            // 需要重新登录
                            else if (stat == 20002 || stat == 441) {
                                // 清除本地账号记录
                                accountInfo.removeAccount();
                                // 跳转到登录界面
                                accountChange.registerOnAccountsChangeListeners(WebviewOauthPresenter.this);
                                if (activityRef != null && activityRef.get() != null) {
                                    accountInfo.login(context.getPackageName(), "account passport sdk login", "1", activityRef.get());
                                }
                            }
                            // 授权失败
                            else {
                                notifyError(msg);
                            }
                        } catch (Exception e) {
                            // Any exception here, such as unparseable JSON or a null result, is
                            // reported with the fixed parse-error message.
                            notifyError("数据解析异常");
                        }
                    }
                });
            }
            // 还没有登录
            else {
                // Same login path as the relogin branch, without removing an account first.
                accountChange.registerOnAccountsChangeListeners(WebviewOauthPresenter.this);
                // 跳转到登录界面
                if (activityRef != null && activityRef.get() != null) {
                    accountInfo.login(context.getPackageName(), "account passport sdk login", "1", activityRef.get());
                }
            }
        }
        // 没有账号模块
        else {
            startAuthorizeDefault();
        }
    }

    private void startAuthorizeDefault() {
        startAuthorizeActivity(null, null);
    }

    @Override
    public void onAccountsChanged(String data) {
        LogUtil.d(TAG, "onAccountsChanged");
        // Unparseable or missing data leaves stat at 0, which falls into the cancel branch.
        int stat = 0;
        String fromContext = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            fromContext = jsonObject.optString("fromcontext", "");
            stat = jsonObject.optInt("stat", 0);
        } catch (Exception e) {
            LogUtil.e(TAG, "", e);
        }

        // 登录成功
        if (stat == -1) {
            // stat -1 is treated as a successful login.
            LogUtil.i(TAG, "onAccountsUpdated, user login success");
            // Unregistering first stops later account events from opening the authorize screen
            // again.
            accountChange.unRegisterOnAccountsChangeListeners(this);
            startAuthorizeActivity(accountInfo.getOpenid(), accountInfo.getvivoToken());
        }
        // 取消登录
        else {
            // A cancel counts only when fromcontext equals this presenter's activity's toString().
            // Events from other screens return without notifying, and the listener stays
            // registered.
            if (activityRef != null && activityRef.get() != null && activityRef.get().toString().equals(fromContext)) {
                LogUtil.i(TAG, "onAccountsUpdated, canceled");
            }
            // 不是取消这个登录界面
            else {
                LogUtil.i(TAG, "onAccountsUpdated, canceled by others");
                return;
            }

            // 用户主动取消登录
            notifyStatus(Constant.STATUS_MSG.STATUS_MSG_USER_ABORT_LOGIN, Constant.STATUS.STATUS_USER_ABORT_LOGIN);
            // Reports the failure with reason code 6.
            AccountReportManager.getInstance(context).reportAuthFailed(6);
        }
    }

    /**
     * 跳转授权界面
     */
    private void startAuthorizeActivity(String openid, String vivoToken) {
        // With no live activity, nothing is launched and the callback is not notified.
        if (activityRef != null && activityRef.get() != null) {
            Intent authIntent = new Intent(activityRef.get(), AuthorizeActivity.class);
            authIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            authIntent.putExtra("url", buildAuthorizeUrl(config));
            authIntent.putExtra("redirect_uri", config.mRedirectUrl);
            authIntent.putExtra("auth_from", 2);
            authIntent.putExtra("keepcookie", config.mKeepCookies);
            // Credentials are added only when both are non-empty, and then keepcookie is forced to
            // false, overriding the config value. The default path passes nulls, so the config
            // value stays.
            if (!TextUtils.isEmpty(openid) && !TextUtils.isEmpty(vivoToken)) {
                authIntent.putExtra("vvc_openid", openid);
                authIntent.putExtra("vvc_r", vivoToken);
                authIntent.putExtra("keepcookie", false);
            }
            // A new stub is created for each launch and replaces the previous response object,
            // which keeps its own reference to this presenter.
            oauthResponse = new VivoOauthResponse(new OauthResultStub(this));
            authIntent.putExtra("webview_oauth_callback", oauthResponse);
            activityRef.get().startActivity(authIntent);
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        super.release();
        // Nulling the callback makes stubs still held by the authorize screen drop their events.
        callback = null;
        oauthResponse = null;
        // Guarded because the reflective lookup may have left accountChange null.
        if (accountChange != null) {
            accountChange.unRegisterOnAccountsChangeListeners(this);
        }
    }

    /**
     * 是否可以使用passport模块进行登录
     */
    public static boolean isPassportAvailable() {
        // Availability means only that the provider class can be loaded. Class.forName throws when
        // the class is missing, and the catch then returns false. This runs in the constructor and
        // again on each startLogin.
        try {
            Class<?> clazz = Class.forName("com.evmerel.account.base.passport.provider.AccountPassportProvider");
            if (clazz != null) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
