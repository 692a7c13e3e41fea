/*
 * Declares read-only accessors that an implementation supplies: account identity and avatar,
 * session, device, channel and app version, plus login and privacy-consent flags.
 */
package com.baidu;

import com.baidu.sapi2.callback.AccountCenterCallback;

public interface AccountInfoProvider {
    AccountCenterCallback getAccountCallback();

    String getAccountName();

    String getAvatarUrl();

    String getChannel();

    String getDeviceId();

    String getDisplayName();

    int getLoginType();

    String getSessionId();

    String getUserId();

    String getVersionName();

    boolean isLoggedIn();

    boolean isPrivacyAgreed();
}
