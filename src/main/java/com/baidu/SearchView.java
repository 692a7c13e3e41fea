package com.baidu;

import com.baidu.input.layout.store.search.SearchPresenter;

import java.util.List;

/**
 * The screen side of a store search: shows hot words, suggestions, past searches and results of
 * type T, and gives the presenter the keyword that was typed.
 */
public interface SearchView<T> {

    /** The keyword in the search box. */
    String getKeyWord();

    void setPresenter(SearchPresenter presenter);

    void showHotWord(List<String> words);

    void showSuggestion(List<String> words);

    void showRecord(List<String> records);

    void onSearchError(String errorMsg);

    /** One page of results; isNoMore tells that no further page follows. */
    void onSearchSuc(List<T> results, boolean isNoMore);
}
