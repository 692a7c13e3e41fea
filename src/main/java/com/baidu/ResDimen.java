package com.baidu;

import com.baidu.input_vivo.R;

/** Dimension ids of the AR maker's layout. */
public final class ResDimen {
    public static final int ar_armake_camera_height = R.dimen.ar_armake_camera_height;
}
