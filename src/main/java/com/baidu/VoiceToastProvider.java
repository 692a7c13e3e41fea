package com.baidu;

/**
 * The interceptor of recognised voice commands (NLU); the maker's build lets every command
 * through.
 */
public final class VoiceToastProvider implements NluCommandInterceptor {
}
