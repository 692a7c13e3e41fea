/*
 * Holds seven named int constants. Three of them are assigned in the static block rather than
 * inline, so they are not compile-time constants and other classes read them at run time instead
 * of inlining them.
 */
package com.baidu;

public final class NotificationResources {
    public static final int custom_dialog = 2131558693;
    public static final int notification_action;
    public static final int notification_action_tombstone;
    public static final int notification_template_custom_big;
    public static final int notification_template_icon_group = 2131559231;
    public static final int notification_template_part_chronometer = 2131559235;
    public static final int notification_template_part_time = 2131559236;

    static {
        notification_action = 2131559222;
        notification_action_tombstone = 2131559223;
        notification_template_custom_big = 2131559230;
    }
}
