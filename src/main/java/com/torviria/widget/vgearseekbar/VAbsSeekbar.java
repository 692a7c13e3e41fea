package com.torviria.widget.vgearseekbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The maker's new-style custom seekbar: tells its own listener ({@link VAbsSeekbarListener},
 * set through the deprecated setOnSeekBarChangeListener of {@link VBaseSeekbar}) of each
 * progress step, beside the platform-style listener.
 */
public abstract class VAbsSeekbar extends VAbsSeekbarNewStyle {

    /** Told of the progress of a {@link VAbsSeekbar}. */
    public interface VAbsSeekbarListener {
        void onProgressChanged(VAbsSeekbar seekbar, int progress, boolean fromUser);
    }

    public VAbsSeekbar(Context context) {
        super(context);
    }

    public VAbsSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void vigourSeekbarProgressChange(int currentProgress, boolean fromUser) {
        if (absSeekBarListener != null) {
            absSeekBarListener.onProgressChanged(this, currentProgress, fromUser);
        }
    }
}
