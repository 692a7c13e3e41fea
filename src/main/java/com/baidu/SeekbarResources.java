/*
 * Declares sixteen int constants named after seekbar parts, with values rising by one from
 * 2131233363 to 2131233378. The entries are in alphabetical order of name, and the values rise in
 * that same order. These are static final compile-time constants, which Java inlines at each use
 * site, so a changed value reaches callers only once they are recompiled.
 */
package com.baidu;

public final class SeekbarResources {
   public static final int torviria_seekbar_control_background_32dp_material_vos5_0 = 2131233363;
   public static final int torviria_seekbar_horizontal_rom13_5 = 2131233364;
   public static final int torviria_seekbar_horizontal_vos5_0 = 2131233365;
   public static final int torviria_seekbar_level_horizontal_light_rom13_5 = 2131233366;
   public static final int torviria_seekbar_level_horizontal_light_vos5_0 = 2131233367;
   public static final int torviria_seekbar_level_thumb_rom13_5 = 2131233368;
   public static final int torviria_seekbar_level_tick_mark_rom13_5 = 2131233369;
   public static final int torviria_seekbar_level_tick_mark_vos5_0 = 2131233370;
   public static final int torviria_seekbar_progress_horizontal_light_rom13_5 = 2131233371;
   public static final int torviria_seekbar_progress_horizontal_light_vos5_0 = 2131233372;
   public static final int torviria_seekbar_progress_horizontal_secondery_bg_light_rom13_5 = 2131233373;
   public static final int torviria_seekbar_progress_horizontal_secondery_bg_light_vos5_0 = 2131233374;
   public static final int torviria_seekbar_thumb_light_rom13_5 = 2131233375;
   public static final int torviria_seekbar_thumb_normal_light_rom13_5 = 2131233376;
   public static final int torviria_seekbar_toast_bg_rom14_0 = 2131233377;
   public static final int torviria_seekbar_track_vigour_vos5_0 = 2131233378;
}
