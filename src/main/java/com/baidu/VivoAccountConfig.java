/*
 * Answers account queries with fixed values: a new AccountCenterCallbackImpl per request, login
 * type 200052, channel "input_vivo", "1" for the avatar URL, empty strings for name, user,
 * session, device and version, and true for logged-in. Only the privacy check reads live state,
 * through SystemModeUtil.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.sapi2.callback.AccountCenterCallback;

public final class VivoAccountConfig implements AccountInfoProvider {
    @Override
    public AccountCenterCallback getAccountCallback() {
        AppMethodBeat.i(100067);
        // Each call builds a new callback, so two calls never return the same instance.
        AccountCenterCallbackImpl accountCenterCallbackImpl = new AccountCenterCallbackImpl();
        AppMethodBeat.o(100067);
        return accountCenterCallbackImpl;
    }

    @Override
    public int getLoginType() {
        return 200052;
    }

    @Override
    public String getAccountName() {
        return "";
    }

    @Override
    public String getUserId() {
        return "";
    }

    @Override
    public boolean isLoggedIn() {
        return true;
    }

    @Override
    public String getDisplayName() {
        return "";
    }

    @Override
    public String getAvatarUrl() {
        return "1";
    }

    @Override
    public String getSessionId() {
        return "";
    }

    @Override
    public String getDeviceId() {
        return "";
    }

    @Override
    public boolean isPrivacyAgreed() {
        AppMethodBeat.i(100100);
        boolean isUserAgreed = SystemModeUtil.isUserAgreed();
        AppMethodBeat.o(100100);
        return isUserAgreed;
    }

    @Override
    public String getChannel() {
        return "input_vivo";
    }

    @Override
    public String getVersionName() {
        return "";
    }
}
