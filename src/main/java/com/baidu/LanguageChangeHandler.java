package com.baidu;

/**
 * Handles a change of the voice recognition language from the voice panel.
 * The voice input UI context (VoiceRecognizeUiContext) holds one, checked non-null; its callers use
 * no members on it yet.
 */
public interface LanguageChangeHandler {
}
