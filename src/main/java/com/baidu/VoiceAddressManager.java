package com.baidu;

/**
 * The address-book words of voice input (the list the server sends for correcting spoken names
 * and places): whether a list is loaded, so that short results may be offered for correction.
 */
public final class VoiceAddressManager {
    private static final VoiceAddressManager INSTANCE = new VoiceAddressManager();

    private volatile String words;

    private VoiceAddressManager() {
    }

    public static VoiceAddressManager getInstance() {
        return INSTANCE;
    }

    /** A list of words is loaded. */
    public boolean isAvailable() {
        String list = words;
        return list != null && !list.isEmpty();
    }

    /** Takes the list the server sent (null or empty: none). */
    public void setWords(String list) {
        words = list;
    }

    public String getWords() {
        return words;
    }
}
