package com.baidu.input.account.api;

/**
 * The signed-in account as the account service hands it out: names, avatar, the platform it came
 * from and, for an account of another platform, that platform's id and token.
 */
public class AccountBean {
    /**
     * Login name of the account.
     */
    public String userName;

    /**
     * Nickname shown to the user.
     */
    public String nickname;

    /**
     * Nickname that the user set in the app, if any.
     */
    public String customNickname;

    /**
     * Address of the avatar image.
     */
    public String avatarUrl;

    /**
     * Address of the portrait image.
     */
    public String portraitUrl;

    /**
     * Platform that the account belongs to, for example "baidu".
     */
    public String platform;

    /**
     * True for an account of another platform; externalId and externalToken then hold its id and
     * token.
     */
    public boolean isExternal;

    public String externalId;

    public String externalToken;
}
