package com.baidu;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Decides whether the keyboard may run a feature that leaves the text field (voice input, the
 * logo menu, the layout chooser, the settings screens): not on a restricted (locked or managed)
 * device and not while the keyguard is up, where the callers show "this feature is disabled"
 * instead.
 * <p>
 * These are the states in which the
 * program refuses such features elsewhere ({@link DeviceRomInfo#isRestricted()} switches off the
 * logo menu's functions).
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

    /** False on a restricted device or while the keyguard is up; true when it can't be told. */
    public boolean isAllowed(Context context) {
        if (DeviceRomInfo.isRestricted()) {
            return false;
        }
        if (context == null) {
            return true;
        }
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard == null || !keyguard.isKeyguardLocked();
    }
}
