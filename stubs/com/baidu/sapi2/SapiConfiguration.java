/*
 * Stand-in for com.baidu.sapi2.SapiConfiguration of Baidu's SAPI account (pass) SDK, which is not
 * available here. It keeps only what the project names: the configuration and its Builder, which
 * account providers receive to adjust the login setup (the fast-login features and the vivo
 * authorisation info are kept as given). No login can be made through it.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.utils.enums.FastLoginFeature;
import com.baidu.sapi2.utils.enums.UIOrientation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Configuration of the account SDK.
 */
public class SapiConfiguration {
    /**
     * Collects the login options of the account SDK before it starts.
     */
    public static class Builder {
        private final List<FastLoginFeature> fastLoginFeatures = new ArrayList<>();
        private String vivoAppId;
        private String vivoRedirectUrl;

        /**
         * Adds the fast-login features that the login screen offers.
         */
        public Builder fastLoginSupport(FastLoginFeature... features) {
            if (features != null) {
                fastLoginFeatures.addAll(Arrays.asList(features));
            }
            return this;
        }

        /**
         * Sets the app id and redirect url of vivo's one-tap login.
         */
        public Builder vivoAuthInfo(String appId, String redirectUrl) {
            this.vivoAppId = appId;
            this.vivoRedirectUrl = redirectUrl;
            return this;
        }

        public List<FastLoginFeature> getFastLoginFeatures() {
            return Collections.unmodifiableList(fastLoginFeatures);
        }

        public String getVivoAppId() {
            return vivoAppId;
        }

        public String getVivoRedirectUrl() {
            return vivoRedirectUrl;
        }
    }

    /** Whether the sign-in web pages draw in dark mode; the caller sets it before a login. */
    public boolean isDarkMode;

    /** How the SDK's screens turn; the app sets it to match its own screens. */
    public UIOrientation mOrientation = UIOrientation.SCREEN_ORIENTATION_PORTRAIT;
}
