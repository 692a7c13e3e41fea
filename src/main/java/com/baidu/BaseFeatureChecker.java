/*
 * Feature availability is final here: true if any of three static checks passes, tested left to
 * right until one does.
 */
package com.baidu;

public abstract class BaseFeatureChecker implements SuggestionSession {
    @Override
    public final boolean isFeatureAvailable() {
        return SettingsHolder.getInstance().isActive() || SmsHintBar.getInstance().isPressed() || ClipboardMonitor.shouldShowPaste();
    }
}
