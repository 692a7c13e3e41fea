/*
 * Named int id constants gathered in one class, with no logic. Being static final primitives, they
 * are inlined at compile time into the code that uses them, so a changed value only reaches
 * callers that are recompiled.
 */
package com.baidu;

public final class TorviriaToolbarIds {
    public static final int defaultHeight = 2131362664;
    public static final int none = 2131363785;
    /**
     * The rom14_0 entries step up by one in name order, as do the type entries further down; code
     * should refer to them by name, not by these numbers.
     */
    public static final int torviria_vtoolbar_edit_center_title_rom14_0 = 2131363889;
    public static final int torviria_vtoolbar_edit_left_button_rom14_0 = 2131363890;
    public static final int torviria_vtoolbar_edit_right_button_rom14_0 = 2131363891;
    public static final int torviria_vtoolbar_expandedcollasp_container_rom14_0 = 2131363892;
    public static final int torviria_vtoolbar_expandedcollasp_title_rom14_0 = 2131363893;
    public static final int torviria_vtoolbar_menu_vcheckbox_rom14_0 = 2131363894;
    public static final int torviria_vtoolbar_navigation_view_btn_rom14_0 = 2131363895;
    public static final int torviria_vtoolbar_navigation_view_rom14_0 = 2131363896;
    public static final int torviria_vtoolbar_normal_sub_title_rom14_0 = 2131363897;
    public static final int torviria_vtoolbar_normal_title_rom14_0 = 2131363898;
    public static final int torviria_vtoolbar_tagkey_menuview_mark_top_end_rom14_0 = 2131363899;
    public static final int torviria_vtoolbar_tagkey_optimize_viewcomsume_isinit_rom14_0 = 2131363900;
    public static final int torviria_vtoolbar_tagkey_vmenuItemview_itemdata_rom14_0 = 2131363901;
    public static final int torviria_vtoolbar_veditlayout_container_rom14_0 = 2131363902;
    public static final int torviria_vtoolbar_viewgroup_vcheckbox_rom14_0 = 2131363903;
    public static final int torviria_vtoolbar_viewgroup_vprogressbar_rom14_0 = 2131363904;
    public static final int torviria_vtoolbar_vtoolbarinternal_container_rom14_0 = 2131363905;
    public static final int torviria_vtoolbar_vtoolbarinternal_menulayout_container_rom14_0 = 2131363906;
    public static final int type44 = 2131365325;
    public static final int type45 = 2131365326;
    public static final int type49 = 2131365327;
    public static final int type56 = 2131365328;
    public static final int type60 = 2131365329;
    public static final int type84 = 2131365330;
    public static final int uniform = 2131365347;
}
