/*
 * Stand-in for the cashier SDK's record of whether its user is signed in; it only keeps the flag.
 */
package com.baidu;

public final class LoginStateStore {
    public static volatile boolean loggedIn;

    private LoginStateStore() {
    }

    public static void setLoggedIn(boolean value) {
        loggedIn = value;
    }
}
