/*
 * User session data mapped by Gson: uid, token and token expiry are read from the JSON keys uid,
 * token and token_expire_time. Getters expose them, and toString renders all three.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.gson.annotations.SerializedName;

public class UserInfoBean {

    @SerializedName("uid")
    public long uid;

    @SerializedName("token")
    public String token;

    @SerializedName("token_expire_time")
    public long tokenExpireTime = 0;

    public final String getToken() {
        return token;
    }

    public final long getUid() {
        return uid;
    }

    public long getTokenExpireTime() {
        return tokenExpireTime;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(57005);
        final StringBuilder sb = new StringBuilder("UserInfoBean{");
        sb.append("uid=").append(uid);
        // The full token goes into the string, and a null token appears as "null".
        sb.append(", token='").append(token).append('\'');
        sb.append(", tokenExpireTime=").append(tokenExpireTime);
        sb.append('}');
        String sb2 = sb.toString();
        AppMethodBeat.o(57005);
        return sb2;
    }
}
