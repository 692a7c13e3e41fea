package com.android.inputmethod.latin.settings;

/**
 * The settings that a suggestion request carries to the dictionaries, fixed when the request is
 * built.
 */
public class SettingsValuesForSuggestion {

    /** Whether words flagged as possibly offensive are left out of the suggestions. */
    public final boolean mBlockPotentiallyOffensive;

    public SettingsValuesForSuggestion(boolean blockPotentiallyOffensive) {
        mBlockPotentiallyOffensive = blockPotentiallyOffensive;
    }
}
