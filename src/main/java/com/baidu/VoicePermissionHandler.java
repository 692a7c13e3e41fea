package com.baidu;

/**
 * Asks for and checks the microphone permission that voice input needs.
 * The voice input UI context (VoiceRecognizeUiContext) holds one, checked non-null.
 */
public interface VoicePermissionHandler {
    /** Voice input may read the contacts (to match spoken names). */
    boolean hasContactsPermission();
}
