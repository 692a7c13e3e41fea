/*
 * Re-exposes three R.integer ids for seek bar animation times. The constants are resource ids to
 * be resolved through Resources, not durations.
 */
package com.baidu;

import com.baidu.input_vivo.R;

/**
 * 进度条动画时长的资源 id
 */
public final class SeekBarTimeResources {

    public static final int torviria_seekbar_translate_time = R.integer.torviria_seekbar_translate_time;
    public static final int vigour_seekbar_shrengthen_time = R.integer.vigour_seekbar_shrengthen_time;
    public static final int vigour_seekbar_shrink_time = R.integer.vigour_seekbar_shrink_time;
}
