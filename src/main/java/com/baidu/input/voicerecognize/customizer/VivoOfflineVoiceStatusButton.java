package com.baidu.input.voicerecognize.customizer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.VoiceProcessor;
import com.baidu.input.ime.voicerecognize.easr.ViewSettingOfflineVoiceStatusButton;

/**
 * The offline voice package's button in the voice settings: it shows the package's state (-1 not
 * available, 0 download, 2 downloading with its progress, 3 update, 4 installed) and follows the
 * download and the install, as the settings' status button does.
 */
public class VivoOfflineVoiceStatusButton extends ViewSettingOfflineVoiceStatusButton implements VoiceProcessor {

    public VivoOfflineVoiceStatusButton(Context context) {
        this(context, null);
    }

    public VivoOfflineVoiceStatusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each state draws its own background, icon and word.
        style = 1;
    }

    @Override
    public View getView() {
        return this;
    }

    /** A download that shows its progress goes back to the download state. */
    @Override
    public void pause() {
        if (progressStatus == 2) {
            setState(0, 0);
        }
    }

    @Override
    public int getCurrentState() {
        return progressStatus;
    }
}
