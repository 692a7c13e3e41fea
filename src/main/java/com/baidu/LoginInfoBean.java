/*
 * Gson-mapped login response carrying the user record and a nested token map, with getters and a
 * toString that prints both.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Map;
import com.google.gson.annotations.SerializedName;

public class LoginInfoBean extends CommonResponseHolder {
    @SerializedName("user_info")
    public UserInfoBean userInfo;

    /**
     * Keyed twice: an outer string key selects an inner string-to-string map. Gson leaves the
     * field null if the key is absent from the JSON.
     */
    @SerializedName("game_tokens")
    public Map<String, Map<String, String>> gameTokens;

    public Map<String, Map<String, String>> getGameTokens() {
        return gameTokens;
    }

    public final UserInfoBean getUserInfo() {
        return userInfo;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(56977);
        String str = "LoginInfoBean{userInfo=" + userInfo + ", gameTokens=" + gameTokens + "}";
        AppMethodBeat.o(56977);
        return str;
    }
}
