/*
 * Holds int constants in two runs of consecutive values, ordered by name within each run. The
 * values are literals, so a change to resources elsewhere does not update them here.
 */
package com.baidu;

public final class ToolbarResIds {
    /**
     * The Torviria group takes five consecutive values, 2131952009 through 2131952013, in name
     * order.
     */
    public static final int Torviria_VToolBar = 2131952009;
    public static final int Torviria_VToolBar_BlackStyle = 2131952010;
    public static final int Torviria_VToolBar_BlackStyle_NoNight = 2131952011;
    public static final int Torviria_VToolBar_WhiteStyle = 2131952012;
    public static final int Torviria_VToolBar_WhiteStyle_NoNight = 2131952013;
    /**
     * The VToolbar group takes 32 consecutive values, 2131952499 through 2131952530, in name
     * order. Values between this group and the Torviria group are not declared in this class.
     */
    public static final int VToolbar = 2131952499;
    /**
     * Button_Action and Button_Navigation each take four values with the same suffixes: none,
     * BlackStyle_NoNight, WhiteStyle and WhiteStyle_NoNight. Neither has a plain BlackStyle entry,
     * unlike Torviria_VToolBar.
     */
    public static final int VToolbar_Button_Action = 2131952500;
    public static final int VToolbar_Button_Action_BlackStyle_NoNight = 2131952501;
    public static final int VToolbar_Button_Action_WhiteStyle = 2131952502;
    public static final int VToolbar_Button_Action_WhiteStyle_NoNight = 2131952503;
    public static final int VToolbar_Button_Navigation = 2131952504;
    public static final int VToolbar_Button_Navigation_BlackStyle_NoNight = 2131952505;
    public static final int VToolbar_Button_Navigation_WhiteStyle = 2131952506;
    public static final int VToolbar_Button_Navigation_WhiteStyle_NoNight = 2131952507;
    /**
     * TextAppearance entries run from 2131952508 to 2131952523. Title and Title_Edit each carry
     * the BlackStyle_NoNight, WhiteStyle and WhiteStyle_NoNight variants, while HeadLine has only
     * EditModeTitle and WhiteStyle_NoNight.
     */
    public static final int VToolbar_TextAppearance = 2131952508;
    public static final int VToolbar_TextAppearance_EditModeButton = 2131952509;
    public static final int VToolbar_TextAppearance_HeadLine_EditModeTitle = 2131952510;
    public static final int VToolbar_TextAppearance_HeadLine_WhiteStyle_NoNight = 2131952511;
    public static final int VToolbar_TextAppearance_Subtitle = 2131952512;
    public static final int VToolbar_TextAppearance_Subtitle_BlackStyle_NoNight = 2131952513;
    public static final int VToolbar_TextAppearance_Subtitle_WhiteStyle = 2131952514;
    public static final int VToolbar_TextAppearance_Subtitle_WhiteStyle_NoNight = 2131952515;
    public static final int VToolbar_TextAppearance_Title = 2131952516;
    public static final int VToolbar_TextAppearance_Title_BlackStyle_NoNight = 2131952517;
    public static final int VToolbar_TextAppearance_Title_Edit = 2131952518;
    public static final int VToolbar_TextAppearance_Title_Edit_BlackStyle_NoNight = 2131952519;
    public static final int VToolbar_TextAppearance_Title_Edit_WhiteStyle = 2131952520;
    public static final int VToolbar_TextAppearance_Title_Edit_WhiteStyle_NoNight = 2131952521;
    public static final int VToolbar_TextAppearance_Title_WhiteStyle = 2131952522;
    public static final int VToolbar_TextAppearance_Title_WhiteStyle_NoNight = 2131952523;
    /**
     * Widget takes the last seven values, 2131952524 through 2131952530, and is the only group
     * here with a Light entry.
     */
    public static final int VToolbar_Widget = 2131952524;
    public static final int VToolbar_Widget_BlackStyle = 2131952525;
    public static final int VToolbar_Widget_BlackStyle_NoNight = 2131952526;
    public static final int VToolbar_Widget_Light = 2131952527;
    public static final int VToolbar_Widget_Light_WhiteStyle_NoNight = 2131952528;
    public static final int VToolbar_Widget_WhiteStyle = 2131952529;
    public static final int VToolbar_Widget_WhiteStyle_NoNight = 2131952530;
}
