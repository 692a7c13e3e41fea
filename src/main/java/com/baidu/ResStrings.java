/*
 * Holds one string resource id as a compile-time constant, which is inlined at each use site.
 */
package com.baidu;

public final class ResStrings {
    public static final int list_item_have_new_message = 2131887521;
}
