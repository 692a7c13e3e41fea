package com.baidu;

/**
 * Colours of the voice input UI (panel, wave and text colours), supplied by the customizer.
 * The voice input UI context (VoiceRecognizeUiContext) holds one, checked non-null.
 */
public interface VoiceColors {
    /** The principal (accent) colour of the voice UI, as ARGB. */
    int getPrincipalColor();
}
