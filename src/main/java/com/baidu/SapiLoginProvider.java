/*
 * Implements AccountService with fixed answers. It reports unsupported, disabled, not logged in,
 * busy, expired and not offline, refuses login and returns no account, while init reports success.
 * Only configure does any work: it enables the VIVO_SSO fast-login feature on the supplied
 * SapiConfiguration builder and passes auth info for that feature.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.account.api.AccountBean;
import com.baidu.sapi2.SapiConfiguration;
import com.baidu.sapi2.utils.enums.FastLoginFeature;

public class SapiLoginProvider implements AccountService {

    @Override
    public void configure(SapiConfiguration.Builder build) {
        AppMethodBeat.i(59159);
        build.fastLoginSupport(FastLoginFeature.VIVO_SSO)                   // vivo一键登录
                .vivoAuthInfo("YOUR_VIVO_APP_ID", "https://redirect.example");
        AppMethodBeat.o(59159);
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean login(ToggleListener2 toggleListener) {
        return false;
    }

    @Override
    public boolean isBusy() {
        return true;
    }

    @Override
    public boolean isOffline() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean init() {
        return true;
    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public AccountBean getAccount() {
        return null;
    }

    @Override
    public boolean isExpired() {
        return true;
    }
}
