package com.baidu;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

/**
 * The whisper (speak-softly) setting's place in the voice input UI: shown inside a titled dialog
 * (enabled), and there while a whisper panel is registered.
 */
public final class VoiceWhisperHost implements ViewHost {
    @Override
    public ViewGroup getContainer() {
        return DefaultHost.getContainer(this);
    }

    @Override
    public ImageView getImageView() {
        return DefaultHost.getImageView(this);
    }

    @Override
    public boolean isEnabled() {
        return DefaultHost.isEnabled(this);
    }

    @Override
    public boolean isVisible() {
        return VoiceGlobal.getWhisperPanel() != null;
    }
}
