package com.baidu;

/**
 * Process-wide settings of the statistics events. The content tag is stamped on every event when
 * it is made ("ct" in its JSON); it stays null until the host sets it.
 */
public final class StatisticsEnv {
    public static volatile String contentTag;

    private StatisticsEnv() {
    }

    public static String getContentTag() {
        return contentTag;
    }
}
