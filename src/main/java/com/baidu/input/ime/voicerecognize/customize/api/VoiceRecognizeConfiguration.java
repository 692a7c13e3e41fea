package com.baidu.input.ime.voicerecognize.customize.api;

/**
 * Settings of voice recognition (modes and switches) that the customizer builds.
 * The voice input UI context (VoiceRecognizeUiContext) holds one, checked non-null; its callers use
 * no members on it yet.
 */
public interface VoiceRecognizeConfiguration {
}
