/*
 * Holds one layout resource id, GridLayout, as a compile-time int constant.
 */
package com.baidu;

public final class DynamicLayoutIds {
    public static final int GridLayout = 2131951889;

}
