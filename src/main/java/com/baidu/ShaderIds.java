/*
 * Holds named int constants, one per shader entry, with no methods or instance state. A minority
 * are set inline with constant expressions, and the compiler copies those values into every class
 * that reads them. The rest are blank finals assigned in the static initializer, so their values
 * are read from this class at run time and cannot be used as switch case labels. Across both
 * groups, the values rise with the field names in character order, with inline and block-assigned
 * fields interleaved.
 */
package com.baidu;

public final class ShaderIds {
    public static final int ambient_edge_high_light;
    /**
     * An inline constant among blank finals: its value sits between those of
     * ambient_edge_high_light and arc_mask, even though it is set here rather than in the static
     * block.
     */
    public static final int arc_board_light = 2131820548;
    public static final int arc_mask;
    public static final int arc_trans_board_light;
    public static final int background_diffusion_in;
    public static final int base_color_plate_effect;
    public static final int base_color_plate_frag;
    public static final int big_island_diffuse_light;
    public static final int bubble_ambient_light;
    public static final int bubble_gradient_light;
    public static final int cicle_transition_light_gradient_effect;
    public static final int circle_gradient;
    public static final int color_gradient_alpha;
    public static final int edge_light_gradient_effect = 2131820569;
    public static final int flow_effect;
    public static final int flow_full;
    public static final int flow_full_random;
    public static final int flow_full_random_shadow;
    /**
     * flow_trial is set inline, while flow_trial2 and the other flow_trial fields are assigned in
     * the static block; all four still follow name order.
     */
    public static final int flow_trial = 2131820575;
    public static final int flow_trial2;
    public static final int flow_trial_color;
    public static final int flow_trial_highlight;
    public static final int fluctuate_board_light;
    /**
     * Character order puts '2' before '_', so gauss_blur2_frag takes the value just below
     * gauss_blur_frag. The same holds for recognition_ripple2_effect, which comes before
     * recognition_ripple_effect.
     */
    public static final int gauss_blur2_frag = 2131820581;
    public static final int gauss_blur_frag;
    public static final int gauss_blur_horizontal_effect = 2131820583;
    public static final int gauss_blur_vertical_effect = 2131820584;
    public static final int generating_ctrl;
    public static final int generating_ctrl_icon;
    public static final int global_color_mask_node_effect;
    public static final int global_light_bottom_wave_effect;
    public static final int global_light_color_table_frag = 2131820592;
    public static final int global_light_effect;
    public static final int global_light_effect_gl = 2131820594;
    public static final int global_light_inner_node_effect;
    public static final int global_light_node_effect;
    public static final int global_light_wave_effect_gl;
    public static final int global_light_with_warping_effect;
    /**
     * gradient sorts before gradient_board_mask_light because a prefix sorts first, and its value
     * is one below that field's.
     */
    public static final int gradient = 2131820600;
    public static final int gradient_board_mask_light;
    public static final int gradient_effect;
    public static final int high_light_inner;
    public static final int inner_stroke_highlight = 2131820610;
    public static final int loading_diffusion_shader;
    public static final int moon_gradient_light;
    public static final int outline_gradient_effect;
    public static final int oval_gradient;
    public static final int panel_light_blur_effect = 2131820626;
    public static final int recognition_color_diffusion_effect;
    public static final int recognition_effect;
    public static final int recognition_ripple2_effect;
    public static final int recognition_ripple_effect;
    public static final int recognition_ripple_warp_effect;
    public static final int shadow_effect;
    public static final int small_island_diffuse_light;
    public static final int smear_glow_gradient_effect = 2131820642;
    public static final int smear_gradient_effect = 2131820643;
    public static final int solid_inner_stroke_effect;
    public static final int sprite_frame;
    public static final int square_gradient;
    public static final int test_particle = 2131820649;
    public static final int waves_scan_light_effect;

    static {
        // Each blank final declared above must be assigned exactly once in this block; leaving one
        // out or assigning it twice stops the class from compiling. Reading any of these fields
        // first runs this block.
        ambient_edge_high_light = 2131820546;
        arc_mask = 2131820549;
        arc_trans_board_light = 2131820550;
        background_diffusion_in = 2131820551;
        base_color_plate_effect = 2131820552;
        base_color_plate_frag = 2131820553;
        big_island_diffuse_light = 2131820554;
        bubble_ambient_light = 2131820558;
        bubble_gradient_light = 2131820559;
        cicle_transition_light_gradient_effect = 2131820560;
        circle_gradient = 2131820561;
        color_gradient_alpha = 2131820562;
        flow_effect = 2131820571;
        flow_full = 2131820572;
        flow_full_random = 2131820573;
        flow_full_random_shadow = 2131820574;
        flow_trial2 = 2131820576;
        flow_trial_color = 2131820577;
        flow_trial_highlight = 2131820578;
        fluctuate_board_light = 2131820579;
        gauss_blur_frag = 2131820582;
        generating_ctrl = 2131820585;
        generating_ctrl_icon = 2131820586;
        global_color_mask_node_effect = 2131820590;
        global_light_bottom_wave_effect = 2131820591;
        global_light_effect = 2131820593;
        global_light_inner_node_effect = 2131820595;
        global_light_node_effect = 2131820596;
        global_light_wave_effect_gl = 2131820597;
        global_light_with_warping_effect = 2131820598;
        gradient_board_mask_light = 2131820601;
        gradient_effect = 2131820602;
        high_light_inner = 2131820609;
        loading_diffusion_shader = 2131820617;
        moon_gradient_light = 2131820623;
        outline_gradient_effect = 2131820624;
        oval_gradient = 2131820625;
        recognition_color_diffusion_effect = 2131820627;
        recognition_effect = 2131820628;
        recognition_ripple2_effect = 2131820629;
        recognition_ripple_effect = 2131820630;
        recognition_ripple_warp_effect = 2131820631;
        shadow_effect = 2131820636;
        small_island_diffuse_light = 2131820641;
        solid_inner_stroke_effect = 2131820644;
        sprite_frame = 2131820645;
        square_gradient = 2131820646;
        waves_scan_light_effect = 2131820651;
    }
}
