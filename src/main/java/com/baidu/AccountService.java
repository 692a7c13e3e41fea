/*
 * Declares the account operations: configuring a SapiConfiguration.Builder, reading the
 * AccountBean, initialization, status checks, and login with a ToggleListener2 callback.
 */
package com.baidu;

import com.baidu.input.account.api.AccountBean;
import com.baidu.sapi2.SapiConfiguration;

public interface AccountService {
    void configure(SapiConfiguration.Builder builder);

    AccountBean getAccount();

    boolean init();

    boolean isBusy();

    boolean isEnabled();

    boolean isExpired();

    boolean isLogin();

    boolean isOffline();

    boolean isSupported();

    boolean login(ToggleListener2 callback);
}
