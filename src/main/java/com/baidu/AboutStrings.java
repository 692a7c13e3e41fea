/*
 * Two int constants assigned in a static block, so they are not compile-time constants.
 */
package com.baidu;

public final class AboutStrings {
    public static final int about_privacy_update_notice;
    public static final int about_tag_str;

    static {
        about_privacy_update_notice = 2131886118;
        about_tag_str = 2131886119;
    }
}
