package com.baidu;

import com.torviria.widget.vgearseekbar.VProgressSeekbarCompat;

/**
 * Told when a seek bar wrapper's progress changes and when a drag starts and stops; the wrapper
 * (not the bar inside it) is passed.
 */
public interface SeekbarChangeListener {

    void onProgressChanged(VProgressSeekbarCompat seekBar, int progress, boolean fromUser);

    void onStartTrackingTouch(VProgressSeekbarCompat seekBar);

    void onStopTrackingTouch(VProgressSeekbarCompat seekBar);
}
