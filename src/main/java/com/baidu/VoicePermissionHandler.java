package com.baidu;

/**
 * Asks for and checks the microphone permission that voice input needs.
 * The voice input UI context (VoiceRecognizeUiContext) holds one, checked non-null; its callers use
 * no members on it yet.
 */
public interface VoicePermissionHandler {
}
