/*
 * Exposes one constant int identifier, set once in the static initializer.
 */
package com.baidu;

public final class AndroidxStartupIds {
    public static final int androidx_startup;

    static {
        androidx_startup = 2131886281;
    }
}
