package com.baidu;

/**
 * The privacy module: the user has agreed to the privacy policy once the agreement dialog's
 * "agree" was stored ({@link SystemModeUtil#saveUserAgreed()}).
 */
public class PrivacyConfigImpl extends AppStateHolder implements PrivacyConfig {
    @Override
    public boolean isPrivacyAgreed() {
        return SystemModeUtil.isUserAgreed();
    }
}
