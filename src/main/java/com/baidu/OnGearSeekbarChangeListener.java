package com.baidu;

import com.torviria.widget.vgearseekbar.VGearSeekbarCompat;

/** Told when the gear seek bar's progress changes and when a drag on it starts and stops. */
public interface OnGearSeekbarChangeListener {
    void onProgressChanged(VGearSeekbarCompat seekBar, int progress, boolean fromUser);

    void onStartTrackingTouch(VGearSeekbarCompat seekBar);

    void onStopTrackingTouch(VGearSeekbarCompat seekBar);
}
