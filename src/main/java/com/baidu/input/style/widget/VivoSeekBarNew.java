package com.baidu.input.style.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.torviria.widget.vgearseekbar.VProgressSeekbarCompat;

/**
 * The settings screens' seek bar in the system's (vivo) style; it is the UI kit's progress seek
 * bar under the name the layouts use, with its bar built as it is made.
 */
public class VivoSeekBarNew extends VProgressSeekbarCompat {
    public VivoSeekBarNew(Context context) {
        super(context);
        build();
    }

    public VivoSeekBarNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public VivoSeekBarNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        build();
    }

    /** Builds the bar that the kit draws and that takes the progress (the compatible one). */
    private void build() {
        try {
            initOnce(true);
        } catch (Throwable e) {
            Log.e("VivoSeekBarNew", "the seek bar could not be built", e);
        }
    }
}
