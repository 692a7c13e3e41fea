package com.baidu;

/**
 * Colours of the voice input UI (panel, wave and text colours), supplied by the customizer.
 * The voice input UI context (VoiceRecognizeUiContext) holds one, checked non-null.
 */
public interface VoiceColors {
    /** The principal (accent) colour of the voice UI, as ARGB. */
    int getPrincipalColor();

    /** Colour of the text of a setting row that can be used. */
    int getEnabledColor();

    /** Colour of the text of a setting row that cannot be used now. */
    int getDisabledColor();

    /** Colour of the hint lines under the setting rows. */
    int getHintColor();
}
