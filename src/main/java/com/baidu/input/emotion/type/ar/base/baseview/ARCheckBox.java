package com.baidu.input.emotion.type.ar.base.baseview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The sound switch of an AR video cell: checked plays the sound; a touch tells its listener, and
 * {@link #resetIcon()} turns it back to silent.
 */
public class ARCheckBox extends AppCompatCheckBox {
    /** Told when the user switches the sound on (true) or off. */
    public interface VoiceListener {
        void onVoiceChanged(boolean selected);
    }

    public VoiceListener voiceListener;

    public ARCheckBox(Context context) {
        super(context);
    }

    public ARCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVoiceListener(VoiceListener listener) {
        this.voiceListener = listener;
        setOnCheckedChangeListener((button, checked) -> {
            if (voiceListener != null) {
                voiceListener.onVoiceChanged(checked);
            }
        });
    }

    /** Shows the silent icon again (as a video starts without sound). */
    public void resetIcon() {
        if (isChecked()) {
            setChecked(false);
        }
    }
}
