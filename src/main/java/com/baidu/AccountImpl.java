/*
 * Routes each account call to one of two backends: the service returned by ServiceHub.getService()
 * when its isSupported() is true, and the AccountManager2 singleton otherwise. getNickname,
 * getAvatarUrl, getUserId and getPhone return an empty string under the service and an
 * AccountManager2 value otherwise. isLogin and getAccountBean check AccountManager2 first, so a
 * signed-in own account takes priority over the service. getToken, loginWith and login always go
 * to AccountManager2, whatever the service reports.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.account.api.AccountBean;
import com.baidu.input.account.mycenter.AccountInfoActivity;

public class AccountImpl extends AppStateHolder implements AccountApi, AccountCenterService {

    @Override
    public boolean isSupported(ToggleListener2 toggleListener2) {
        // Each exit path calls AppMethodBeat.o with the same number that AppMethodBeat.i received
        // on entry. Any new return added to these methods needs the matching call before it.
        AppMethodBeat.i(52075);
        // When the service is supported, the result is the outcome of its login(toggleListener2).
        // Otherwise the listener is passed to AccountManager2.logout and that result is returned.
        if (ServiceHub.getService().isSupported()) {
            boolean supported = ServiceHub.getService().login(toggleListener2);
            AppMethodBeat.o(52075);
            return supported;
        }
        boolean logout = AccountManager2.getInstance().logout(toggleListener2);
        AppMethodBeat.o(52075);
        return logout;
    }

    @Override
    public String getNickname() {
        AppMethodBeat.i(52084);
        if (ServiceHub.getService().isSupported()) {
            AppMethodBeat.o(52084);
            return "";
        }
        String uid = AccountManager2.getInstance().getUid();
        AppMethodBeat.o(52084);
        return uid;
    }

    @Override
    public String getAvatarUrl() {
        AppMethodBeat.i(52157);
        if (ServiceHub.getService().isSupported()) {
            AppMethodBeat.o(52157);
            return "";
        }
        String bduss = AccountManager2.getInstance().getBduss();
        AppMethodBeat.o(52157);
        return bduss;
    }

    @Override
    public void logout() {
        AppMethodBeat.i(52248);
        // Starts AccountInfoActivity from the application context only when the service is
        // unsupported. Under the service this method does nothing.
        if (!ServiceHub.getService().isSupported()) {
            Intent intent = new Intent(AppConfig3.getApplication(), AccountInfoActivity.class);
            intent.addFlags(268435456);
            AppConfig3.getApplication().startActivity(intent);
        }
        AppMethodBeat.o(52248);
    }

    /** The account center is the signed-in account's info page. */
    @Override
    public void openAccountCenter(Context context) {
        Intent intent = new Intent(context, AccountInfoActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context. An Activity context keeps the page
        // in the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public String getUserId() {
        AppMethodBeat.i(52087);
        if (ServiceHub.getService().isSupported()) {
            AppMethodBeat.o(52087);
            return "";
        }
        String encryptedUid = AccountManager2.getInstance().getEncryptedUid();
        AppMethodBeat.o(52087);
        return encryptedUid;
    }

    @Override
    public void init() {
        AppMethodBeat.i(52256);
        // Only one backend is initialized: the service when it is supported, and AccountManager2
        // with the application context otherwise.
        if (ServiceHub.getService().isSupported()) {
            ServiceHub.getService().init();
        } else {
            AccountManager2.getInstance().initWithAppContext();
        }
        AppMethodBeat.o(52256);
    }

    @Override
    public boolean isLogin() {
        AppMethodBeat.i(52071);
        // A signed-in own account returns true even when the service is supported. Only when the
        // own account is signed out does the service's isLogin decide. With no service, the answer
        // is false.
        boolean isBduAccount = AccountManager2.getInstance().isLoggedIn();
        if (isBduAccount) {
            Log.i("IME-account", "AccountImpl#isBduAccount:" + isBduAccount + ", isLogin:true");
            AppMethodBeat.o(52071);
            return true;
        } else if (ServiceHub.getService().isSupported()) {
            Log.i("IME-account", "AccountImpl#isBduAccount:" + isBduAccount + ", isThirdLogin:true, isLogin:" + ServiceHub.getService().isLogin());
            boolean isLogin = ServiceHub.getService().isLogin();
            AppMethodBeat.o(52071);
            return isLogin;
        } else {
            Log.i("IME-account", "AccountImpl#isBduAccount:" + isBduAccount + ", isThirdLogin:false, isLogin:false");
            AppMethodBeat.o(52071);
            return false;
        }
    }

    @Override
    public String getPhone() {
        AppMethodBeat.i(52218);
        if (ServiceHub.getService().isSupported()) {
            AppMethodBeat.o(52218);
            return "";
        }
        String encryptedBduss = AccountManager2.getInstance().getEncryptedBduss();
        AppMethodBeat.o(52218);
        return encryptedBduss;
    }

    @Override
    public void refresh() {
        AppMethodBeat.i(52221);
        if (ServiceHub.getService().isSupported()) {
            AppMethodBeat.o(52221);
            return;
        }
        // The early return above means this cancels pending work only in the own account manager.
        AccountManager2.getInstance().cancelPending();
        AppMethodBeat.o(52221);
    }

    @Override
    public AccountBean getAccountBean() {
        AppMethodBeat.i(52082);
        // isLogin can be true through the own account; in that case the own account supplies the
        // bean even when third-party accounts are supported.
        if (!isLogin()) {
            AppMethodBeat.o(52082);
            return null;
        } else if (!AccountManager2.getInstance().isLoggedIn() && ServiceHub.getService().isSupported()) {
            AccountBean bean = ServiceHub.getService().getAccount();
            AppMethodBeat.o(52082);
            return bean;
        } else {
            AccountBean accountBean = AccountManager2.getInstance().getAccountBean();
            AppMethodBeat.o(52082);
            return accountBean;
        }
    }

    @Override
    public boolean isVip() {
        AppMethodBeat.i(52230);
        // Under the service, the result is its isEnabled flag. Otherwise it is
        // AccountManager2.isReady.
        if (ServiceHub.getService().isSupported()) {
            boolean vip = ServiceHub.getService().isEnabled();
            AppMethodBeat.o(52230);
            return vip;
        }
        boolean isReady = AccountManager2.getInstance().isReady();
        AppMethodBeat.o(52230);
        return isReady;
    }

    @Override
    public String getToken(Context context) {
        AppMethodBeat.i(52163);
        // Unlike the getters above, the token always comes from AccountManager2.
        String token = AccountManager2.getInstance().getToken(context);
        AppMethodBeat.o(52163);
        return token;
    }

    @Override
    public void addListener(OperationCallback operationCallback) {
        AppMethodBeat.i(52167);
        // Under the service, this method passes the callback nowhere, so the callback gets no call
        // from here. The same holds for addListenerWithType.
        if (!ServiceHub.getService().isSupported()) {
            AccountManager2.getInstance().login(operationCallback);
        }
        AppMethodBeat.o(52167);
    }

    @Override
    public void addListenerWithType(OperationCallback operationCallback, int type) {
        AppMethodBeat.i(52170);
        if (!ServiceHub.getService().isSupported()) {
            AccountManager2.getInstance().loginThirdParty(operationCallback, type);
        }
        AppMethodBeat.o(52170);
    }

    @Override
    public void loginWith(Context context, Bundle bundle, OperationCallback operationCallback) {
        AppMethodBeat.i(52174);
        // Both login entry points go straight to AccountManager2 without checking the service.
        AccountManager2.getInstance().startLoginActivity(context, bundle, operationCallback);
        AppMethodBeat.o(52174);
    }

    @Override
    public void login(Activity activity, int requestCode, Bundle bundle) {
        AppMethodBeat.i(52191);
        AccountManager2.getInstance().startAccountActivityForResult(activity, requestCode, bundle);
        AppMethodBeat.o(52191);
    }
}
