package com.baidu.input.vivo.network.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The server's current time, in milliseconds since the epoch (to sign requests with a time that
 * does not depend on the phone's clock).
 */
public class VivoTimeBean {
    @SerializedName("time")
    public long time;
}
