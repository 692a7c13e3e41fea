package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The whisper (speak-softly) setting's panel in the voice input UI: the guide content that tells
 * how to speak softly, shown inside a titled dialog (enabled).
 */
public final class VoiceWhisperHost implements WhisperSettingPanel {
    private ViewGroup container;

    @Override
    public View createView(Context context, ViewGroup parent) {
        WhisperGuideBinding binding = WhisperGuideBinding.inflate(LayoutInflater.from(context), parent, false);
        binding.hintText.setText(context.getString(StringResources.voice_setting_whisper_dialog_hint_2)
                + context.getString(StringResources.voice_setting_whisper_dialog_hint_1));
        this.container = binding.getRoot();
        return this.container;
    }

    @Override
    public boolean isSupported() {
        return isEnabled();
    }

    /** The guide content already carries the hint. */
    @Override
    public boolean needsHint() {
        return false;
    }

    @Override
    public View getCloseButton() {
        return null;
    }

    /** The view that createView made last. */
    @Override
    public ViewGroup getContainer() {
        return this.container;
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
        return true;
    }
}
