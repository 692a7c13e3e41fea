package com.baidu.input.layout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar whose progress is a percentage (0 to 100; set as a float, kept whole); the listener hears each
 * change the user makes.
 */
public class SeekbarView extends SeekBar {
    private OnSeekBarChangeListener listener;

    public SeekbarView(Context context) {
        this(context, null);
    }

    public SeekbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && listener != null) {
                    listener.onProgressChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /** Sets the percentage (0 to 100). */
    public void setProgress(float percent) {
        setProgress(Math.round(Math.max(0f, Math.min(100f, percent))));
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /** Hears the percentage as the user moves the bar. */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(float progress);
    }
}
