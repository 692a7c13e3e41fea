package com.baidu.facemoji.input.settings;

/**
 * The user's choices for Latin input that the engine copies into its live settings.
 */
public interface UserSettings {
    boolean showSuggestions();

    boolean isAutoCorrectEnabaled();

    boolean isBigramPredictionEnabled();

    boolean isAutoCap();

    boolean isUseDoubleSpacePeriod();

    /** Suggestions and bigram prediction on; auto-correct, auto-cap and double-space period off. */
    static UserSettings getDefault() {
        return new UserSettings() {
            @Override
            public boolean showSuggestions() {
                return true;
            }

            @Override
            public boolean isAutoCorrectEnabaled() {
                return false;
            }

            @Override
            public boolean isBigramPredictionEnabled() {
                return true;
            }

            @Override
            public boolean isAutoCap() {
                return false;
            }

            @Override
            public boolean isUseDoubleSpacePeriod() {
                return false;
            }
        };
    }
}
