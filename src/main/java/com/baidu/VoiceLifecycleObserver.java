package com.baidu;

import android.view.inputmethod.EditorInfo;

import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

/**
 * Voice-recognition side of the input method lifecycle (fed by {@link VoiceLifecycle}): keeps the
 * state the voice module reads (created, current editor, whether the keyboard window is shown)
 * and ends a running voice input when the keyboard window is hidden.
 */
public class VoiceLifecycleObserver {
    public boolean created;
    public boolean windowShown;
    public EditorInfo editorInfo;
    public boolean restarting;

    public void afterOnCreate() {
        created = true;
    }

    public void onInitFinish(EditorInfo editorInfo, boolean restarting) {
        this.editorInfo = editorInfo;
        this.restarting = restarting;
    }

    public void onStartInput(EditorInfo editorInfo, boolean restarting) {
        this.editorInfo = editorInfo;
        this.restarting = restarting;
    }

    public void onStartInputView(EditorInfo editorInfo, boolean restarting) {
        this.editorInfo = editorInfo;
        this.restarting = restarting;
    }

    /** A hidden keyboard cannot show the voice panel, so a running voice input ends here. */
    public void onWindowHidden() {
        windowShown = false;
        if (VoiceGlobal.isSpeaking()) {
            VoiceGlobal.setSpeaking(false);
        }
    }

    public void onWindowShown() {
        windowShown = true;
    }
}
