package com.torviria.widget.vgearseekbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The maker's classic custom seekbar: tells its own listener ({@link VigourSeekbarListener},
 * set through the deprecated setOnSeekBarChangeListener of {@link VBaseSeekbar}) of each
 * progress step, beside the platform-style listener.
 */
public abstract class VigourSeekbar extends BaseVigourSeekbar {

    /** Told of the progress of a {@link VigourSeekbar}. */
    public interface VigourSeekbarListener {
        void onProgressChanged(VigourSeekbar seekbar, int progress, boolean fromUser);
    }

    public VigourSeekbar(Context context) {
        super(context);
    }

    public VigourSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void vigourSeekbarProgressChange(int currentProgress, boolean fromUser) {
        if (vigourSeekBarListener != null) {
            vigourSeekBarListener.onProgressChanged(this, currentProgress, fromUser);
        }
    }
}
