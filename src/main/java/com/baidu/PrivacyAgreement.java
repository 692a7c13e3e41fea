package com.baidu;

/**
 * The privacy module ({@link PrivacyConfig}): the user has agreed to the privacy policy when the
 * agreement screen recorded the click on its agree button ({@link SystemModeUtil#isUserAgreed()}).
 * The app start binds it in the module registry.
 */
public class PrivacyAgreement implements PrivacyConfig {
    @Override
    public boolean isPrivacyAgreed() {
        return SystemModeUtil.isUserAgreed();
    }
}
