/*
 * Stand-in for the cashier SDK's environment switch (1 online, 2 test); it only keeps the mode.
 */
package com.baidu;

public final class PayEnvironment {
    public static volatile int mode = 1;

    private PayEnvironment() {
    }

    public static void setMode(int newMode) {
        mode = newMode;
    }
}
