package com.baidu.input.style.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.torviria.widget.vgearseekbar.VProgressSeekbarCompat;

/**
 * The settings screens' seek bar in the system's (vivo) style; it is the UI kit's progress seek
 * bar under the name the layouts use.
 */
public class VivoSeekBarNew extends VProgressSeekbarCompat {
    public VivoSeekBarNew(Context context) {
        super(context);
    }

    public VivoSeekBarNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VivoSeekBarNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
