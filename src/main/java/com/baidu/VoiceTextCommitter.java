package com.baidu;

/**
 * The voice command hint part of the voice input UI; the maker's build changes nothing of it.
 */
public final class VoiceTextCommitter implements VoiceCommandHintUi {
}
