package com.baidu;

/**
 * Plain static fields, not volatile: a write on one thread has no guaranteed visibility to reads
 * on other threads.
 */
public class FlagHolder {
    /** The gesture animations (ViewAnimationLoop) log their frame rate through FpsMonitor. */
    public static boolean flagA;
    public static boolean flagB;
    public static boolean flagC;

    public static boolean getFlagB() {
        return flagB;
    }

    public static boolean getFlagA() {
        return flagA;
    }

    public static boolean getFlagC() {
        return flagC;
    }
}
