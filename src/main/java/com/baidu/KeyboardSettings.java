/*
 * Declares keyboard preferences: a byte skin index, flags for capitalization, hints, vibration and
 * sound, a lock query, and applying Resources.
 */
package com.baidu;

import android.content.res.Resources;

public interface KeyboardSettings {
    void applyResources(Resources resources);

    byte getSkinIndex();

    boolean isAutoCapitalize();

    boolean isKeyboardLocked();

    boolean isShowHints();

    boolean isVibrationEnabled();

    void setAutoCapitalize(boolean enabled);

    void setShowHints(boolean enabled);

    void setSkinIndex(byte index);

    void setSoundEnabled(boolean enabled);

    void setVibrationEnabled(boolean enabled);
}
