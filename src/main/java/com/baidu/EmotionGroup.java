package com.baidu;

/**
 * One emotion type (tab) of the host's emotion set-up: its type, the subtype it opens on, and
 * whether it is shown.
 */
public class EmotionGroup {
    public final int type;
    public final int subType;
    public final boolean enabled;

    public EmotionGroup(int type, int subType, boolean enabled) {
        this.type = type;
        this.subType = subType;
        this.enabled = enabled;
    }
}
