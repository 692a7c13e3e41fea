/*
 * Holds one int resource id constant for a badge content description.
 */
package com.baidu;

public final class BadgeResourceIds {
    public static final int mtrl_badge_content_description = 2131755008;
}
