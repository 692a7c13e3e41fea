/*
 * Fixed int constants named for checkbox and radio-button sizes and text paddings, for other code
 * to reference by name.
 */
package com.baidu;

public final class TorviriaVCheckboxIds {
    public static final int torviria_vcheckbox_dialog_width_height = 2131166782;
    public static final int torviria_vcheckbox_pad_text_padding_start_rom13_0 = 2131166783;
    public static final int torviria_vcheckbox_text_padding_start_rom13_0 = 2131166784;
    public static final int torviria_vcheckbox_width_height = 2131166785;
    public static final int torviria_vradiobutton_width_height = 2131166964;
}
