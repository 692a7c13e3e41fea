package com.baidu.simeji.voice;

/**
 * Contract between the voice SDK and the keyboard views that host voice input.
 */
public interface VoiceSDKContract {

    /**
     * A view that hosts voice input and is handed to the voice service when it starts.
     */
    interface View {
    }
}
