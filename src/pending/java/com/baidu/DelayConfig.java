package com.baidu;

/**
 * Delay settings read from JSON. The defaults of 2 and 1 stay when parsing sets nothing.
 */
public class DelayConfig {
    @JsonField("firstinteractiondelay")
    public int firstInteractionDelay = 2;
    @JsonField("dailydelay")
    public int dailyDelay = 1;

    public final int getFirstInteractionDelay() {
        return this.firstInteractionDelay;
    }

    public final int getDailyDelay() {
        return this.dailyDelay;
    }
}
