package com.baidu;

import android.view.View;

/**
 * The emotion search module (the search bar over the emotion candidates), as the module registry
 * serves it ({@code ModuleManager2.get(SearchManager.class)}); {@link SearchCandidateView} is it.
 * It keeps the search bar's view, hint, text and whether it shows.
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

    /** The listener told of the search bar's submits, or null. */
    EmotionCandView getListener();

    /** Sets the listener told of the search bar's submits, handing it to the view if there is one. */
    void setListener(EmotionCandView listener);
}
