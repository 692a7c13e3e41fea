package com.baidu;

/**
 * The address-book scene of voice input: whether the editor in front is one that the address-book
 * voice whitelist (wl_voice_address) names, so that short results may be offered as contacts.
 */
public final class VoiceAddressManager {
    private static final VoiceAddressManager INSTANCE = new VoiceAddressManager();

    private VoiceAddressManager() {
    }

    public static VoiceAddressManager getInstance() {
        return INSTANCE;
    }

    /** The whitelist has an entry for the app in front that matches its editor. */
    public boolean isAvailable() {
        ValueProvider3<?> list = ServiceLocator4.getLoader("wl_voice_address");
        return list instanceof VoiceWhitelist && ((VoiceWhitelist) list).isWhitelisted(
                AppConfig3.getPackageName2(), AppConfig3.imeOptions, AppConfig3.inputType);
    }
}
