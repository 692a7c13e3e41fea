/*
 * Process-wide static slot for one string, written and read without synchronization.
 */
package com.baidu;

public class StringHolder {
    public static String value;

    public static void setValue(String value2) {
        value = value2;
    }

    public static String getValue() {
        return value;
    }
}
