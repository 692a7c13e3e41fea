package com.baidu;

import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

/**
 * Whether the keyboard's entrance bars must keep out of sight for the editor in front: they do
 * for password fields, where nothing should hint at what is typed.
 */
public final class WindowVisibility {
    private WindowVisibility() {
    }

    /** The editor in front is one the entrance bars hide for. */
    public static boolean needHideWindow() {
        return VoiceGlobal.isPasswordEditor();
    }
}
