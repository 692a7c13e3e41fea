package com.baidu;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Decides whether the keyboard may run a feature that leaves the text field (voice input, the
 * logo menu, the layout chooser, the settings screens): not while the device is locked, where the
 * callers show "this feature is disabled" instead.
 * <p>
 * Guess: the first commit does not hold the original rule; the lock screen is the one state in
 * the program where these features are refused as a group.
 */
public final class FeaturePolicy {
    private static volatile FeaturePolicy instance;

    private FeaturePolicy() {
    }

    /** The one policy of the process. */
    public static FeaturePolicy getInstance() {
        if (instance == null) {
            synchronized (FeaturePolicy.class) {
                if (instance == null) {
                    instance = new FeaturePolicy();
                }
            }
        }
        return instance;
    }

    /** True unless the device is locked (the keyguard is up); true when it can't be told. */
    public boolean isAllowed(Context context) {
        if (context == null) {
            return true;
        }
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard == null || !keyguard.isKeyguardLocked();
    }
}
