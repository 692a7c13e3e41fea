package com.baidu;

/**
 * The page that shows the input types and their packs (the languages and input types screen's
 * list), over the presenter that the page is handed.
 */
public interface DictionaryView {
    void setPresenter(DictionaryPresenter presenter);
}
