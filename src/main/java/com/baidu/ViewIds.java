/*
 * Names integer view ids for use from code. The first block holds fixed literal numbers; the rest
 * take their values from the R.id class of com.baidu.input_vivo, so they follow whatever the
 * resource build assigns. A fixed number stays the same across builds and matches a layout view
 * only while that view's generated id has the same number.
 */
package com.baidu;

public final class ViewIds {
    /**
     * Literal initialisers make these compile-time constants, so javac copies the numbers into
     * every class that reads them. A changed value needs those classes recompiled.
     */
    public static final int accessibility_action_clickable_span = 2131361839;
    public static final int accessibility_custom_action_0 = 2131361840;
    public static final int accessibility_custom_action_1 = 2131361841;
    /**
     * The fields run in name order and their values rise in that same order. custom_action_10
     * (2131361842) sits between _1 (2131361841) and _11 (2131361843), so the digit in a name is
     * not an offset from _0.
     */
    public static final int accessibility_custom_action_10 = 2131361842;
    public static final int accessibility_custom_action_11 = 2131361843;
    public static final int accessibility_custom_action_12 = 2131361844;
    public static final int accessibility_custom_action_13 = 2131361845;
    public static final int accessibility_custom_action_14 = 2131361846;
    public static final int accessibility_custom_action_15 = 2131361847;
    public static final int accessibility_custom_action_16 = 2131361848;
    public static final int accessibility_custom_action_17 = 2131361849;
    public static final int accessibility_custom_action_18 = 2131361850;
    public static final int accessibility_custom_action_19 = 2131361851;
    /**
     * custom_action_2 is 2131361852, eleven above _1, because _10 through _19 fall between them in
     * name order.
     */
    public static final int accessibility_custom_action_2 = 2131361852;
    public static final int accessibility_custom_action_20 = 2131361853;
    public static final int accessibility_custom_action_21 = 2131361854;
    public static final int accessibility_custom_action_22 = 2131361855;
    public static final int accessibility_custom_action_23 = 2131361856;
    public static final int accessibility_custom_action_24 = 2131361857;
    public static final int accessibility_custom_action_25 = 2131361858;
    public static final int accessibility_custom_action_26 = 2131361859;
    public static final int accessibility_custom_action_27 = 2131361860;
    public static final int accessibility_custom_action_28 = 2131361861;
    public static final int accessibility_custom_action_29 = 2131361862;
    public static final int accessibility_custom_action_3 = 2131361863;
    public static final int accessibility_custom_action_30 = 2131361864;
    public static final int accessibility_custom_action_31 = 2131361865;
    public static final int accessibility_custom_action_4 = 2131361866;
    public static final int accessibility_custom_action_5 = 2131361867;
    public static final int accessibility_custom_action_6 = 2131361868;
    public static final int accessibility_custom_action_7 = 2131361869;
    public static final int accessibility_custom_action_8 = 2131361870;
    public static final int accessibility_custom_action_9 = 2131361871;
    /**
     * Neighbouring fields need not be consecutive: action_container is 2131361901 and
     * action_divider is 2131361903, and no field here holds the number in between.
     */
    public static final int action_container = 2131361901;
    public static final int action_divider = 2131361903;
    public static final int action_image = 2131361904;
    public static final int action_text = 2131361911;
    public static final int actions = 2131361912;
    public static final int async = 2131362075;
    public static final int blocking = 2131362152;
    public static final int chronometer = 2131362423;
    public static final int dialog_button = 2131362699;
    public static final int forever = 2131362936;
    public static final int icon = 2131363060;
    public static final int icon_group = 2131363069;
    public static final int info = 2131363136;
    public static final int italic = 2131363168;
    /**
     * Blank final, set once in the static block below, so unlike its neighbours it is not a
     * compile-time constant. Other classes read the field after ViewIds is initialised instead of
     * carrying a copied number.
     */
    public static final int item_touch_helper_previous_elevation;
    public static final int line1 = 2131363398;
    public static final int line3 = 2131363400;
    public static final int normal = 2131363792;
    public static final int notification_background = 2131363804;
    public static final int notification_main_column = 2131363806;
    public static final int notification_main_column_container = 2131363807;
    public static final int right_icon = 2131364240;
    public static final int right_side = 2131364243;
    /**
     * The tag_accessibility ids run consecutively from 2131364928 to 2131364931, then jump to
     * 2131364948 for tag_screen_reader_focusable.
     */
    public static final int tag_accessibility_actions = 2131364928;
    public static final int tag_accessibility_clickable_spans = 2131364929;
    public static final int tag_accessibility_heading = 2131364930;
    public static final int tag_accessibility_pane_title = 2131364931;
    public static final int tag_screen_reader_focusable = 2131364948;
    public static final int tag_transition_group = 2131364950;
    public static final int tag_unhandled_key_event_manager = 2131364952;
    public static final int tag_unhandled_key_listeners = 2131364953;
    /**
     * text and text2 are adjacent names, but 2131364963 and 2131364966 are three apart.
     */
    public static final int text = 2131364963;
    public static final int text2 = 2131364966;
    public static final int time = 2131365024;
    public static final int title = 2131365046;

