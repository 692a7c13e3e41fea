/*
 * Holds 40 int constants named for tips popup window sizes. They are grouped by name stem and
 * carry variant suffixes such as rom14_0, vos7_0, vos6_0, rom13_5 and fos14. The values run
 * consecutively from 2131166965 to 2131167004 in declaration order, one per field, with none
 * repeated. Of these, 29 fields get in-place initializers and 11 are assigned in the static block
 * instead, which decides whether code elsewhere gets the value inlined when it is compiled.
 */
package com.baidu;

public final class TorviRiaTipsPopupDimens {
    /**
     * Left blank here and assigned in the static block, so this is not a compile-time constant:
     * other classes read it when this class initializes rather than having the number inlined.
     */
    public static final int torviria_vtipspopupwindow_arrow_height_fos14;
    /**
     * Initialized in place, this is a constant variable in Java terms, so switch cases and
     * annotations may use it and classes compiled against it keep the value they saw then.
     */
    public static final int torviria_vtipspopupwindow_arrow_height_rom13_5 = 2131166966;
    public static final int torviria_vtipspopupwindow_arrow_height_vos6_0;
    public static final int torviria_vtipspopupwindow_arrow_width_fos14;
    public static final int torviria_vtipspopupwindow_arrow_width_rom13_5 = 2131166969;
    /**
     * Another blank final; each of the 11 such fields must be assigned exactly once in the static
     * block, or the class does not compile.
     */
    public static final int torviria_vtipspopupwindow_arrow_width_vos6_0;
    public static final int torviria_vtipspopupwindow_close_image_height_rom14_0 = 2131166971;
    public static final int torviria_vtipspopupwindow_close_image_height_vos7_0 = 2131166972;
    public static final int torviria_vtipspopupwindow_close_image_margin_end_rom14_0 = 2131166973;
    public static final int torviria_vtipspopupwindow_close_image_margin_end_vos7_0 = 2131166974;
    public static final int torviria_vtipspopupwindow_close_image_width_height_rom14_0 = 2131166975;
    public static final int torviria_vtipspopupwindow_close_image_width_rom14_0;
    public static final int torviria_vtipspopupwindow_close_image_width_vos7_0;
    public static final int torviria_vtipspopupwindow_elevation_rom14_0;
    public static final int torviria_vtipspopupwindow_help_start_image_width_height_rom14_0 = 2131166979;
    public static final int torviria_vtipspopupwindow_help_start_image_width_height_vos7_0 = 2131166980;
    public static final int torviria_vtipspopupwindow_help_tips_button_margin_rom14_0;
    public static final int torviria_vtipspopupwindow_help_tips_button_margin_vos7_0;
    public static final int torviria_vtipspopupwindow_help_tips_button_text_size_rom14_0 = 2131166983;
    public static final int torviria_vtipspopupwindow_help_tips_button_text_size_vos7_0 = 2131166984;
    public static final int torviria_vtipspopupwindow_help_tips_end_image_margin_start_rom14_0 = 2131166985;
    public static final int torviria_vtipspopupwindow_help_tips_end_image_margin_start_vos7_0 = 2131166986;
    public static final int torviria_vtipspopupwindow_help_tips_text_margin_start_rom14_0 = 2131166987;
    public static final int torviria_vtipspopupwindow_help_tips_text_margin_start_vos7_0 = 2131166988;
    public static final int torviria_vtipspopupwindow_image_height_rom14_0 = 2131166989;
    public static final int torviria_vtipspopupwindow_image_width_rom14_0 = 2131166990;
    public static final int torviria_vtipspopupwindow_image_width_vos7_0 = 2131166991;
    public static final int torviria_vtipspopupwindow_long_text_close_image_width_rom14_0 = 2131166992;
    public static final int torviria_vtipspopupwindow_long_text_close_image_width_vos7_0 = 2131166993;
    public static final int torviria_vtipspopupwindow_margin_top_bottom_rom14_0;
    /**
     * The margin_top_bottom group mixes both forms: vos6_0 is initialized here, while rom14_0 and
     * vos7_0 are set in the static block.
     */
    public static final int torviria_vtipspopupwindow_margin_top_bottom_vos6_0 = 2131166995;
    public static final int torviria_vtipspopupwindow_margin_top_bottom_vos7_0;
    public static final int torviria_vtipspopupwindow_text_margin_start_vos6_0 = 2131166997;
    public static final int torviria_vtipspopupwindow_text_size_rom13_5 = 2131166998;
    public static final int torviria_vtipspopupwindow_text_size_vos6_0 = 2131166999;
    public static final int torviria_vtipspopupwindow_text_size_vos7_0 = 2131167000;
    public static final int torviria_vtipspopupwindow_text_title_size_vos6_0 = 2131167001;
    public static final int torviria_vtipspopupwindow_tips_text_margin_end_rom14_0 = 2131167002;
    public static final int torviria_vtipspopupwindow_tips_text_margin_start_rom14_0 = 2131167003;
    public static final int torviria_vtipspopupwindow_tips_text_margin_start_vos7_0 = 2131167004;

    static {
        // Runs once at class initialization and assigns the 11 blank finals, whose values fill the
        // gaps between the inline constants; for example, 2131166965 comes just before the inline
        // 2131166966.
        torviria_vtipspopupwindow_arrow_height_fos14 = 2131166965;
        torviria_vtipspopupwindow_arrow_height_vos6_0 = 2131166967;
        torviria_vtipspopupwindow_arrow_width_fos14 = 2131166968;
        torviria_vtipspopupwindow_arrow_width_vos6_0 = 2131166970;
        torviria_vtipspopupwindow_close_image_width_rom14_0 = 2131166976;
        torviria_vtipspopupwindow_close_image_width_vos7_0 = 2131166977;
        torviria_vtipspopupwindow_elevation_rom14_0 = 2131166978;
        torviria_vtipspopupwindow_help_tips_button_margin_rom14_0 = 2131166981;
        torviria_vtipspopupwindow_help_tips_button_margin_vos7_0 = 2131166982;
        torviria_vtipspopupwindow_margin_top_bottom_rom14_0 = 2131166994;
        torviria_vtipspopupwindow_margin_top_bottom_vos7_0 = 2131166996;
    }
}
