package com.baidu.util;

/**
 * Keyboard features that can be unavailable in some states (for example in a mode that does
 * not support them); the restriction and tip lookups are keyed by these.
 */
public enum FeatureType {
    SKIN,
    NIGHT_MODE,
    TRANSPARENCY,
    TOOLBAR,
    QUICK_TRANSLATE,
    MECHANICAL_KEYBOARD
}
