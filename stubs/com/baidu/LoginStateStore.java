/*
 * Stand-in for the cashier SDK's record of whether its user is signed in; it only keeps the flag.
 */
package com.baidu;

public final class LoginStateStore {
    public static volatile boolean loggedIn;
    /** Set when the host app signed the user in (or bound a phone) for the cashier. */
    public static volatile boolean changed;

    private LoginStateStore() {
    }

    public static void setLoggedIn(boolean value) {
        loggedIn = value;
    }

    public static void setChanged(boolean value) {
        changed = value;
    }
}
