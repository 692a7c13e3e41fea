/*
 * Wraps the account service obtained from ModuleManager2 in a lazily created singleton that
 * exposes login state, user details, login and logout actions, avatar display and network requests
 * that carry credentials. Most methods forward one call to the static accountService, which is
 * resolved once in the static initializer and shared by every instance and static method. Network
 * fetches go through NetworkApi, and three of them first build encrypted credentials from the
 * service's nickname and avatar URL. fetchAccountInfo checks the login status over the network and
 * logs out when the answer says so. On a successful response it then loads the passport account
 * center with the value captured from getBduss before the request.
 */
package com.baidu;

import okhttp3.ResponseBody;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.meeting.ui.view.CircleImageView;
import com.baidu.input_vivo.R;
import com.baidu.sapi2.PassportSDK;
import com.baidu.sapi2.callback.AccountCenterCallback;
import com.baidu.sapi2.dto.AccountCenterDTO;
import com.baidu.sapi2.result.AccountCenterResult;
import com.baidu.sapi2.shell.callback.SapiCallBack;
import com.baidu.sapi2.shell.response.SapiResponse;
import com.baidu.util.Base64Encoder;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AccountManager4 implements AccountService2, ResourceRepository {
    /**
     * Resolved once in the static initializer; every instance and every static method uses this
     * one reference.
     */
    public static AccountApi accountService;
    /**
     * Declared volatile so that the double-checked lookup in getInstance sees a fully constructed
     * object.
     */
    public static volatile AccountManager4 sInstance;
    /**
     * Set by fetchAccountInfo, or lazily by loadAccountCenter when it is still null.
     */
    public PassportSDK passportSdk;

    static {
        AppMethodBeat.i(131663);
        new ArrayList<>();
        sInstance = null;
        // The static initializer finishes before the first static call or construction, so the
        // service is resolved before any method here can run.
        accountService = ModuleManager2.get(AccountApi.class);
        AppMethodBeat.o(131663);
    }

    public static void initAccountService(Context context) {
        AppMethodBeat.i(131610);
        // The context argument is not used; init takes no parameters.
        accountService.init();
        AppMethodBeat.o(131610);
    }

    public static AccountManager4 getInstance() {
        AppMethodBeat.i(131608);
        // Double-checked locking: the unlocked check skips the monitor once the instance exists,
        // and the locked recheck stops two threads that both saw null from each building an
        // instance.
        if (sInstance == null) {
            synchronized (AccountManager4.class) {
                if (sInstance == null) {
                    sInstance = new AccountManager4();
                }
            }
        }
        AccountManager4 accountManager = sInstance;
        AppMethodBeat.o(131608);
        return accountManager;
    }

    public boolean hasValidSession() {
        AppMethodBeat.i(131613);
        // The answer is the service's isVip() result, passed back unchanged.
        boolean isVip = accountService.isVip();
        AppMethodBeat.o(131613);
        return isVip;
    }

    @Override
    public boolean isLogin() {
        AppMethodBeat.i(131614);
        boolean isLogin = accountService.isLogin();
        AppMethodBeat.o(131614);
        return isLogin;
    }

    public String getDeviceToken(Context context) {
        AppMethodBeat.i(131612);
        String deviceToken = accountService.getToken(context);
        AppMethodBeat.o(131612);
        return deviceToken;
    }

    @Override
    public boolean hasSession() {
        AppMethodBeat.i(131616);
        // Passes null as the argument to isSupported and returns the answer unchanged.
        boolean isSupported = accountService.isSupported(null);
        AppMethodBeat.o(131616);
        return isSupported;
    }

    @Override
    public String getUsername() {
        AppMethodBeat.i(131618);
        // getAccountBean() must return non-null here, because its userName field is read directly.
        String str = accountService.getAccountBean().userName;
        AppMethodBeat.o(131618);
        return str;
    }

    @Override
    public String getUid() {
        AppMethodBeat.i(131622);
        // This is the same nickname that getEncodedCredentials sends as access_token and that
        // getAccountName returns.
        String nickname = accountService.getNickname();
        AppMethodBeat.o(131622);
        return nickname;
    }

    @Override
    public String getDisplayName() {
        AppMethodBeat.i(131623);
        String userId = accountService.getUserId();
        AppMethodBeat.o(131623);
        return userId;
    }

    @Override
    public String getPortrait() {
        AppMethodBeat.i(131624);
        String phone = accountService.getPhone();
        AppMethodBeat.o(131624);
        return phone;
    }

    @Override
    public String getBduss() {
        AppMethodBeat.i(131626);
        // The avatar URL returned here is also the open_id in getEncodedCredentials and the bduss
        // that fetchAccountInfo hands to loadAccountCenter.
        String avatarUrl = accountService.getAvatarUrl();
        AppMethodBeat.o(131626);
        return avatarUrl;
    }

    @Override
    public void addLoginCallback(SapiCallBack<SapiResponse> sapiCallBack) {
        AppMethodBeat.i(131628);
        // The account service reports through OperationCallback; the outcome is passed on to the
        // caller's callback.
        accountService.addListener(new OperationCallback() {
            // Cancel and pause are not forwarded to the caller.
            @Override
            public void onCancel() {
            }

            @Override
            public void onFailed(int code, String message) {
                // The failure code and message are dropped; the caller only learns of the failure
                // through onNetworkFailed.
                sapiCallBack.onNetworkFailed();
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onSuccess() {
                // OperationCallback supplies no response object, so the caller receives null.
                sapiCallBack.onSuccess(null);
            }

            @Override
            public void onSystemError(int code) {
                sapiCallBack.onSystemError(code);
            }
        });
        AppMethodBeat.o(131628);
    }

    @Override
    public void startAccountAction(Context context, Bundle bundle) {
        AppMethodBeat.i(131631);
        // The third argument to loginWith is passed as null.
        accountService.loginWith(context, bundle, null);
        AppMethodBeat.o(131631);
    }

    @Override
    public void startLogin(Activity activity, int i, Bundle bundle) {
        AppMethodBeat.i(131633);
        // The int is forwarded unchanged along with the activity and the bundle.
        accountService.login(activity, i, bundle);
        AppMethodBeat.o(131633);
    }

    @Override
    public void logout() {
        AppMethodBeat.i(131639);
        // Logging out is done by asking the service to refresh; fetchAccountInfo relies on this
        // when the status check reports ecode 1000.
        accountService.refresh();
        AppMethodBeat.o(131639);
    }

    public void showAvatar(Context context, CircleImageView circleImageView, TextView textView) {
        AppMethodBeat.i(131642);
        // The account bean is read twice, here for the name and below for the portrait URL, so
        // both reads need it non-null.
        textView.setText(accountService.getAccountBean().userName);
        ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
        // The same drawable serves as the placeholder while loading and as the image on error.
        builder.setErrorResId(R.drawable.loading_bg_big);
        builder.setPlaceholderResId(R.drawable.loading_bg_big);
        builder.setFitScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoadOptions build = builder.build();
        ImageLoader.RequestBuilder with = ImageLoader.with(context);
        // The portrait URL becomes the request's tag, and the image is then loaded into the
        // circular view with the options built above.
        with.setTag(accountService.getAccountBean().portraitUrl);
        with.setOptions(build);
        with.load(circleImageView);
        AppMethodBeat.o(131642);
    }

    // RSA-encrypts the login credentials and encodes them as Base64.
    public final String getEncodedCredentials() {
        AppMethodBeat.i(131643);
        // The plain text joins third_id, access_token (the nickname) and open_id (the avatar URL)
        // as key=value pairs, using the default charset. It is encrypted with AppConfig3.cipher,
        // Base64-encoded and turned back into a String. The string is built fresh on every call,
        // so it follows the current account.
        byte[] encode = Base64Encoder.B64Encode(AppConfig3.cipher.RSAEncrypt(("third_id=baidu&access_token=" + accountService.getNickname() + "&open_id=" + accountService.getAvatarUrl()).getBytes()));
        String str = new String(encode);
        AppMethodBeat.o(131643);
        return str;
    }

    @Override
    public ApiCall<ResponseBody> fetchResourceBatch(Map<String, String> map, List<String> list, List<String> list2, List<byte[]> list3) {
        AppMethodBeat.i(131644);
        // The batch, bytes and arrays fetches pass their arguments to NetworkApi unchanged and add
        // no credentials.
        ApiCall<ResponseBody> call = NetworkApi.fetchResourceBatch(map, list, list2, list3);
        AppMethodBeat.o(131644);
        return call;
    }

    @Override
    public ApiCall<ResponseBody> fetchResourceBytes(String str, String str2, byte[] bArr) {
        AppMethodBeat.i(131645);
        ApiCall<ResponseBody> call = NetworkApi.fetchResourceBytes(str, str2, bArr);
        AppMethodBeat.o(131645);
        return call;
    }

    @Override
    public ApiCall<ResponseBody> fetchResourceArrays(String[] strArr, String[] strArr2, byte[][] bArr) {
        AppMethodBeat.i(131648);
        ApiCall<ResponseBody> call = NetworkApi.fetchResourceArrays(strArr, strArr2, bArr);
        AppMethodBeat.o(131648);
        return call;
    }

    @Override
    public ApiCall<ResponseBody> fetchResourceArraysAsync(String[] strArr, String[] strArr2, byte[][] bArr) {
        AppMethodBeat.i(131649);
        ApiCall<ResponseBody> call = NetworkApi.fetchResourceArraysAsync(strArr, strArr2, bArr);
        AppMethodBeat.o(131649);
        return call;
    }

    @Override
    public String hashResource(byte[] bArr) {
        AppMethodBeat.i(131651);
        String str = null;
        try {
            // Decodes the bytes as UTF-8 text. The catch would leave null only for an unsupported
            // charset, and every Java platform must support UTF-8.
            str = new String(bArr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        AppMethodBeat.o(131651);
        return str;
    }

    @Override
    public ApiCall<ResponseBody> fetchResourceWithBackup(String str, File file, File file2) {
        AppMethodBeat.i(131654);
        // Credentials are encrypted again for each request through getEncodedCredentials and
        // passed as NetworkApi's first argument.
        ApiCall<ResponseBody> call = NetworkApi.fetchResourceWithBackup(getEncodedCredentials(), str, file, file2);
        AppMethodBeat.o(131654);
        return call;
    }

    @Override
    public ApiCall<ResponseBody> fetchResource(String str) {
        AppMethodBeat.i(131656);
        ApiCall<ResponseBody> call = NetworkApi.fetchResource(getEncodedCredentials(), str);
        AppMethodBeat.o(131656);
        return call;
    }

    @Override
    public ApiCall<ResponseBody> fetchResourceToFile(String str, File file) {
        AppMethodBeat.i(131658);
        ApiCall<ResponseBody> call = NetworkApi.fetchResourceToFile(getEncodedCredentials(), str, file);
        AppMethodBeat.o(131658);
        return call;
    }

    public void fetchAccountInfo() {
        AppMethodBeat.i(131660);
        // Stored so that loadAccountCenter reuses this SDK instance instead of fetching it again.
        this.passportSdk = PassportSDK.getInstance();
        // Captured before the request, so the account center is loaded with this value even if the
        // status check then triggers a logout.
        final String bduss = AccountManager4.getInstance().getBduss();
        // getStatusUrl yields the relative STATUS_PATH, which is given to NetworkApi.get
        // unchanged.
        NetworkApi.get(AccountManager4.getInstance().getStatusUrl()).enqueue(new ResponseCallback2<ResponseBody>() {
            public void doSuc(ResponseBody response) {
                AppMethodBeat.i(150155);
                try {
                    // A body that is not JSON or lacks an integer ecode throws and is swallowed,
                    // so the account center still loads; only ecode 1000 logs out.
                    if (new JSONObject(response.string()).getInt("ecode") == 1000) {
                        AccountManager4.getInstance().logout();
                    }
                } catch (Exception e) {
                }
                // Runs after any logout and passes on the account callback of EmotionRepository's
                // current entry.
                AccountManager4.this.loadAccountCenter(bduss, EmotionRepository.getInstance().getCurrent().getAccountCallback());
                AppMethodBeat.o(150155);
            }

            @Override
            public void onSuc(ResponseBody response) {
                AppMethodBeat.i(150156);
                doSuc(response);
                AppMethodBeat.o(150156);
            }

            @Override
            public void onFail(int i, String str) {
            }
        });
        AppMethodBeat.o(131660);
    }

    public final void loadAccountCenter(String bduss, final AccountCenterCallback callback) {
        AppMethodBeat.i(131661);
        // TextUtils.isEmpty treats both null and "" as empty, so either one shows the relogin
        // toast instead.
        if (!TextUtils.isEmpty(bduss)) {
            if (this.passportSdk == null) {
                this.passportSdk = PassportSDK.getInstance();
            }
            AccountCenterDTO accountCenterDTO = new AccountCenterDTO();
            accountCenterDTO.bduss = bduss;
            // Asks the account center to hide personal data.
            accountCenterDTO.paramsList.add(AccountCenterDTO.HIDE_PERSONAL_DATA);
            this.passportSdk.loadAccountCenter(new AccountCenterCallback() {
                @Override
                public void onFinish(AccountCenterResult accountCenterResult) {
                    AppMethodBeat.i(133485);
                    // The caller's callback is optional, and each event is forwarded only when it
                    // is non-null.
                    AccountCenterCallback accountCenterCallback = callback;
                    if (accountCenterCallback != null) {
                        accountCenterCallback.onFinish(accountCenterResult);
                    }
                    // The caller sees the result before the options below are written;
                    // accountCenterResult must be non-null because its flags are read directly.
                    if (accountCenterResult.isAccountDestory || accountCenterResult.isAccountFreeze) {
                        // The boolean result is discarded.
                        AccountManager4.this.hasSession();
                        // Without an ab test config the option updates are skipped; otherwise
                        // three boolean options and then a timestamp option are written.
                        if (ImeGlobal.abTestConfig != null) {
                            ImeGlobal.abTestConfig.setBoolOption(2554, true);
                            ImeGlobal.abTestConfig.setBoolOption(2555, false);
                            ImeGlobal.abTestConfig.setBoolOption(2556, false);
                            ImeGlobal.abTestConfig.setLongOption((short) 2565, System.currentTimeMillis());
                        }
                    }
                    AppMethodBeat.o(133485);
                }

                @Override
                public void onSocialBind(String str) {
                    AppMethodBeat.i(133484);
                    AccountCenterCallback accountCenterCallback = callback;
                    if (accountCenterCallback != null) {
                        accountCenterCallback.onSocialBind(str);
                    }
                    AppMethodBeat.o(133484);
                }

                @Override
                public void onJumpTo(String str) {
                    AppMethodBeat.i(133487);
                    // The superclass's onJumpTo runs before the caller is notified.
                    super.onJumpTo(str);
                    AccountCenterCallback accountCenterCallback = callback;
                    if (accountCenterCallback != null) {
                        accountCenterCallback.onJumpTo(str);
                    }
                    AppMethodBeat.o(133487);
                }
            }, accountCenterDTO);
        } else {
            // Shown with the application context, so no Activity is needed, and the passport SDK
            // is never touched on this path.
            Toast.makeText(AppConfig3.getApplication(), AppConfig3.getApplication().getString(R.string.sapi_account_center_please_relogin), Toast.LENGTH_LONG).show();
        }
        AppMethodBeat.o(131661);
    }

    /** The name the signed-in account shows (its nickname), null when the account service has none. */
    public String getAccountName() {
        // Returns null only when the static accountService is null; otherwise it returns the
        // service's nickname, the same value getUid gives.
        return accountService == null ? null : accountService.getNickname();
    }

    /**
     * The path of the login's status check, relative to the server base address. Its answer is JSON
     * whose "ecode" 1000 means the login is no longer valid.
     */
    public static final String STATUS_PATH = "v5/account/status";

    /** Where the login's status is checked (see {@link #STATUS_PATH}). */
    public String getStatusUrl() {
        // Returns the relative path only; fetchAccountInfo passes it on unchanged.
        return STATUS_PATH;
    }
}
