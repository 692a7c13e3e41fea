/*
 * Holds two delay settings read by Gson from the keys firstinteractiondelay and dailydelay,
 * keeping the initial values 2 and 1 when a key is absent.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

public class DelayConfig {
    @SerializedName("firstinteractiondelay")
    public int firstInteractionDelay = 2;
    @SerializedName("dailydelay")
    public int dailyDelay = 1;

    public final int getFirstInteractionDelay() {
        return this.firstInteractionDelay;
    }

    public final int getDailyDelay() {
        return this.dailyDelay;
    }
}
