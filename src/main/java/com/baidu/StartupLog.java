package com.baidu;

/**
 * The start's progress trail: each start step appends a short mark (for example "ct,false,st init
 * ,st end "), so a log or crash report shows how far the start got.
 */
public final class StartupLog {
    public static volatile String message = "";

    private StartupLog() {
    }
}
