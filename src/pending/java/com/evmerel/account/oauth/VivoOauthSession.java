/*
 * Runs one authorization against an external account service, logging the user in first when the
 * account manager reports no active login. startOauth checks login state, either synchronously or
 * through a listener depending on the account app version, then binds the service;
 * onServiceConnected sends the request on a worker thread. The service answers through
 * oauthCallBack, which may ask for a password check, open the authorization page, or return a
 * final OauthResult. Final results and errors are posted to handler before reaching callback, and
 * every final path unbinds the service and clears oauthService.
 */
package com.evmerel.account.oauth;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.baidu.LogUtil;
import com.evmerel.account.aidl.IOauthCallBack;
import com.evmerel.account.aidl.OauthServiceAIDL;
import com.evmerel.account.base.OnAccountsChangeListener;
import com.evmerel.account.oauth.util.AppInfoUtils;
import com.evmerel.account.oauth.util.DeviceUtils;
import com.evmerel.account.oauth.util.TaskExecutor;
import com.evmerel.account.oauth.base.AccountReportManager;
import com.evmerel.account.oauth.base.OAuthAccountManager;
import com.evmerel.account.oauth.base.OnAccountsLoginListener;
import com.evmerel.account.oauth.base.OnPasswordInfoVerifyListener;
import com.evmerel.account.oauth.constant.Constant;

import org.json.JSONObject;

/**
 * Runs one authorization against the account service in package "com.evmerel.account": log in first if
 * needed, bind the service, send the request, then deliver the OauthResult through callback on
 * handler. Each final result unbinds the service.
 */
public class VivoOauthSession extends BaseOauth implements OnAccountsChangeListener {

    private static final String TAG = "VivoAPKOauth";

    /**
     * Binder proxy that is non-null only between onServiceConnected and unbindOauthService or a
     * disconnect; requestOauthStatus relies on it being set.
     */
    public OauthServiceAIDL oauthService;
    /**
     * Set from the "dialog_oauth" extra of the last authorization page started, and passed to
     * every later success or failure report so they are attributed to that page style.
     */
    public boolean dialogOauth;

    public OAuthAccountManager accountManager;

    public VivoOauthSession(Oauth.OauthConfig oauthConfig) {
        super(oauthConfig);
        accountManager = OAuthAccountManager.getInstance(context);
    }

