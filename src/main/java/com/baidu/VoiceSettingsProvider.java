package com.baidu;

/**
 * The offline voice download part of the voice input UI; the maker's build changes nothing of it.
 */
public final class VoiceSettingsProvider implements OfflineVoiceDownloadUi {
}
