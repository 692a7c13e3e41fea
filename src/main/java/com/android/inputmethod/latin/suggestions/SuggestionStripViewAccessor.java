package com.android.inputmethod.latin.suggestions;

import com.android.inputmethod.latin.SuggestedWords;

/**
 * What the input logic may do with the suggestion strip.
 */
public interface SuggestionStripViewAccessor {
    void showSuggestionStrip(SuggestedWords suggestedWords);

    void setNeutralSuggestionStrip();
}
