package com.baidu.input.layout.store.search;

/**
 * The presenter of a store search screen (ImeStoreSearchActivity and its kinds, such as
 * the emoji store's): it answers the screen's SearchView with hot words and past searches,
 * suggestions for the keyword being typed and pages of results. It is not the keyboard's card
 * search ({@code com.baidu.SearchPresenter}).
 */
public interface SearchPresenter {

    /** The screen was created: the presenter begins its work (before the views exist). */
    void start();

    /** Loads what the empty search shows: the hot words and the past searches. */
    void loadDefaultWords();

    /** Asks for suggestions for the keyword in the search box (SearchView.getKeyWord()). */
    void requestSuggestion();

    /** Searches the keyword in the search box from the given page (0 the first page). */
    void search(int page);

    /** The screen is destroyed: pending requests are dropped. */
    void release();

    /** Forgets the past searches; the screen then shows an empty record list (SearchView.showRecord). */
    void clearRecords();
}
