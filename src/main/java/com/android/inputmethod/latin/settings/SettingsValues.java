package com.android.inputmethod.latin.settings;

/**
 * The live settings of Latin input. The user's choices are written into the fields, then
 * {@link #onSettingsValuesChanged()} works out what follows from them together with the editor's
 * input attributes.
 */
public class SettingsValues {
    public boolean mAutoCap;
    public boolean mBigramPredictionEnabled;
    public boolean mAutoCorrectionEnabledPerUserSettings;
    public boolean mUseDoubleSpacePeriod;
    public boolean mSuggestionsEnabledPerUserSettings = true;
    public final InputAttributes mInputAttributes = new InputAttributes();
    public final SpacingAndPunctuations mSpacingAndPunctuations = new SpacingAndPunctuations();

    /** Suggestions are shown: the user wants them and neither the editor nor the host turned them off. */
    public boolean mSuggestionsEnabled = true;
    /** Auto-correction runs: the user wants it and suggestions are shown. */
    public boolean mAutoCorrectionEnabled;

    public void onSettingsValuesChanged() {
        mSuggestionsEnabled = mSuggestionsEnabledPerUserSettings
                && !mInputAttributes.mDisableSuggestionByManually;
        mAutoCorrectionEnabled = mAutoCorrectionEnabledPerUserSettings && mSuggestionsEnabled;
    }

    public boolean isSuggestionsEnabled() {
        return mSuggestionsEnabled;
    }

    /** What the current editor allows. */
    public static class InputAttributes {
        /** The host switched suggestions off for this editor. */
        public boolean mDisableSuggestionByManually;
    }

    /** How the current language spaces and punctuates words. */
    public static class SpacingAndPunctuations {
        /** Words of the language are separated by spaces (false for Thai, Japanese, ...). */
        public boolean mCurrentLanguageHasSpaces = true;
    }

    /**
     * Whether the typed text should be looked up at all: the editor has not switched suggestions
     * off and the user wants suggestions or auto-correction.
     */
    public boolean needsToLookupSuggestions() {
        return !mInputAttributes.mDisableSuggestionByManually
                && (mAutoCorrectionEnabledPerUserSettings || mSuggestionsEnabledPerUserSettings);
    }
}
