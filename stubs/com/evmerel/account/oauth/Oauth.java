/*
 * Stand-in for com.evmerel.account.oauth.Oauth of the phone maker's account OAuth SDK, which cannot
 * be had. It keeps the settings that the builder is given and authorises nobody: the maker's account
 * service is not on this machine, so every request ends with a service error.
 */
package com.evmerel.account.oauth;

import android.app.Activity;

import com.evmerel.account.oauth.constant.Constant;

/** Stand-in: an OAuth client for the maker's account, built with {@link Builder}. */
public final class Oauth {
    public final String appId;
    public final boolean silentAuth;
    public final Constant.OauthStyle style;
    public final boolean keepCookie;
    public final String redirectUrl;

    private Oauth(Builder builder) {
        this.appId = builder.appId;
        this.silentAuth = builder.silentAuth;
        this.style = builder.style;
        this.keepCookie = builder.keepCookie;
        this.redirectUrl = builder.redirectUrl;
    }

    /**
     * Asks the account service for an access token. The service is absent here, so the callback
     * hears the loading start and end and a service-error result.
     */
    public void requestAccesstoken(OauthCallback callback) {
        callback.onStartLoading();
        OauthResult result = new OauthResult();
        result.setStatusCode(Constant.STATUS.STATUS_SERVICE_ERROR);
        result.setStatusMsg(Constant.STATUS_MSG.STATUS_MSG_SERVICE_ERROR);
        callback.onEndLoading();
        callback.onResult(result);
    }

    /** Collects the client's settings. */
    public static final class Builder {
        private final Activity activity;
        private String appId;
        private boolean silentAuth;
        private Constant.OauthStyle style = Constant.OauthStyle.STYLE_FUNLLSCREEN;
        private boolean keepCookie;
        private String redirectUrl;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAppID(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setSilentAuth(boolean silentAuth) {
            this.silentAuth = silentAuth;
            return this;
        }

        public Builder setOauthStyle(Constant.OauthStyle style) {
            this.style = style;
            return this;
        }

        public Builder setKeepCookie(boolean keepCookie) {
            this.keepCookie = keepCookie;
            return this;
        }

        public Builder setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
            return this;
        }

        public Oauth build() {
            return new Oauth(this);
        }
    }
}
