package com.baidu;

/**
 * Keeps the update command that the app-search helper's answer goes to; a later command
 * replaces an earlier one.
 */
public final class CommandRegistry {
    public static volatile UiCallback current;

    private CommandRegistry() {
    }

    public static void register(UiCallback callback) {
        current = callback;
    }
}
