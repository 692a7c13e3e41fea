package com.baidu;

import android.content.Context;

import com.android.inputmethod.latin.settings.SettingsValues;

/**
 * The environment of the Latin (Simeji) input engine that {@link ImeHolder} wires up: the
 * application context it runs in, and the user's switch for word suggestions.
 */
public final class SimejiEnvironment {
    /** The application context, set by {@link #init(Context)}; null before. */
    public static volatile Context appContext;

    private SimejiEnvironment() {
    }

    /** Keeps the application context of {@code context} for the engine. */
    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /**
     * Turns word suggestions on or off as the user's choice in the engine's current settings
     * values, and works out again what follows from it (auto-correction runs only with
     * suggestions on). Nothing happens before {@link ImeHolder#setup} made the settings.
     */
    public static void setSuggestionsEnabled(boolean enabled) {
        ImeHolder holder = ImeHolder.getInstance();
        if (holder == null || holder.settings == null) {
            return;
        }
        SettingsValues current = holder.settings.getCurrent();
        current.mSuggestionsEnabledPerUserSettings = enabled;
        current.onSettingsValuesChanged();
    }
}
