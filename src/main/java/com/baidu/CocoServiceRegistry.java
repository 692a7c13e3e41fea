package com.baidu;

import com.baidu.input.mobsdk.impl.ImeMobAdSdkImpl;

/**
 * Binds the services that the panels and pages call: the emotion sharing service (ShareModule2)
 * the privacy module (PrivacyConfigImpl: whether the user agreed to the privacy policy) and the
 * mob ad SDK's feed ads (ImeMobAdSdkImpl), which the candidate bar's suggestion ads ask.
 */
public class CocoServiceRegistry {
    public static void register() {
        ClassRegistry.register(EmotionCacheService.class, ShareModule2.class);
        ClassRegistry.register(PrivacyConfig.class, PrivacyConfigImpl.class);
        ClassRegistry.register(WmAdService.class, ImeMobAdSdkImpl.class);
    }
}
