package com.baidu;

/**
 * Binds the services that the panels and pages call: the emotion sharing service (ShareModule2)
 * and the privacy module (PrivacyConfigImpl: whether the user agreed to the privacy policy).
 */
public class CocoServiceRegistry {
    public static void register() {
        ClassRegistry.register(EmotionCacheService.class, ShareModule2.class);
        ClassRegistry.register(PrivacyConfig.class, PrivacyConfigImpl.class);
    }
}
