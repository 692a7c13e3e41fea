/*
 * Holds integer ids named after notification text and widget styles. All are compile-time
 * constants except Widget_Support_CoordinatorLayout, which is assigned in the static initializer.
 */
package com.baidu;

public final class NotificationStyleIds {
    public static final int TextAppearance_Compat_Notification = 2131952210;
    public static final int TextAppearance_Compat_Notification_Info = 2131952211;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131952213;
    public static final int TextAppearance_Compat_Notification_Time = 2131952216;
    public static final int TextAppearance_Compat_Notification_Title = 2131952218;
    public static final int Widget_Compat_NotificationActionContainer = 2131952659;
    public static final int Widget_Compat_NotificationActionText = 2131952660;
    public static final int Widget_Support_CoordinatorLayout;

    static {
        Widget_Support_CoordinatorLayout = 2131952795;
    }
}
