/*
 * Holds one integer constant, ar_emoji_guide, as a fixed resource id.
 */
package com.baidu;

public final class ArResourceIds {
    public static final int ar_emoji_guide = 2131820547;
}
