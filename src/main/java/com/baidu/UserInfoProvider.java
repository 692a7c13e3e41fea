/*
 * Read-only contract for login state and the user's avatar URL, nickname and name.
 */
package com.baidu;

public interface UserInfoProvider {
    String getAvatarUrl();

    String getNickname();

    String getUserName();

    boolean isLogin();
}
