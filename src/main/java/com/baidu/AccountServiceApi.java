package com.baidu;

import android.app.Activity;
import android.os.Bundle;

/**
 * The account as other modules' pages use it: who is signed in, and the sign-in page.
 * {@link AccountServiceApiImpl} answers from the account module.
 */
public interface AccountServiceApi {
    void startLogin(Activity activity, int requestCode, Bundle bundle);

    String getUserId();

    String getNickname();

    boolean isLogin();

    String getAvatarUrl();
}
