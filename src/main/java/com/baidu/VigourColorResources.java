package com.baidu;

import com.baidu.input_vivo.R;

/**
 * Colour resources of the system UI kit's hover shadow (light and dark theme).
 */
public final class VigourColorResources {
    public static final int vigour_shadow_light_background = R.color.vigour_shadow_light_background;
    public static final int vigour_shadow_dark_background = R.color.vigour_shadow_dark_background;

    private VigourColorResources() {
    }
}
