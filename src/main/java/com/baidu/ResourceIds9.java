/*
 * Groups int constants named for view ids; no method here reads them. The values rise in the same
 * order as the names and no two are equal, so any one value maps back to a single name.
 */
package com.baidu;

/**
 * As static final ints set from literals, these are inlined into callers at compile time; callers
 * built against old values keep them until they are rebuilt.
 */
public final class ResourceIds9 {
    public final static int action_container = 0x7f0a006d;
    public final static int action_divider = 0x7f0a006f;
    public final static int action_image = 0x7f0a0070;
    public final static int action_text = 0x7f0a0077;
    public final static int actions = 0x7f0a0078;
    /**
     * Neighbouring values here leave gaps; only the ascending order and the distinct values hold
     * across the list.
     */
    public final static int async = 0x7f0a011b;
    public final static int blocking = 0x7f0a0168;
    public final static int bottom = 0x7f0a0172;
    public final static int chronometer = 0x7f0a0277;
    public final static int end = 0x7f0a03f6;
    public final static int forever = 0x7f0a0478;
    public final static int glide_custom_view_target_tag = 0x7f0a049c;
    public final static int icon = 0x7f0a04f4;
    public final static int icon_group = 0x7f0a04fd;
    public final static int info = 0x7f0a0540;
    public final static int italic = 0x7f0a0560;
    public final static int left = 0x7f0a0632;
    public final static int line1 = 0x7f0a0646;
    public final static int line3 = 0x7f0a0648;
    public final static int none = 0x7f0a07c9;
    public final static int normal = 0x7f0a07d0;
    public final static int notification_background = 0x7f0a07dc;
    public final static int notification_main_column = 0x7f0a07de;
    public final static int notification_main_column_container = 0x7f0a07df;
    public final static int right = 0x7f0a0984;
    public final static int right_icon = 0x7f0a0990;
    public final static int right_side = 0x7f0a0993;
    public final static int start = 0x7f0a0bde;
    public final static int tag_transition_group = 0x7f0a0c56;
    public final static int tag_unhandled_key_event_manager = 0x7f0a0c58;
    public final static int tag_unhandled_key_listeners = 0x7f0a0c59;
    public final static int text = 0x7f0a0c63;
    public final static int text2 = 0x7f0a0c66;
    public final static int time = 0x7f0a0ca0;
    public final static int title = 0x7f0a0cb6;
    public final static int top = 0x7f0a0cdf;

    /**
     * An instance holds nothing; every member is static.
     */
    public ResourceIds9() {
        super();
    }
}
