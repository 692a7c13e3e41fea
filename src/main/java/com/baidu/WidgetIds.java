/*
 * Public int ids for widget parts such as title, icon, arrow and switch, plus card-position,
 * icon-size and type variants. Nine are assigned in the static block instead of at declaration.
 */
package com.baidu;

public final class WidgetIds {
    public static final int arrow;
    public static final int arrow_blue_type = 2131362068;
    public static final int arrow_down_type = 2131362069;
    public static final int arrow_right_type = 2131362070;
    public static final int arrow_up_type = 2131362071;
    public static final int badge;
    public static final int card_bottom = 2131362336;
    public static final int card_divider;
    public static final int card_exclusive = 2131362342;
    public static final int card_middle = 2131362346;
    public static final int card_top = 2131362349;
    public static final int custom_type = 2131362644;
    public static final int guideline = 2131362994;
    public static final int icon = 2131363060;
    public static final int icon_size_24 = 2131363078;
    public static final int icon_size_30 = 2131363079;
    public static final int icon_size_36 = 2131363080;
    public static final int icon_size_48 = 2131363081;
    public static final int icon_size_64 = 2131363082;
    public static final int left_barrier = 2131363383;
    public static final int loading;
    public static final int none_type = 2131363790;
    public static final int right_barrier = 2131364233;
    public static final int subtitle;
    public static final int summary;
    public static final int switch_btn;
    public static final int switch_type = 2131364900;
    public static final int text_type = 2131364997;
    public static final int title;
    public static final int widget;

    static {
        // Fields set here are not compile-time constants, so other classes read them from this
        // class at run time. Fields given values at declaration are copied into callers' code when
        // those compile, so changing those values needs the callers rebuilt.
        arrow = 2131362067;
        switch_btn = 2131364895;
        summary = 2131364884;
        badge = 2131362097;
        title = 2131365046;
        subtitle = 2131364864;
        loading = 2131363520;
        widget = 2131365586;
        card_divider = 2131362340;
    }
}
