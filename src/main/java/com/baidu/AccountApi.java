/*
 * Declares the account operations callers rely on: reading the signed-in user's profile, token and
 * VIP state, starting login from an Activity or with a Bundle and callback, logging out,
 * refreshing, and registering OperationCallback listeners, optionally for one operation type.
 * getUserName is the only method with a body and is built entirely on getAccountBean, so
 * implementations get it without extra code.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.baidu.input.account.api.AccountBean;

public interface AccountApi {
    void addListener(OperationCallback operationCallback);

    void addListenerWithType(OperationCallback operationCallback, int operationType);

    AccountBean getAccountBean();

    String getAvatarUrl();

    String getNickname();

    String getPhone();

    String getToken(Context context);

    String getUserId();

    void init();

    boolean isLogin();

    boolean isSupported(ToggleListener2 toggleListener2);

    boolean isVip();

    void login(Activity activity, int i, Bundle bundle);

    void loginWith(Context context, Bundle bundle, OperationCallback operationCallback);

    void logout();

    void refresh();

    /** The account's user name, from {@link #getAccountBean()}; null without an account. */
    default String getUserName() {
        AccountBean bean = getAccountBean();
        return bean == null ? null : bean.userName;
    }
}