    static {
        // This value falls between italic (2131363168) and line1 (2131363398), so the block stays
        // in ascending order.
        item_touch_helper_previous_elevation = 2131363182;
    }

    // Views of the skin detail screen (ids from R, not pinned).
    public static final int action_button = com.baidu.input_vivo.R.id.action_button;
    /**
     * Reading one of these gives exactly the value of the R.id field with the same name, so
     * ViewIds.ad_container and R.id.ad_container are interchangeable.
     */
    public static final int ad_container = com.baidu.input_vivo.R.id.ad_container;
    public static final int author = com.baidu.input_vivo.R.id.author;
    public static final int banner_layout = com.baidu.input_vivo.R.id.banner_layout;
    public static final int content = com.baidu.input_vivo.R.id.content;
    public static final int diy_btn = com.baidu.input_vivo.R.id.diy_btn;
    public static final int indicator_layout = com.baidu.input_vivo.R.id.indicator_layout;
    public static final int like_layout = com.baidu.input_vivo.R.id.like_layout;
    public static final int loading = com.baidu.input_vivo.R.id.loading;
    /** The image picker's views. */
    public static final int check_box = com.baidu.input_vivo.R.id.check_box;
    public static final int image_folder_list = com.baidu.input_vivo.R.id.image_folder_list;
    public static final int pick_cancel = com.baidu.input_vivo.R.id.pick_cancel;
    public static final int pick_done = com.baidu.input_vivo.R.id.pick_done;
    public static final int pick_num = com.baidu.input_vivo.R.id.pick_num;
    public static final int progress_bar = com.baidu.input_vivo.R.id.progress_bar;
    public static final int recycler = com.baidu.input_vivo.R.id.recycler;
    public static final int root = com.baidu.input_vivo.R.id.root;
    public static final int title_bar = com.baidu.input_vivo.R.id.title_bar;
    public static final int recommend_recycler_view = com.baidu.input_vivo.R.id.recommend_recycler_view;
    public static final int recommend_title = com.baidu.input_vivo.R.id.recommend_title;
    public static final int skin_detail_layout = com.baidu.input_vivo.R.id.skin_detail_layout;
    public static final int skin_info_layout = com.baidu.input_vivo.R.id.skin_info_layout;
    public static final int svip_action_button = com.baidu.input_vivo.R.id.svip_action_button;
    public static final int tag_layout = com.baidu.input_vivo.R.id.tag_layout;
    public static final int text_view_download_num = com.baidu.input_vivo.R.id.text_view_download_num;
    public static final int view_pager = com.baidu.input_vivo.R.id.view_pager;
    public static final int upload_btn = com.baidu.input_vivo.R.id.upload_btn;
    public static final int share_widget = com.baidu.input_vivo.R.id.share_widget;
    public static final int share_layout = com.baidu.input_vivo.R.id.share_layout;
    public static final int image_container = com.baidu.input_vivo.R.id.image_container;
    public static final int image = com.baidu.input_vivo.R.id.image;
    /** A game cell of the mini-game list. */
    public static final int gameIconIv = com.baidu.input_vivo.R.id.gameIconIv;
    /**
     * Camel-case names such as gameNameTv copy the R.id spelling exactly, as every field in this
     * part does.
     */
    public static final int gameNameTv = com.baidu.input_vivo.R.id.gameNameTv;
    public static final int onlineNumTv = com.baidu.input_vivo.R.id.onlineNumTv;

    /** The notification-permission row of the permission reason dialog. */
    public static final int notification_permission = com.baidu.input_vivo.R.id.notification_permission;

    /** The rows of the multi-permission reason dialog. */
    public static final int storage_permission = com.baidu.input_vivo.R.id.storage_permission;
    public static final int voice_permission = com.baidu.input_vivo.R.id.voice_permission;
    public static final int location_permission = com.baidu.input_vivo.R.id.location_permission;
    public static final int contact_permission = com.baidu.input_vivo.R.id.contact_permission;
    /** The two cells of a font search result row; no fixed number in the code. */
    public static final int container_left = com.baidu.input_vivo.R.id.container_left;
    public static final int container_right = com.baidu.input_vivo.R.id.container_right;
}
