package com.baidu;

import com.torviria.widget.vgearseekbar.VBaseSeekbar;

/** Told when a torviria seek bar's progress changes and when a drag starts and stops. */
public interface VSeekbarChangeListener {

    void onProgressChanged(VBaseSeekbar seekBar, int progress, boolean fromUser);

    void onStartTrackingTouch(VBaseSeekbar seekBar);

    void onStopTrackingTouch(VBaseSeekbar seekBar);
}
