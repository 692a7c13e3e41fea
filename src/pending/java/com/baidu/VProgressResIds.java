/*
 * Re-exports drawable resource ids from the com.baidu.input_vivo R class as constants, so the
 * progress code can refer to these drawables without importing that R class.
 */
package com.baidu;

import com.baidu.input_vivo.R;

/**
 * @description: VProgress依赖的资源id定义
 */
public final class VProgressResIds {
    /**
     * Each field copies its value from R.drawable, so a renamed drawable resource needs its
     * matching field updated here.
     */
    public static final int torviria_vprogress_light_drawable_rom12_0 = R.drawable.torviria_vprogress_light_drawable_rom12_0;
    public static final int torviria_vprogress_light_change_color_rom13_5 = R.drawable.torviria_vprogress_light_change_color_rom13_5;
    public static final int torviria_vprogress_light_rom13_5 = R.drawable.torviria_vprogress_light_rom13_5;
    public static final int torviria_vprogress_light_v17_change_color_rom13_5 = R.drawable.torviria_vprogress_light_v17_change_color_rom13_5;
    public static final int torviria_vprogress_light_v17_rom13_5 = R.drawable.torviria_vprogress_light_v17_rom13_5;
    public static final int torviria_vprogressbar_horizontal_fos14_0 = R.drawable.torviria_vprogressbar_horizontal_fos14_0;

}
