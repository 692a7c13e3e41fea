package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.baidu.input.ime.voicerecognize.customize.SwitchLayout;
import com.baidu.input.voicerecognize.customizer.VivoOfflineVoiceStatusButton;
import com.baidu.input_vivo.R;

/**
 * The views of the voice settings panel (layout voice_command_panel): its title, the offline
 * voice row, the long voice row and the voice command row.
 */
public final class VoiceCommandBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayout contentLayout;
    public final TextView subtitleText;
    public final RelativeLayout offlineVoiceSetting;
    public final TextView messageText;
    public final TextView hintText;
    public final VivoOfflineVoiceStatusButton offlineVoiceStatusButton;
    public final RelativeLayout longVoiceSetting;
    public final TextView titleText;
    public final TextView counterText;
    public final SwitchLayout checkboxLongVoice;
    public final RelativeLayout voiceCommandSetting;
    public final TextView confirmText;
    public final TextView cancelText;
    public final ImageView ivVoiceCommand;

    private VoiceCommandBinding(FrameLayout rootView) {
        this.rootView = rootView;
        contentLayout = rootView.findViewById(R.id.content_layout);
        subtitleText = rootView.findViewById(R.id.subtitle_text);
        offlineVoiceSetting = rootView.findViewById(R.id.offline_voice_setting);
        messageText = rootView.findViewById(R.id.message_text);
        hintText = rootView.findViewById(R.id.hint_text);
        offlineVoiceStatusButton = rootView.findViewById(R.id.offline_voice_status_button);
        longVoiceSetting = rootView.findViewById(R.id.long_voice_setting);
        titleText = rootView.findViewById(R.id.title_text);
        counterText = rootView.findViewById(R.id.counter_text);
        checkboxLongVoice = rootView.findViewById(R.id.checkbox_long_voice);
        voiceCommandSetting = rootView.findViewById(R.id.voice_command_setting);
        confirmText = rootView.findViewById(R.id.confirm_text);
        cancelText = rootView.findViewById(R.id.cancel_text);
        ivVoiceCommand = rootView.findViewById(R.id.iv_voice_command);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static VoiceCommandBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.voice_command_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new VoiceCommandBinding((FrameLayout) root);
    }
}
