/*
 * Declares the account operations callers rely on: checking login and session state, reading the
 * signed-in user's identity fields, logging out, registering a login callback, and starting login
 * or account screens with Bundle arguments.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.baidu.sapi2.shell.callback.SapiCallBack;
import com.baidu.sapi2.shell.response.SapiResponse;

public interface AccountService2 extends BaseService {
    void addLoginCallback(SapiCallBack<SapiResponse> sapiCallBack);

    String getBduss();

    String getDisplayName();

    String getPortrait();

    String getUid();

    String getUsername();

    boolean hasSession();

    boolean isLogin();

    void logout();

    void startAccountAction(Context context, Bundle bundle);

    void startLogin(Activity activity, int i, Bundle bundle);
}
