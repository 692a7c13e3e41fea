package com.baidu.input.vivo.network.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The access token that the phone maker's account server hands out (an OAuth token answer): the
 * token, how long it holds (seconds) and the token to renew it with.
 */
public class VivoAccessToken {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("expires_in")
    public long expiresIn;
    @SerializedName("refresh_token")
    public String refreshToken;
}
