package com.baidu;

/**
 * Popups that wait for the keyboard to show them. The input controller queues the float-mode guide
 * here when the user turns float mode on for the first time (config 2550 not yet set, game
 * keyboard off). Nothing in the program reads the flag.
 */
public final class PopupFlags {

    /** The float-mode guide is queued. */
    public static volatile boolean pendingGuide;

    private PopupFlags() {
    }
}
