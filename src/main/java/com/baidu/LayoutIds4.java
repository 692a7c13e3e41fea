package com.baidu;

/**
 * Ten static final int constants, named for the parts of a blank view plus horizontal and
 * vertical. As compile-time constants they are copied into every class that reads them, so
 * changing a value means rebuilding those classes.
 */
public final class LayoutIds4 {
    public static final int blank_assist_text = 2131362143;
    public static final int blank_bottom_operate = 2131362144;
    public static final int blank_center = 2131362145;
    public static final int blank_icon = 2131362146;
    public static final int blank_icon_text_layout = 2131362147;
    public static final int blank_operate = 2131362149;
    public static final int blank_root_view = 2131362150;
    public static final int blank_text = 2131362151;
    public static final int horizontal = 2131363046;
    public static final int vertical = 2131365428;
}
