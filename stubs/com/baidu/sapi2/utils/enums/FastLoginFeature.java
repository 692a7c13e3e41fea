/*
 * Stand-in for com.baidu.sapi2.utils.enums.FastLoginFeature of Baidu's SAPI account (pass) SDK,
 * which is not available here: the fast-login ways that the project names. Naming one logs no one
 * in.
 */
package com.baidu.sapi2.utils.enums;

/**
 * The one-tap login ways that the account SDK's login screen can offer.
 */
public enum FastLoginFeature {
    /** vivo's single sign-on. */
    VIVO_SSO
}
