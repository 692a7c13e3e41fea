/*
 * Returns fixed defaults: -1 for any argument, and false.
 */
package com.baidu;

public class DefaultValues {

    public static final int getDefaultInt(int i) {
        return -1;
    }

    public static final boolean isDefaultEnabled() {
        return false;
    }
}
