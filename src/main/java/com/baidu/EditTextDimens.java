/*
 * Groups int constants named for edit text dimensions; the class holds no logic, and no method
 * here reads them.
 */
package com.baidu;

/**
 * Each constant is a static final int set from a literal, so it is inlined into calling code when
 * that code compiles; a changed value here reaches callers that are already built only after they
 * are rebuilt.
 */
public final class EditTextDimens {
    /**
     * The values run in the listed order, each one more than the one before, from the first
     * constant to the last, so no two constants share a value.
     */
    public final static int torviria_vedittext_bg_stroke_bottomline_height_5dp_paddingbottom_rom13_5 = 0x7f070676;
    public final static int torviria_vedittext_bg_stroke_bottomline_height_5dp_rom13_5 = 0x7f070677;
    public final static int torviria_vedittext_bg_stroke_bottomline_height_rom13_5 = 0x7f070678;
    public final static int torviria_vedittext_bg_stroke_bottomline_height_rom15_0 = 0x7f070679;
    public final static int torviria_vedittext_bg_stroke_bottomline_paddingbottom_rom13_5 = 0x7f07067a;
    public final static int torviria_vedittext_bg_stroke_round_height_0dp_rom13_5 = 0x7f07067b;
    public final static int torviria_vedittext_bg_stroke_round_height_rom13_5 = 0x7f07067c;
    public final static int torviria_vedittext_bg_stroke_round_height_rom15_0 = 0x7f07067d;
    public final static int torviria_vedittext_bg_tablet_stroke_bottomline_paddingbottom_rom13_5 = 0x7f07067e;
    public final static int torviria_vedittext_bg_tablet_stroke_bottomline_paddingbottom_rom15_0 = 0x7f07067f;
    public final static int torviria_vedittext_corner_radius_0dp_rom13_5 = 0x7f070680;
    public final static int torviria_vedittext_corner_radius_leve0_rom13_5 = 0x7f070681;
    public final static int torviria_vedittext_corner_radius_leve1_rom13_5 = 0x7f070682;
    public final static int torviria_vedittext_corner_radius_leve2_rom13_5 = 0x7f070683;
    public final static int torviria_vedittext_corner_radius_leve3_rom13_5 = 0x7f070684;
    public final static int torviria_vedittext_fillet_l_value_rom15_0 = 0x7f070685;
    public final static int torviria_vedittext_fillet_m_value_rom15_0 = 0x7f070686;
    public final static int torviria_vedittext_fillet_s_value_rom15_0 = 0x7f070687;
    public final static int torviria_vedittext_fillet_xl_value_rom15_0 = 0x7f070688;
    /**
     * Despite its different suffix, this entry sits in the same unbroken run of values as its
     * neighbours.
     */
    public final static int torviria_vedittext_high_ascender_language_min_height_vos7_0 = 0x7f070689;
    public final static int torviria_vedittext_minheight_rom13_5 = 0x7f07068a;
    public final static int torviria_vedittext_pad_faceted_input_text_size_rom16_0 = 0x7f07068b;
    public final static int torviria_vedittext_pad_linear_input_text_size_rom16_0 = 0x7f07068c;
    public final static int torviria_vedittext_pad_single_line_min_height_rom16_0 = 0x7f07068d;
    public final static int torviria_vedittext_pad_two_lines_min_height_rom16_0 = 0x7f07068e;
    public final static int torviria_vedittext_paddingstartend_noline_rom13_5 = 0x7f07068f;
    public final static int torviria_vedittext_paddingtopbottom_line_rom13_5 = 0x7f070690;
    public final static int torviria_vedittext_tablet_bg_stroke_bottomline_height_rom13_5 = 0x7f070691;
    public final static int torviria_vedittext_tablet_bg_stroke_bottomline_height_rom15_0 = 0x7f070692;
    public final static int torviria_vedittext_tablet_text_size_rom13_5 = 0x7f070693;
    public final static int torviria_vedittext_tablet_text_size_rom15_0 = 0x7f070694;
    public final static int torviria_vedittext_text_size_rom13_5 = 0x7f070695;
    public final static int torviria_vedittext_text_size_rom15_0 = 0x7f070696;

    /**
     * Public no-argument constructor; an instance carries no state, since every member is static.
     */
    public EditTextDimens() {
        super();
    }
}
