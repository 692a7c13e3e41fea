package com.baidu;

/**
 * UI for downloading the offline voice recognition package.
 * The voice input UI context (VoiceRecognizeUiContext) holds one, checked non-null; its callers use
 * no members on it yet.
 */
public interface OfflineVoiceDownloadUi {
}