    //oauth service connection
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Once the proxy exists, the first request goes out with action type 1, so
            // pwd_ok_oauth_again is false.
            oauthService = OauthServiceAIDL.Stub.asInterface(service);
            LogUtil.info(TAG, "onServiceConnected");
            requestOauthStatus(1);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            oauthService = null;
            // A dropped connection is reported as a service error; oauthService is cleared first
            // so later calls on it are not attempted.
            postError(Constant.STATUS_MSG.STATUS_MSG_SERVICE_DISCONNECT_ERROR, Constant.STATUS.STATUS_SERVICE_ERROR);
            AccountReportManager.getInstance(context).reportAuthFailed(5);
        }
    };

    public IOauthCallBack.Stub oauthCallBack = new IOauthCallBack.Stub() {
        // Runs on a binder thread, so anything touching UI or callback goes through postResult or
        // postPasswordVerify, which post to handler. Codes 4 and 5 are successes, 6, 8 and 9
        // failures; any code not listed here is ignored and leaves the session bound.
        @Override
        public void onResult(int resultCode, Bundle bundle) {
            LogUtil.info(TAG, "oauthResult: " + resultCode);
            if (resultCode == 1) {
                // Code 1 means the service wants the password verified before it will authorize;
                // the answer arrives in passwordVerifyListener.
                postPasswordVerify();
            } else if (resultCode == 3) {
                // Code 3 carries an Intent for the authorization page rather than a result; the
                // final result comes in a later callback.
                launchOauthActivity(bundle);
            } else if (resultCode == 4) {
                postResult(bundle);
                AccountReportManager.getInstance(context).reportAuthSuccess(2, dialogOauth);
            } else if (resultCode == 5) {
                postResult(bundle);
                AccountReportManager.getInstance(context).reportAuthSuccess(3, dialogOauth);
            } else if (resultCode == 6) {
                AccountReportManager.getInstance(context).reportAuthFailed(3, dialogOauth);
                postResult(bundle);
            } else if (resultCode == 8) {
                postResult(bundle);
                AccountReportManager.getInstance(context).reportAuthFailed(7, dialogOauth);
            } else if (resultCode == 9) {
                postResult(bundle);
                AccountReportManager.getInstance(context).reportAuthFailed(8, dialogOauth);
            }
        }

        @Override
        public void onCancel(int reason, Bundle bundle) {
            AccountReportManager.getInstance(context).reportAuthFailed(3, dialogOauth);
            postResult(bundle);
        }
    };

    public OnPasswordInfoVerifyListener passwordVerifyListener = new OnPasswordInfoVerifyListener() {
        @Override
        public void onPasswordInfoVerifyResult(String info) {
            // Unregisters itself first so each registration handles exactly one verification
            // answer.
            accountManager.unRegistOnPasswordInfoVerifyListener(VivoOauthSession.this.passwordVerifyListener);
            String errorMessage;
            try {
                JSONObject json = new JSONObject(info);
                int stat = json.optInt("stat");
                LogUtil.debug(TAG, "verify result: " + stat);
                switch (stat) {
                    // stat -1 is treated as a passed check: the request is sent again with action
                    // type 2, which sets pwd_ok_oauth_again, and the service stays bound for that
                    // retry.
                    case -1: {
                        requestOauthStatus(2);
                        return;
                    }
                    case 13: {
                        AccountReportManager.getInstance(context).reportAuthFailed(1);
                        errorMessage = Constant.STATUS_MSG.STATUS_MSG_VERIFY_PWD_NO_NET_CANCEL;
                        break;
                    }
                    case 400: {
                        AccountReportManager.getInstance(context).reportAuthFailed(2);
                        errorMessage = Constant.STATUS_MSG.STATUS_MSG_VERIFY_PWD_CANCEL;
                        break;
                    }
                    default: {
                        errorMessage = Constant.STATUS_MSG.STATUS_MSG_VERIFY_PWD_CANCEL;
                        AccountReportManager.getInstance(context).reportAuthFailed(2);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                errorMessage = e.getMessage();
            }
            if (oauthService != null) {
                try {
                    oauthService.remove(buildUniqueIndex());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Every non-retry outcome, including a parse failure, ends the session as a user abort
            // and unbinds.
            postError(errorMessage, Constant.STATUS.STATUS_USER_ABORT);
            unbindOauthService();
        }
    };

    /**
     * Returns "" when oauthConfig is null or any put fails, so the service may receive an empty
     * extra value. Boolean settings are sent as the strings "1" and "0", and the page type as a
     * string, e.g. mOauthPageType 2 becomes "2".
     */
    private String buildRequestJson() {
        if (oauthConfig != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("client_pkgname", context.getPackageName());
                jsonObject.put("client_id", oauthConfig.mAppID);
                jsonObject.put("redirect_uri", oauthConfig.mRedirectUrl);
                jsonObject.put("scope", oauthConfig.mScope);
                jsonObject.put("slient_authorized", oauthConfig.mSilentAuth ? "1" : "0");
                jsonObject.put("response_type", responseType);
                jsonObject.put("oauth_page_type", String.valueOf(oauthConfig.mOauthPageType));
                jsonObject.put("switch_account", oauthConfig.mSwitchAccount ? "1" : "0");
                jsonObject.put("sdkVersion", "SysOauthSdk_2.0.1.4");
                jsonObject.put("cpSignature", AppInfoUtils.getSignatureHash(context, context.getPackageName(), "md5"));
                return jsonObject.toString();
            } catch (Exception e) {
                LogUtil.debug(TAG, "", e);
            }
        }
        return "";
    }

    /**
     * Key the service uses to identify this request; appID "123" with package "com.example.app"
     * gives "123com.example.app". Without a config only the package name is used.
     */
    private String buildUniqueIndex() {
        if (oauthConfig != null) {
            return oauthConfig.mAppID + context.getPackageName();
        }
        return context.getPackageName();
    }

    private void postPasswordVerify() {
        // Runs on handler because verifyPasswordInfo needs a live Activity.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Removing before adding keeps the listener registered at most once if the service
                // asks for verification again.
                accountManager.unRegistOnPasswordInfoVerifyListener(passwordVerifyListener);
                accountManager.registeOnPasswordInfoVerifyListener(passwordVerifyListener);
                // With no live activity no check starts; the listener stays registered until
                // release removes it.
                if (activityRef != null && activityRef.get() != null) {
                    accountManager.verifyPasswordInfo(1, VivoOauthSession.this.context.getPackageName(), activityRef.get(), null);
                }
            }
        });
    }

    /**
     * Tells the service to drop this request, then unbinds. Each step has its own try so a failed
     * remove still unbinds, and unbinding a connection that is not bound, which throws
     * IllegalArgumentException, is swallowed.
     */
    private void unbindOauthService() {
        try {
            if (oauthService != null) {
                oauthService.remove(buildUniqueIndex());
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.debug(TAG, "", e);
        }
        try {
            context.unbindService(serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.debug(TAG, "", e);
        }
        oauthService = null;
    }

    private void startOauth2() {
        LogUtil.info(TAG, "startOauth begin");
        bindOauthService();
    }

    //绑定服务 获取授权信息
    private void bindOauthService() {
        // The intent names both package and action so only that app's service can be bound.
        boolean ret = false;
        Intent intent = new Intent();
        intent.setPackage("com.evmerel.account");
        intent.setAction("com.evmerel.account.OauthService");
        ret = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        // bindService returns false when the service cannot be found or bound; the error is then
        // given to callback at once on the calling thread, and nothing is reported if callback is
        // null.
        if (!ret && callback != null) {
            callback.onEndLoading();
            LogUtil.info(TAG, "onEndLoading");
            OauthResult oauthResult = new OauthResult();
            oauthResult.setStatusCode(Constant.STATUS.STATUS_SERVICE_ERROR);
            oauthResult.setStatusMsg(Constant.STATUS_MSG.STATUS_MSG_SERVICE_ERROR);
            callback.onResult(oauthResult);
            LogUtil.info(TAG, "callback---onResult: " + oauthResult);
        }
        LogUtil.info(TAG, "bindService result: " + ret);
    }

    // 请求授权
    private void requestOauthStatus(final int actionType) {
        // 请求授权
        TaskExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String jsonStr = buildRequestJson();
                    Bundle bundle = new Bundle();
                    bundle.putString("unique_index", buildUniqueIndex());
                    // actionType 2 comes only from a passed password check and tells the service
                    // this is the retry.
                    bundle.putBoolean("pwd_ok_oauth_again", actionType == 2);
                    bundle.putString("oauth_extra_value", jsonStr);
                    LogUtil.info(TAG, "requestOauthStatus: " + jsonStr);
                    // Throws if responseType is null; that exception, and one from a null
                    // oauthService, land in the catch below and end the session with a service
                    // error.
                    if (responseType.equals("code")) {
                        bundle.putBoolean("fromNewOauth", true);
                    }
                    oauthService.startOauth(bundle, oauthCallBack);
                } catch (Exception e) {
                    e.printStackTrace();
                    postError(Constant.STATUS_MSG.STATUS_MSG_SERVICE_ERROR, Constant.STATUS.STATUS_SERVICE_ERROR);
                    unbindOauthService();
                }
            }
        });
    }

    /**
     * A Bundle from another process must unparcel with this app's class loader to read OauthResult
     * or Intent values from it.
     */
    private void applyClassLoader(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(VivoOauthSession.class.getClassLoader());
        }
    }

    //展示授权页
    private void launchOauthActivity(Bundle bundle) {
        try {
            applyClassLoader(bundle);
            // A null bundle or missing Intent throws here; the exception is only logged, so no
            // result is delivered and the session stays bound.
            Intent intent = (Intent) bundle.getParcelable("oauth_activity_intent");
            intent.putExtra("url", buildOauthUrl(oauthConfig));
            intent.putExtra("redirect_uri", oauthConfig.mRedirectUrl);
            intent.putExtra("default_account_enabled", oauthConfig.mUseDefaultAccount);
            if (oauthConfig.mUseNewTask) {
                // setFlags replaces any flags the service put on the Intent, while the activity
                // check below only adds NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (activityRef != null && activityRef.get() != null) {
                // Passes the current orientation of activityRef so the page can match the caller's
                // screen.
                intent.putExtra("screen_type", activityRef.get().getResources().getConfiguration().orientation);
            }
            if (oauthConfig.mActivity != null && oauthConfig.mActivity.get() != null) {
                if (DeviceUtils.canBreakActivity(oauthConfig.mActivity.get())) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // The page is started from oauthConfig.mActivity, which may differ from
                // activityRef used above; if it is gone nothing starts and no report is sent.
                oauthConfig.mActivity.get().startActivity(intent);
                dialogOauth = intent.getBooleanExtra("dialog_oauth", false);
                AccountReportManager.getInstance(context).reportShowAuthPage(dialogOauth);
            }
        } catch (Exception e) {
            LogUtil.debug(TAG, "", e);
        }
    }

    // 返回授权结果
    private void postResult(final Bundle bundle) {
        // 返回授权结果
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Stays null if the bundle is null or lacks "oauth_result", and callback then
                // receives null.
                OauthResult oauthResult = null;
                try {
                    applyClassLoader(bundle);
                    oauthResult = bundle.getParcelable("oauth_result");
                } catch (Exception e) {
                    LogUtil.debug(TAG, "", e);
                }
                if (callback != null) {
                    callback.onEndLoading();
                    LogUtil.info(TAG, "onEndLoading");
                    callback.onResult(oauthResult);
                    LogUtil.info(TAG, "onResult: " + oauthResult);
                }
                // A delivered result is always final, so the service is released straight after.
                unbindOauthService();
            }
        });
    }

    @Override
    public void startOauth(String responseType, String scope) {
        if (callback != null) {
            callback.onStartLoading();
            LogUtil.info(TAG, "callback---onstartLoading");
        }

        // The response type and scope are stored on the session and the shared config, because the
        // request is built later, after login and binding.
        this.responseType = responseType;
        oauthConfig.mScope = scope;

        // Account apps at version 5300 or above answer the login check asynchronously; older ones
        // are asked synchronously.
        if (OAuthAccountManager.getInstance(context).getVersion(context) >= 5300) {
            accountManager.isLogin(new OnAccountsLoginListener() {
                @Override
                public void onAccountLogin(int accountStat, boolean isLogin, String message) {
                    LogUtil.info(TAG, "account stat : " + accountStat + "," + "isLogin?" + isLogin + ", message:" + message);
                    if (accountStat == 200 && isLogin) {
                        LogUtil.info(TAG, "account already log in");
                        startOauth2();
                    } else {
                        // Login is started only with a live activity; otherwise loading has begun
                        // but no result follows.
                        if (activityRef != null && activityRef.get() != null) {
                            accountManager.registeOnAccountsChangeListeners(VivoOauthSession.this);
                            accountManager.accountLogin(context.getPackageName(), "Oauth_login", "2", activityRef.get(), oauthConfig.mAppID);
                        }
                    }
                }
            });
        } else {
            if (accountManager.isLogin()) {
                LogUtil.info(TAG, "account already log in");
                // Clears any listener left from an earlier login attempt so a later account change
                // does not start a second authorization.
                accountManager.unRegistOnAccountsChangeListeners(VivoOauthSession.this);
                startOauth2();
            } else {
                LogUtil.info(TAG, "account not login, start LoginActivity");
                // Unlike the branch for newer versions, the listener is registered even when there
                // is no live activity to start the login from.
                accountManager.registeOnAccountsChangeListeners(VivoOauthSession.this);
                if (activityRef != null && activityRef.get() != null) {
                    accountManager.accountLogin(context.getPackageName(), "Oauth_login", "2", activityRef.get(), oauthConfig.mAppID);
                }
            }
        }
    }

    @Override
    public void onAccountsChanged(String accountJsonStr) {
        // A body that fails to parse leaves stat 0, so it is handled as a cancel rather than a
        // login.
        int accountStat = 0;
        String fromContext = "";
        try {
            JSONObject jsonObject = new JSONObject(accountJsonStr);
            fromContext = jsonObject.optString("fromcontext", "");
            accountStat = jsonObject.optInt("stat", 0);
        } catch (Exception e) {
            LogUtil.debug(TAG, "", e);
        }
        // stat -1 means the login this session asked for succeeded, so authorization continues by
        // binding the service.
        if (accountStat == -1) {
            LogUtil.info(TAG, "onAccountsUpdated, user login success");
            accountManager.unRegistOnAccountsChangeListeners(this);
            startOauth2();
        } else {
            // only a cancel coming from this session's own activity ends the flow
            if (activityRef != null && activityRef.get() != null && activityRef.get().toString().equals(fromContext)) {
                LogUtil.info(TAG, "onAccountsUpdated, canceled");
                postError(Constant.STATUS_MSG.STATUS_MSG_USER_ABORT_LOGIN, Constant.STATUS.STATUS_USER_ABORT_LOGIN);
                AccountReportManager.getInstance(context).reportAuthFailed(6);
            } else {
                // A cancel from another caller's screen is ignored and this session keeps waiting.
                LogUtil.info(TAG, "onAccountsUpdated, canceled by others");
            }
        }
    }

    @Override
    public void release() {
        super.release();
        accountManager.unRegistOnAccountsChangeListeners(this);
        accountManager.unRegistOnPasswordInfoVerifyListener(passwordVerifyListener);
        unbindOauthService();
    }


}
