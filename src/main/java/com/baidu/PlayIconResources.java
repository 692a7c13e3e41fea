/*
 * Holds a single int resource id for the play icon, assigned in a static initializer.
 */
package com.baidu;

public final class PlayIconResources {
    public static final int icon_play;
    static {
        icon_play = 2131689472;
    }
}
