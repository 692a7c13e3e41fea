package com.baidu;

/**
 * The line separator of the system that the program runs on.
 */
public final class SystemLineSeparator {
    public static final String VALUE = System.lineSeparator();

    private SystemLineSeparator() {
    }
}
