package com.baidu;

/**
 * Holds the emotion provider that voice input uses; the default one until another is installed.
 */
public final class VoiceResultProviders {
    private static volatile DefaultVoiceResultProvider provider = new DefaultVoiceResultProvider();

    private VoiceResultProviders() {
    }

    public static DefaultVoiceResultProvider get() {
        return provider;
    }

    public static void set(DefaultVoiceResultProvider newProvider) {
        provider = newProvider != null ? newProvider : new DefaultVoiceResultProvider();
    }
}
