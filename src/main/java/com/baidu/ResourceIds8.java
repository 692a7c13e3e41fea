/*
 * Holds two int resource identifier constants, one set in a static initializer.
 */
package com.baidu;

public final class ResourceIds8 {
    public static final int torviria_vtoolbar_accessibility_back_rom14_0;
    public static final int values_xx = 2131889953;

    static {
        torviria_vtoolbar_accessibility_back_rom14_0 = 2131888075;
    }
}
