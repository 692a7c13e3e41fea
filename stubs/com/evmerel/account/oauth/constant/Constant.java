/*
 * Stand-in for com.evmerel.account.oauth.constant.Constant of the phone maker's account OAuth SDK,
 * which cannot be had: only the authorisation page styles that the project names.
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
}
