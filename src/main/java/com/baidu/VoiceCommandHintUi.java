package com.baidu;

/**
 * Shows the hint that lists the voice commands available in the voice panel.
 * The voice input UI context (VoiceRecognizeUiContext) holds one, checked non-null; its callers use
 * no members on it yet.
 */
public interface VoiceCommandHintUi {
}
