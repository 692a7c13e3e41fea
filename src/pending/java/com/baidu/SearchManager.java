package com.baidu;

import android.view.View;

/**
 * The emotion search module (the search bar over the emotion candidates), as the module registry
 * serves it ({@code ModuleManager2.get(SearchManager.class)}); {@link SearchCandidateView} is it.
 * It keeps the search bar's view, hint, text and whether it shows. (Its listener, an
 * EmotionCandView, is left out until that type is in the program.)
 */
public interface SearchManager {
    /** The search bar's view, or null before {@link #createView()}. */
    View getView();

    /** Drops the view and the stored hint, text and listener. */
    void reset();

    /** Whether the search bar shows (a search is going on). */
    boolean isVisible();

    void setVisible(boolean visible);

    /** Makes the search bar's view. */
    void createView();

    String getHint();

    void setSearchHint(String hint);

    /** Sets the kind of search bar on the view. */
    void setType(byte type);

    /** The stored search text. */
    String getText();

    void setText(String text);

    /** Puts the text into the view's input. */
    void setInputText(String text);

    /** Registers the search views with the view router. */
    void registerViews();

    void onQueryChanged(String query);
}
