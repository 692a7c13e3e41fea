package com.baidu.input.ime.voicerecognize.customize.api;

/**
 * Settings of voice recognition (modes and switches) that the customizer builds.
 * The voice input UI context (VoiceRecognizeUiContext) holds one, checked non-null.
 */
public interface VoiceRecognizeConfiguration {
    /** Spoken corrections ("把X改成Y") of the recognised text are understood. */
    boolean isCorrectionEnabled();

    /** The guide to the custom voice settings may be shown on the panel. */
    boolean isCustomGuideEnabled();

    /** Given a result domain, whether the command handlers for it are switched off. */
    kotlin.jvm.functions.Function1<String, Boolean> getDomainFilter();

    /** Given the default, whether voice runs split (separate voice window). */
    kotlin.jvm.functions.Function1<Boolean, Boolean> getSplitVoiceSwitch();

    /** The language switch is shown in the voice settings. */
    boolean isLanguageSwitchShown();

    /** The user asked recognition to stop (the engine stops at once). */
    boolean isStopRequested();

    /** The offline engine may be used. */
    boolean canUseOffline();

    /** The microphone is opened through the microphone manager. */
    boolean useMicManager();
}
