package com.baidu;

import com.baidu.input_vivo.R;

/**
 * The drawables of a seek bar over the keyboard when the skin draws its panels from images: 2 the
 * thumb, 3 the track with its progress; other kinds have none (0).
 */
public final class SeekBarDrawables {
    private SeekBarDrawables() {
    }

    public static int getResId(int kind) {
        switch (kind) {
            case 2:
                return R.drawable.keytouch_seekbar_thumb;
            case 3:
                return R.drawable.keytouch_seekbar_progress;
            default:
                return 0;
        }
    }
}
