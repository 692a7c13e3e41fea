package com.baidu;

/**
 * Intercepts recognised voice commands (natural-language understanding results) before they are committed as text.
 * The voice input UI context (VoiceRecognizeUiContext) holds one, checked non-null; its callers use
 * no members on it yet.
 */
public interface NluCommandInterceptor {
}
