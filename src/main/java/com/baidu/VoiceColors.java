package com.baidu;

/**
 * Colours of the voice input UI (panel, wave and text colours), supplied by the customizer.
 * The voice input UI context (VoiceRecognizeUiContext) holds one, checked non-null; its callers use
 * no members on it yet.
 */
public interface VoiceColors {
}
