package com.baidu;

/** The signed-in user's profile as shown in the settings: display name, nickname and avatar address. */
public class AccountInfo {
    public String displayName;
    public String nickName;
    public String avatarUrl;
}
