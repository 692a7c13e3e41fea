package com.baidu;

/**
 * Holds integer resource ids for checkbox and radio button images, named by state and ending in a
 * 13_5 or 14_0 suffix. The 44 checkbox ids run consecutively upward in name order, and the four
 * radio button ids form a separate consecutive run. All are compile-time constants inlined into
 * callers, so every value must match the compiled resources.
 */
public final class TorviRiaResIds2 {
    /**
     * Entries prefixed all_none come in plain, dialog and picture forms, each in anim_off and
     * anim_on and in both suffixes, giving twelve ids.
     */
    public static final int torviria_vcheckbox_all_none_anim_off_light_13_5 = 2131233382;
    public static final int torviria_vcheckbox_all_none_anim_off_light_14_0 = 2131233383;
    public static final int torviria_vcheckbox_all_none_anim_on_light_13_5 = 2131233384;
    public static final int torviria_vcheckbox_all_none_anim_on_light_14_0 = 2131233385;
    public static final int torviria_vcheckbox_all_none_dialog_anim_off_light_13_5 = 2131233386;
    public static final int torviria_vcheckbox_all_none_dialog_anim_off_light_14_0 = 2131233387;
    public static final int torviria_vcheckbox_all_none_dialog_anim_on_light_13_5 = 2131233388;
    public static final int torviria_vcheckbox_all_none_dialog_anim_on_light_14_0 = 2131233389;
    public static final int torviria_vcheckbox_all_none_picture_anim_off_light_13_5 = 2131233390;
    public static final int torviria_vcheckbox_all_none_picture_anim_off_light_14_0 = 2131233391;
    public static final int torviria_vcheckbox_all_none_picture_anim_on_light_13_5 = 2131233392;
    public static final int torviria_vcheckbox_all_none_picture_anim_on_light_14_0 = 2131233393;
    /**
     * Entries prefixed all_part come in plain and picture forms only, each with anim_off and
     * anim_on in both suffixes, giving eight ids.
     */
    public static final int torviria_vcheckbox_all_part_anim_off_light_13_5 = 2131233394;
    public static final int torviria_vcheckbox_all_part_anim_off_light_14_0 = 2131233395;
    public static final int torviria_vcheckbox_all_part_anim_on_light_13_5 = 2131233396;
    public static final int torviria_vcheckbox_all_part_anim_on_light_14_0 = 2131233397;
    public static final int torviria_vcheckbox_all_part_picture_anim_off_light_13_5 = 2131233398;
    public static final int torviria_vcheckbox_all_part_picture_anim_off_light_14_0 = 2131233399;
    public static final int torviria_vcheckbox_all_part_picture_anim_on_light_13_5 = 2131233400;
    public static final int torviria_vcheckbox_all_part_picture_anim_on_light_14_0 = 2131233401;
    /**
     * Static normal entries follow: dialog off and on, then plain off and on, each in both
     * suffixes, giving eight ids.
     */
    public static final int torviria_vcheckbox_dialog_off_normal_light_13_5 = 2131233402;
    public static final int torviria_vcheckbox_dialog_off_normal_light_14_0 = 2131233403;
    public static final int torviria_vcheckbox_dialog_on_normal_light_13_5 = 2131233404;
    public static final int torviria_vcheckbox_dialog_on_normal_light_14_0 = 2131233405;
    public static final int torviria_vcheckbox_off_normal_light_13_5 = 2131233406;
    public static final int torviria_vcheckbox_off_normal_light_14_0 = 2131233407;
    public static final int torviria_vcheckbox_on_normal_light_13_5 = 2131233408;
    public static final int torviria_vcheckbox_on_normal_light_14_0 = 2131233409;
    /**
     * Entries prefixed part_none mirror all_none without a dialog form: plain and picture, anim
     * off and on, both suffixes.
     */
    public static final int torviria_vcheckbox_part_none_anim_off_light_13_5 = 2131233410;
    public static final int torviria_vcheckbox_part_none_anim_off_light_14_0 = 2131233411;
    public static final int torviria_vcheckbox_part_none_anim_on_light_13_5 = 2131233412;
    public static final int torviria_vcheckbox_part_none_anim_on_light_14_0 = 2131233413;
    public static final int torviria_vcheckbox_part_none_picture_anim_off_light_13_5 = 2131233414;
    public static final int torviria_vcheckbox_part_none_picture_anim_off_light_14_0 = 2131233415;
    public static final int torviria_vcheckbox_part_none_picture_anim_on_light_13_5 = 2131233416;
    public static final int torviria_vcheckbox_part_none_picture_anim_on_light_14_0 = 2131233417;
    /**
     * The remaining checkbox entries are normal states, part_on, picture off, picture on and
     * picture part_on, each in both suffixes; the last of them ends the consecutive checkbox run.
     */
    public static final int torviria_vcheckbox_part_on_normal_light_13_5 = 2131233418;
    public static final int torviria_vcheckbox_part_on_normal_light_14_0 = 2131233419;
    public static final int torviria_vcheckbox_picture_off_normal_light_13_5 = 2131233420;
    public static final int torviria_vcheckbox_picture_off_normal_light_14_0 = 2131233421;
    public static final int torviria_vcheckbox_picture_on_normal_light_13_5 = 2131233422;
    public static final int torviria_vcheckbox_picture_on_normal_light_14_0 = 2131233423;
    public static final int torviria_vcheckbox_picture_part_on_normal_light_13_5 = 2131233424;
    public static final int torviria_vcheckbox_picture_part_on_normal_light_14_0 = 2131233425;
    /**
     * Radio button ids exist only with the 13_5 suffix and start a separate consecutive run, not
     * adjacent to the checkbox values; anim off and on come before the static off and on entries.
     */
    public static final int torviria_vradiobutton_light_anim_off_13_5 = 2131233466;
    public static final int torviria_vradiobutton_light_anim_on_13_5 = 2131233467;
    public static final int torviria_vradiobutton_off_normal_light_13_5 = 2131233468;
    public static final int torviria_vradiobutton_on_normal_light_13_5 = 2131233469;
}
