/*
 * Keeps one shared account facade over the passport SDK proxy, plus a few volatile display
 * switches that the keyboard reads. init starts the SDK and loads the cached profile (avatar URL,
 * display name, nickname) from preferences, then refreshes it in the background through
 * fetchUserInfo, which uses UserInfoLoader to wait for two requests. The cached fields in
 * accountInfo and their preference keys change only while holding accountInfo's lock. Login flows
 * use ListenerRegistry's shared list to tell whether a login is pending and empty it when the SDK
 * reports an outcome. Logout and profile refreshes tell the registered ToggleListeners about login
 * state changes.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeAccountActivity;
import com.baidu.input.account.api.AccountBean;
import com.baidu.input.account.pub.PassportSdkProxy;
import com.baidu.sapi2.PassportSDK;
import com.baidu.sapi2.callback.AccountRealNameCallback;
import com.baidu.sapi2.callback.GetUserInfoCallback;
import com.baidu.sapi2.dto.RealNameDTO;
import com.baidu.sapi2.dto.SwitchAccountDTO;
import com.baidu.sapi2.dto.WebSocialLoginDTO;
import com.baidu.sapi2.result.AccountCenterResult;
import com.baidu.sapi2.result.GetUserInfoResult;
import com.baidu.sapi2.shell.callback.SapiCallBack;
import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.response.SapiResponse;
import com.baidu.sapi2.shell.result.WebAuthResult;
import com.baidu.sapi2.utils.enums.SocialType;
import com.baidu.sapi2.views.logindialog.bean.QuickLoginResult;
import com.baidu.sapi2.views.logindialog.callback.QuickLoginDialogCallback;
import com.baidu.util.Base64Encoder;
import com.baidu.util.ChiperEncrypt;

import java.io.File;
import java.util.List;

import org.json.JSONObject;
import okhttp3.ResponseBody;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AccountManager2 implements EmptyMarker11 {

    public static final String TAG;
    /**
     * volatile is needed for the double-checked locking in getInstance, so no thread can see a
     * reference to an object that is not fully built.
     */
    public static volatile AccountManager2 instance;
    /**
     * Cached profile fields shown before the SDK answers; the object is final because its monitor
     * guards every read and write of its three fields together with the matching preference keys.
     */
    public final AccountInfo accountInfo;
    public final PassportSdkProxy passportProxy;
    /**
     * Receivers of notifyLoginStateChanged; while this is null, a state change is only logged.
     */
    public List<ToggleListener> listeners;
    /**
     * Becomes true after the first init call, so later init calls skip reloading the preferences
     * and only restart the SDK if it has stopped.
     */
    public boolean initialized;
    /**
     * One reused instance: getAccountBean refills and returns this same object, so every caller
     * holds the same bean and sees its next refill.
     */
    public AccountBean accountBean;

    static {
        AppMethodBeat.i(50043);
        TAG = AccountManager2.class.getSimpleName();
        instance = null;
        AppMethodBeat.o(50043);
    }

    /**
     * Only builds the holders; the SDK is not touched until init runs.
     */
    public AccountManager2() {
        AppMethodBeat.i(49597);
        accountInfo = new AccountInfo();
        passportProxy = new PassportSdkProxy();
        accountBean = new AccountBean();
        AppMethodBeat.o(49597);
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both saw null from each building an instance.
     */
    public static AccountManager2 getInstance() {
        AppMethodBeat.i(49606);
        if (instance == null) {
            synchronized (AccountManager2.class) {
                if (instance == null) {
                    instance = new AccountManager2();
                }
            }
        }
        AccountManager2 mgr = instance;
        AppMethodBeat.o(49606);
        return mgr;
    }

    /**
     * The first call starts the SDK and loads the cached profile, which also schedules a
     * background fetchUserInfo. A repeated call starts the SDK again only if the proxy reports it
     * is not initialized, and never reloads preferences.
     */
    public final void init(Context context) {
        AppMethodBeat.i(49627);
        if (initialized) {
            if (!passportProxy.isSdkInitialized()) {
                passportProxy.initSdk(context);
            }
        } else {
            passportProxy.initSdk(context);
            loadAccountInfoFromPrefs();
        }
        initialized = true;
        AppMethodBeat.o(49627);
    }

    /**
     * Prefers the cached avatar URL and falls back to the SDK portrait when the cache is empty.
     * After clearAccountInfo, for example, the cache is "", so the proxy's portrait URL is
     * returned. Logged out gives null.
     */
    public String getAvatarUrl() {
        AppMethodBeat.i(49860);
        if (this.isLoggedIn()) {
            String avatarUrl = accountInfo != null ? accountInfo.avatarUrl : null;
            if (TextUtils.isEmpty(avatarUrl)) {
                avatarUrl = passportProxy.getPortraitUrl();
            }
            AppMethodBeat.o(49860);
            return avatarUrl;
        } else {
            AppMethodBeat.o(49860);
            return null;
        }
    }

    public String getUid() {
        AppMethodBeat.i(49694);
        if (this.isLoggedIn()) {
            String uid = passportProxy.getUid();
            AppMethodBeat.o(49694);
            return uid;
        } else {
            AppMethodBeat.o(49694);
            return null;
        }
    }

    /**
     * Encrypts the uid with the shared cipher through AESB64Encrypt. The result is null when
     * logged out, when the uid is null or when no cipher is set, and verifyAccount then skips its
     * request.
     */
    public String getEncryptedUid() {
        AppMethodBeat.i(49701);
        String encryptedUid = null;
        if (this.isLoggedIn()) {
            String uid = getUid();
            ChiperEncrypt cipher = AppConfig3.cipher;
            if (uid != null && cipher != null) {
                encryptedUid = cipher.AESB64Encrypt(uid, "UTF-8");
            }
        }
        AppMethodBeat.o(49701);
        return encryptedUid;
    }

    /**
     * Same scheme as getEncryptedUid, applied to the bduss from getBduss.
     */
    public String getEncryptedBduss() {
        AppMethodBeat.i(49711);
        String encryptedBduss = null;
        if (this.isLoggedIn()) {
            String bduss = this.getBduss();
            ChiperEncrypt cipher = AppConfig3.cipher;
            if (bduss != null && cipher != null) {
                encryptedBduss = cipher.AESB64Encrypt(bduss, "UTF-8");
            }
        }
        AppMethodBeat.o(49711);
        return encryptedBduss;
    }

    /**
     * Nickname as reported by the SDK. getUserNickName instead returns the cached nickname filled
     * from the nickname request.
     */
    public final String getNickname() {
        AppMethodBeat.i(49677);
        if (this.isLoggedIn()) {
            String nickname = this.passportProxy.getNickname();
            AppMethodBeat.o(49677);
            return nickname;
        } else {
            AppMethodBeat.o(49677);
            return null;
        }
    }

    /**
     * Never returns null: a null from the proxy becomes UNKNOWN, so login can pass the value
     * straight to socialLogin.
     */
    public SocialType getSocialType() {
        AppMethodBeat.i(49921);
        SocialType socialType = this.passportProxy.getSocialType();
        if (socialType == null) {
            AppMethodBeat.o(49921);
            return SocialType.UNKNOWN;
        }
        AppMethodBeat.o(49921);
        return socialType;
    }

    public String getBduss() {
        AppMethodBeat.i(49715);
        if (this.isLoggedIn()) {
            String bduss = this.passportProxy.getBduss();
            AppMethodBeat.o(49715);
            return bduss;
        } else {
            AppMethodBeat.o(49715);
            return null;
        }
    }

    /**
     * Cached nickname taken from the loader's decoded JSON. It is "" before the first successful
     * fetch or after clearing, and null when logged out.
     */
    public final String getUserNickName() {
        AppMethodBeat.i(49668);
        if (this.isLoggedIn()) {
            if (accountInfo != null) {
                String userName = this.accountInfo.nickName;
                AppMethodBeat.o(49668);
                return userName;
            } else {
                AppMethodBeat.o(49668);
                return null;
            }
        } else {
            AppMethodBeat.o(49668);
            return null;
        }
    }

    /**
     * Unlike the other getters, this has no login check and returns whatever the proxy gives.
     */
    public String getUserName() {
        AppMethodBeat.i(49657);
        String userName = this.passportProxy.getUserName();
        AppMethodBeat.o(49657);
        return userName;
    }

    /**
     * Routes through the singleton with the application context, so calling it on any instance
     * initializes the shared one.
     */
    public void initWithAppContext() {
        AppMethodBeat.i(50008);
        initFromContext(AppConfig3.getApplication());
        AppMethodBeat.o(50008);
    }

    /**
     * Fills the cache from preferences with "" as the default, then fetches fresh data on the pool
     * thread. It passes no callback and detectLoginState false, so this refresh never notifies
     * listeners. The cached values stay visible until the fetch overwrites or clears them.
     */
    public void loadAccountInfoFromPrefs() {
        AppMethodBeat.i(49848);
        synchronized (accountInfo) {
            accountInfo.avatarUrl = AppConfig.prefsEditor.getString("account_avatar_url", "");
            accountInfo.displayName = AppConfig.prefsEditor.getString("account_user_name", "");
            accountInfo.nickName = AppConfig.prefsEditor.getString("account_user_nick_name", "");
        }
        ThreadPool2.getExecutor().execute(() -> {
            AppMethodBeat.i(50018);
            AccountManager2.this.fetchUserInfo(null, false);
            AppMethodBeat.o(50018);
        });
        AppMethodBeat.o(49848);
    }

    /**
     * Checks the shared instance, not this one. Both flags must hold: initialized but with the SDK
     * not initialized gives false.
     */
    public boolean isReady() {
        AppMethodBeat.i(49636);
        AccountManager2 instance = AccountManager2.getInstance();
        boolean ret = instance.initialized && instance.passportProxy.isSdkInitialized();
        AppMethodBeat.o(49636);
        return ret;
    }

    public boolean isLoggedIn() {
        AppMethodBeat.i(49644);
        boolean ret = passportProxy.isLogin();
        AppMethodBeat.o(49644);
        return ret;
    }

    public void refresh() {
        AppMethodBeat.i(49640);
        this.passportProxy.refresh();
        AppMethodBeat.o(49640);
    }

    /**
     * Takes the uid before sending the request and skips everything when the encrypted uid is
     * empty. If the response has ecode 1000, it logs out. After that, or after a parse error, it
     * opens the account center with the uid taken earlier. A failed request does nothing.
     */
    public void verifyAccount() {
        AppMethodBeat.i(49948);
        final String uid = getUid();
        final String encryptedUid = getEncryptedUid();
        if (TextUtils.isEmpty(encryptedUid)) {
            AppMethodBeat.o(49948);
            return;
        }
        ApiRequests.uploadFile(encryptedUid).subscribe(new ResponseCallback2<ResponseBody>() {
            @Override
            public void onSuc(ResponseBody msg) {
                AppMethodBeat.i(50518);
                try {
                    JSONObject object = new JSONObject(msg.string());
                    // getInt throws when "ecode" is missing or not a number; the catch below logs
                    // it, and the account center still opens.
                    int code = object.getInt("ecode");
                    if (code == 1000) {
                        logout(null);
                    }
                } catch (Exception e) {
                    Logger11.logException(e);
                }

                // Runs whether or not the logout above happened.
                openAccountCenterPage(uid, EmotionRepository.getInstance().getCurrent().getAccountCallback());
                AppMethodBeat.o(50518);
            }

            @Override
            public void onFail(int code, String errorMsg) {
            }
        });
        AppMethodBeat.o(49948);
    }

    public void cancelPending() {
        AppMethodBeat.i(49935);
        this.passportProxy.cancel();
        AppMethodBeat.o(49935);
    }

    public final void initFromContext(Context context) {
        AppMethodBeat.i(49618);
        getInstance().init(context);
        AppMethodBeat.o(49618);
    }

    /**
     * Only when the proxy reports a successful logout does it clear the avatar cache, notify
     * listeners with false and reset the cached fields, in that order. The optional listener
     * receives the result in both cases.
     */
    public boolean logout(ToggleListener2 listener) {
        AppMethodBeat.i(49652);
        boolean result = this.passportProxy.logout();
        if (result) {
            AvatarManager.getInstance().clearCache();
            this.notifyLoginStateChanged(false);
            clearAccountInfo();
        }
        if (listener != null) {
            listener.onToggle(result);
        }
        AppMethodBeat.o(49652);
        return result;
    }

    /**
     * Refills the shared bean on every call. The login-gated getters make nickname, avatar and
     * customNickname null when logged out, and the external fields are reset each time.
     */
    public AccountBean getAccountBean() {
        AppMethodBeat.i(49690);
        accountBean.userName = this.passportProxy.getUserName();
        accountBean.nickname = this.getNickname();
        accountBean.avatarUrl = this.getAvatarUrl();
        accountBean.platform = "baidu";
        accountBean.customNickname = this.getUserNickName();
        accountBean.externalId = null;
        accountBean.externalToken = null;
        accountBean.isExternal = false;
        AppMethodBeat.o(49690);
        return accountBean;
    }

    /**
     * On success, deletes the stored avatar file so the old account's avatar is not shown, then
     * calls supplier, which must be non-null. On failure nothing happens and supplier is never
     * called.
     */
    public void switchAccount(Function0<Unit> supplier) {
        AppMethodBeat.i(49724);
        SwitchAccountDTO switchAccountDTO = new SwitchAccountDTO();
        this.passportProxy.switchAccount(switchAccountDTO, new WebAuthListener() {

            @Override
            public void onSuccess(WebAuthResult result) {
                AppMethodBeat.i(51818);
                String avatarPath = AvatarManager.getInstance().getAvatarPath();
                File avatarFile = new File(avatarPath);
                if (avatarFile.exists()) {
                    avatarFile.delete();
                }
                supplier.invoke();
                AppMethodBeat.o(51818);
            }

            @Override
            public void onFailure(WebAuthResult result) {
            }
        });
        AppMethodBeat.o(49724);
    }

    public void login(OperationCallback listener) {
        AppMethodBeat.i(49733);
        // A non-empty registry counts as a pending login. The call then returns at once and
        // listener is never called back.
        if (ListenerRegistry.getInstance().getListeners().size() > 0) {
            AppMethodBeat.o(49733);
            return;
        }
        List<OperationCallback> listeners = ListenerRegistry.getInstance().getListeners();
        listeners.add(listener);
        // Each of the three outcomes calls listener and then empties the registry, so the next
        // login can proceed. A network failure reports -201 with no message.
        passportProxy.socialLogin(this.getSocialType(), new SapiCallBack<SapiResponse>() {

            @Override
            public void onSuccess(SapiResponse sapiResponse) {
                AppMethodBeat.i(50803);
                listener.onSuccess();
                ListenerRegistry.getInstance().getListeners().clear();
                AppMethodBeat.o(50803);
            }

            @Override
            public void onNetworkFailed() {
                AppMethodBeat.i(50812);
                listener.onFailed(-201, null);
                ListenerRegistry.getInstance().getListeners().clear();
                AppMethodBeat.o(50812);
            }

            @Override
            public void onSystemError(int i) {
                AppMethodBeat.i(50823);
                listener.onSystemError(i);
                ListenerRegistry.getInstance().getListeners().clear();
                AppMethodBeat.o(50823);
            }
        });
        AppMethodBeat.o(49733);
    }

    /**
     * Each of the five listed state codes selects one SocialType constant. Any other code leaves
     * the DTO's own default. Unlike login, it neither checks nor adds to the registry, yet it
     * empties the registry on both outcomes.
     */
    public void loginThirdParty(OperationCallback callback, int state) {
        AppMethodBeat.i(49743);
        WebSocialLoginDTO dto = new WebSocialLoginDTO();
        if (state == 64) {
            dto.socialType = SocialType.OPPO;
        } else if (state == 65) {
            dto.socialType = SocialType.VIVO;
        } else if (state == 49) {
            dto.socialType = SocialType.XIAOMI;
        } else if (state == 61) {
            dto.socialType = SocialType.HONOR;
        } else if (state == 45) {
            dto.socialType = SocialType.HUAWEI;
        }
        PassportSDK.getInstance().loadThirdPartyLogin(new WebAuthListener() {
            @Override
            public void onSuccess(WebAuthResult result) {
                AppMethodBeat.i(50887);
                if (callback != null) {
                    callback.onSuccess();
                }
                ListenerRegistry.getInstance().getListeners().clear();
                AppMethodBeat.o(50887);
            }

            @Override
            public void onFailure(WebAuthResult result) {
                AppMethodBeat.i(50892);
                if (callback != null) {
                    callback.onFailed(result.getResultCode(), result.getResultMsg());
                }
                ListenerRegistry.getInstance().getListeners().clear();
                AppMethodBeat.o(50892);
            }
        }, dto);
        AppMethodBeat.o(49743);
    }

    public void startLoginActivity(Context context, Bundle bundle, OperationCallback listener) {
        AppMethodBeat.i(49764);
        // Proceeds while at most one callback is registered. With two or more it returns silently,
        // and listener is not called.
        if (ListenerRegistry.getInstance().getListeners().size() > 1) {
            AppMethodBeat.o(49764);
            return;
        }
        if (listener != null) {
            ListenerRegistry.getInstance().addListener(listener);
        }
        Intent intent = new Intent();
        intent.setClass(context, ImeAccountActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Android requires NEW_TASK when starting an activity from a non-Activity context. Adding
        // CLEAR_TASK in that case clears the target task before the account activity starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
        AppMethodBeat.o(49764);
    }

    public void verifyRealName(Context context, RealNameDTO realNameDTO, AccountRealNameCallback callback) {
        AppMethodBeat.i(49769);
        this.passportProxy.realNameVerify(context, realNameDTO, callback);
        AppMethodBeat.o(49769);
    }

    /**
     * No registry use here. A failure passes the result code with a null message, and callback may
     * be null.
     */
    public void loginWebAuth(Context context, OperationCallback callback) {
        AppMethodBeat.i(49805);
        this.passportProxy.startWebLogin(context, new WebAuthListener() {

            @Override
            public void onSuccess(WebAuthResult result) {
                AppMethodBeat.i(51176);
                if (callback != null) {
                    callback.onSuccess();
                }
                AppMethodBeat.o(51176);
            }

            @Override
            public void onFailure(WebAuthResult result) {
                AppMethodBeat.i(51181);
                if (callback != null) {
                    callback.onFailed(result.getResultCode(), null);
                }
                AppMethodBeat.o(51181);
            }
        });
        AppMethodBeat.o(49805);
    }


    /**
     * callback is used without a null check, so it must be non-null. Dismissing the dialog
     * finishes the given activity unless it is already finishing.
     */
    public void quickLoginDialog(final Activity activity, OperationCallback callback) {
        AppMethodBeat.i(49811);
        this.passportProxy.showQuickLoginDialog(activity, new QuickLoginDialogCallback() {

            @Override
            public void onLoginSuccess(QuickLoginResult result) {
                AppMethodBeat.i(48785);
                callback.onSuccess();
                AppMethodBeat.o(48785);
            }

            @Override
            public void onLoginFailure(QuickLoginResult result) {
                AppMethodBeat.i(48789);
                callback.onFailed(result.getResultCode(), result.getResultMsg());
                AppMethodBeat.o(48789);
            }

            @Override
            public void onDismiss() {
                AppMethodBeat.i(48798);
                super.onDismiss();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                AppMethodBeat.o(48798);
            }
        });
        AppMethodBeat.o(49811);
    }

    /**
     * When logged in, a fresh UserInfoLoader waits for both requests. Full success updates the
     * cache and preferences, then calls the callback, then notifies listeners with true if
     * detectLoginState is set. Any failure reports the SDK's code and message and clears the
     * cache. When logged out, it reports -202 and clears the cache.
     */
    public void fetchUserInfo(final OperationCallback operationCallback, final boolean detectLoginState) {
        AppMethodBeat.i(49823);
        if (this.isLoggedIn()) {
            AccountManager2.UserInfoLoader loader = new AccountManager2.UserInfoLoader();
            loader.load(getUid(), new AccountManager2.UserInfoLoader.UserInfoCallback2() {
                @Override
                public void onUserInfoWithNickname(final GetUserInfoResult userInfo, String nickname) {
                    AppMethodBeat.i(50773);

                    // Holds the same lock as loadAccountInfoFromPrefs and clearAccountInfo, so the
                    // three fields and their keys are written as one set. The nickname is "" when
                    // the nickname request failed.
                    synchronized (accountInfo) {
                        accountInfo.displayName = userInfo.displayname;
                        accountInfo.avatarUrl = userInfo.portraitHttps;
                        accountInfo.nickName = nickname;

                        AppConfig.prefsEditor.putString("account_avatar_url", accountInfo.avatarUrl);
                        AppConfig.prefsEditor.putString("account_user_name", accountInfo.displayName);
                        AppConfig.prefsEditor.putString("account_user_nick_name", accountInfo.nickName);
                    }
                    if (operationCallback != null) {
                        operationCallback.onSuccess();
                    }
                    if (detectLoginState) {
                        notifyLoginStateChanged(true);
                    }

                    AppMethodBeat.o(50773);
                }

                @Override
                public void onUserInfo(GetUserInfoResult userInfo) {
                    AppMethodBeat.i(50781);
                    if (operationCallback != null) {
                        operationCallback.onFailed(userInfo.getResultCode(), userInfo.getResultMsg());
                    }
                    clearAccountInfo();
                    AppMethodBeat.o(50781);
                }
            });
        } else {
            if (operationCallback != null) {
                operationCallback.onFailed(-202, null);
            }
            clearAccountInfo();
        }
        AppMethodBeat.o(49823);
    }

    /**
     * Resets to "" rather than null. This matches the "" default used when reading preferences and
     * triggers getAvatarUrl's fallback to the SDK portrait.
     */
    public void clearAccountInfo() {
        AppMethodBeat.i(49834);
        synchronized (accountInfo) {
            accountInfo.displayName = "";
            accountInfo.avatarUrl = "";
            accountInfo.nickName = "";

            AppConfig.prefsEditor.putString("account_avatar_url", "");
            AppConfig.prefsEditor.putString("account_user_name", "");
            AppConfig.prefsEditor.putString("account_user_nick_name", "");
        }

        AppMethodBeat.o(49834);
    }

    public void getUserInfo(GetUserInfoCallback callback) {
        AppMethodBeat.i(49868);
        passportProxy.getUserInfo(callback);
        AppMethodBeat.o(49868);
    }

    /**
     * Unlike startLoginActivity, it adds no flags and does not touch the registry. The outcome
     * returns to the activity's onActivityResult with requestCode.
     */
    public void startAccountActivityForResult(Activity activity, int requestCode, Bundle bundle) {
        AppMethodBeat.i(49884);
        Intent intent = new Intent();
        intent.setClass(activity, ImeAccountActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
        AppMethodBeat.o(49884);
    }

    /**
     * An empty uid only shows the relogin toast. Otherwise every SDK callback is forwarded to the
     * caller's callback if one is given. On finish, a destroyed or frozen account is logged out
     * after the forward.
     */
    public final void openAccountCenterPage(String uid, final com.baidu.sapi2.callback.AccountCenterCallback callback) {
        AppMethodBeat.i(49955);
        if (!TextUtils.isEmpty(uid)) {
            passportProxy.openAccountCenter(uid, new com.baidu.sapi2.callback.AccountCenterCallback() {
                @Override
                public void onFinish(AccountCenterResult accountCenterResult) {
                    AppMethodBeat.i(51102);
                    if (callback != null) {
                        callback.onFinish(accountCenterResult);
                    }
                    if (accountCenterResult.isAccountDestory || accountCenterResult.isAccountFreeze) {
                        logout(null);
                    }
                    AppMethodBeat.o(51102);
                }

                @Override
                public void onJumpTo(String s) {
                    AppMethodBeat.i(51107);
                    super.onJumpTo(s);
                    if (callback != null) {
                        callback.onJumpTo(s);
                    }
                    AppMethodBeat.o(51107);
                }

                @Override
                public void onSocialBind(String s) {
                    AppMethodBeat.i(51097);
                    if (callback != null) {
                        callback.onSocialBind(s);
                    }
                    AppMethodBeat.o(51097);
                }
            });
        } else {
            ToastUtil.showTextRes(AppConfig3.getApplication(), com.baidu.input_vivo.R.string.sapi_account_center_please_relogin, Toast.LENGTH_SHORT);
        }
        AppMethodBeat.o(49955);
    }

    /**
     * Calls each listener in list order on the caller's thread, then logs the new state.
     */
    public final void notifyLoginStateChanged(boolean login) {
        AppMethodBeat.i(49972);
        if (listeners != null) {
            for (final ToggleListener listener : listeners) {
                listener.onToggle(login);
            }
        }
        Logger5.log(TAG, "login state changed, is login? " + login);
        AppMethodBeat.o(49972);
    }

    public String getToken(Context context) {
        AppMethodBeat.i(49985);
        String token = passportProxy.getToken(context);
        AppMethodBeat.o(49985);
        return token;
    }

    /**
     * Reuses socialLogin with the HONOR constant and hands the caller's callback straight to the
     * SDK, leaving the registry untouched.
     */
    public void bindHonor(SapiCallBack<SapiResponse> callBack) {
        AppMethodBeat.i(50002);
        passportProxy.socialLogin(SocialType.HONOR, callBack);
        AppMethodBeat.o(50002);
    }

    /**
     * Runs the nickname request and the passport user info request in parallel and
     * delivers the result once both have finished.
     */
    public static class UserInfoLoader {
        public int successCount = 0;
        /**
         * Counts completed requests out of the two started by load; tryDeliver acts only when this
         * reaches 2.
         */
        public int finishedCount = 0;
        /**
         * Base64-decoded nickname JSON; it stays null when the nickname request fails.
         */
        public String responseJson;
        /**
         * Set by every outcome of the passport request, so it holds the failure result when that
         * request does not succeed.
         */
        public GetUserInfoResult userInfo;
        public UserInfoCallback2 callback;
        /**
         * True only after the passport onSuccess. A result object with this flag false still
         * counts as failure.
         */
        private boolean userInfoSucceeded;

        /**
         * Stores callback first so tryDeliver can deliver. Counters are never reset, so a loader
         * serves one load: a second load would push finishedCount past 2 and nothing more would be
         * delivered. fetchUserInfo therefore creates a new loader each time.
         */
        public void load(String uid, final UserInfoCallback2 callback) {
            AppMethodBeat.i(51317);
            this.callback = callback;
            // The nickname request is observed on the main executor. Whichever request finishes
            // second triggers the delivery.
            ApiRequests.requestStrings().observeOn(ThreadPool2.getMainExecutor()).subscribe(new ResponseCallback2<ApiResponse5<String>>() {
                @Override
                public void onSuc(ApiResponse5<String> response) {
                    AppMethodBeat.i(51028);
                    String text = response.data;
                    // The response data is Base64 text that decodes, as UTF-8, to the JSON read in
                    // tryDeliver.
                    responseJson = Base64Encoder.B64Decode(text, "UTF-8");
                    successCount++;
                    finishedCount++;
                    tryDeliver();
                    AppMethodBeat.o(51028);
                }

                @Override
                public void onFail(int code, String msg) {
                    AppMethodBeat.i(51019);
                    finishedCount++;
                    tryDeliver();
                    AppMethodBeat.o(51019);
                }
            });
            AccountManager2.getInstance().passportProxy.getUserInfo(new GetUserInfoCallback() {
                @Override
                public void onSuccess(final GetUserInfoResult userInfoResult) {
                    AppMethodBeat.i(51214);
                    successCount++;
                    finishedCount++;
                    userInfoSucceeded = true;
                    userInfo = userInfoResult;
                    tryDeliver();
                    AppMethodBeat.o(51214);
                }

                @Override
                public void onFailure(final GetUserInfoResult userInfoResult) {
                    AppMethodBeat.i(51215);
                    finishedCount++;
                    userInfo = userInfoResult;
                    tryDeliver();
                    AppMethodBeat.o(51215);
                }

                @Override
                public void onBdussExpired(final GetUserInfoResult userInfoResult) {
                    AppMethodBeat.i(51207);
                    finishedCount++;
                    userInfo = userInfoResult;
                    tryDeliver();
                    AppMethodBeat.o(51207);
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onStart() {
                }
            });
            AppMethodBeat.o(51317);
        }

        /**
         * Delivers once both requests have finished, whatever order they finish in. For example,
         * if the nickname request fails and the passport request then succeeds, the count reaches
         * 2 and onUserInfoWithNickname gets "". If the passport request fails, onUserInfo fires
         * whatever the nickname request returned.
         */
        public final void tryDeliver() {
            AppMethodBeat.i(51330);
            if (callback != null) {
                if (finishedCount == 2 /*all finished*/) {
                    if (userInfoSucceeded && userInfo != null) {
                        String nickname = "";
                        try {
                            if (responseJson != null) {
                                // optString gives "" when the key is absent. A JSON parse error is
                                // logged and leaves the nickname as "", so the success path still
                                // runs.
                                nickname = new JSONObject(responseJson).optString("nickname");
                            }
                        } catch (Exception e) {
                            Logger11.logException(e);
                        }
                        callback.onUserInfoWithNickname(userInfo, nickname);
                    } else {
                        callback.onUserInfo(userInfo);
                    }
                }
            }
            AppMethodBeat.o(51330);
        }

        /**
         * Each load calls exactly one of the two methods: the first on passport success, the
         * second otherwise.
         */
        public interface UserInfoCallback2 {
            void onUserInfoWithNickname(GetUserInfoResult userInfo, String thirdNickname);

            void onUserInfo(GetUserInfoResult userInfo);
        }
    }

    // Game-mode state read by the keyboard: whether a game runs in the foreground (the game
    // keyboard's float candidate bar may then show), and the display preferences that go with it.
    private volatile boolean inGame;
    private volatile boolean gameFloatEnabled;
    private volatile boolean portraitKeymapPreferred;
    private volatile boolean largeFontMode;

    /** Whether a game is in the foreground (game mode). */
    public boolean isInGame() {
        return inGame;
    }

    public void setInGame(boolean inGame) {
        this.inGame = inGame;
    }

    /** Whether the float candidate bar is on while in game mode. */
    public boolean isGameFloatEnabled() {
        // Both flags must be set. If setGameFloatEnabled(true) is called while not in a game, this
        // returns false. It turns true as soon as setInGame(true) follows, with no need to call
        // the setter again.
        return inGame && gameFloatEnabled;
    }

    public void setGameFloatEnabled(boolean gameFloatEnabled) {
        this.gameFloatEnabled = gameFloatEnabled;
    }

    /** Whether the portrait keymap is kept in landscape too (as in game mode). */
    public boolean prefersPortraitKeymap() {
        return portraitKeymapPreferred;
    }

    public void setPortraitKeymapPreferred(boolean portraitKeymapPreferred) {
        this.portraitKeymapPreferred = portraitKeymapPreferred;
    }

    /** Whether the large-font display mode is on. */
    public boolean isLargeFontMode() {
        return largeFontMode;
    }

    public void setLargeFontMode(boolean largeFontMode) {
        this.largeFontMode = largeFontMode;
    }
    // Float window sizing switches read by ScreenCapability. Both stay false (the plain sizing)
    // until a setter is called.
    private volatile boolean landscapeScaleDisabled;
    private volatile boolean tinyVoiceHeightEnabled;

    /** Whether the 1.25 landscape boost of the float window's size is off. */
    public boolean isLandscapeScaleDisabled() {
        return landscapeScaleDisabled;
    }

    public void setLandscapeScaleDisabled(boolean landscapeScaleDisabled) {
        this.landscapeScaleDisabled = landscapeScaleDisabled;
    }

    /** Whether the tiny-voice float state reserves room for the voice bar under the window. */
    public boolean isTinyVoiceHeightEnabled() {
        return tinyVoiceHeightEnabled;
    }

    public void setTinyVoiceHeightEnabled(boolean tinyVoiceHeightEnabled) {
        this.tinyVoiceHeightEnabled = tinyVoiceHeightEnabled;
    }
}
