/*
 * Stand-in for com.evmerel.account.oauth.constant.Constant of the phone maker's account OAuth SDK,
 * which cannot be had: the authorisation page styles and the result statuses that the project names.
 */
package com.evmerel.account.oauth.constant;

/** Stand-in: constants of the account OAuth SDK. */
public final class Constant {
    private Constant() {
    }

    /** Style of the authorisation page. */
    public enum OauthStyle {
        STYLE_FUNLLSCREEN, STYLE_DIALOG
    }

    /** Status codes of an authorisation result. */
    public static final class STATUS {
        public static final int STATUS_SUCCESS = 0;
        public static final int STATUS_SERVICE_ERROR = 12;
        public static final int STATUS_NET_ERROR = 13;
        public static final int STATUS_OTHER_ERROR = 14;

        private STATUS() {
        }
    }

    /** Status messages of an authorisation result. */
    public static final class STATUS_MSG {
        public static final String STATUS_MSG_SERVICE_ERROR = "account service unavailable";

        private STATUS_MSG() {
        }
    }
}
