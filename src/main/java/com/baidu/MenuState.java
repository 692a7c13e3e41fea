package com.baidu;

/**
 * Shared state of the logo menu: whether its first-use hint is showing.
 */
public final class MenuState {
    public static boolean hintShown;

    private MenuState() {
    }
}
