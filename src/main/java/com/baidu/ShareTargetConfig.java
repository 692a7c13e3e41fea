package com.baidu;

/**
 * The configured share targets that ShareManager's target lists are built from. Entries of the
 * legacy lists are "key title" (the key a package or activity name); entries of defaultTargets are
 * "platform key title" ("more" carries the more label and the chooser title instead).
 * <p>
 * Every list is empty. With
 * fewer than two entries ShareManager builds no list and offers the system chooser instead.
 */
public final class ShareTargetConfig {
    /** Targets for caller 5 and 6 shares. */
    public static String[] specialTargets = new String[0];
    /** Targets for caller 7 and the legacy shares. */
    public static String[] extraTargets = new String[0];
    /** Targets for emoji (caller 2) shares. */
    public static String[] emojiTargets = new String[0];
    /** Targets for text (caller 1) shares. */
    public static String[] textTargets = new String[0];
    /** Platforms for ShareInfo list (caller 8) shares. */
    public static String[] defaultTargets = new String[0];

    private ShareTargetConfig() {
    }
}
