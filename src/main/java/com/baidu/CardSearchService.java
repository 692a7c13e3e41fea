package com.baidu;

import com.baidu.input.ime.searchservice.bean.CardBean;

import io.reactivex.Observable;

public interface CardSearchService {
    /**
     * Varargs, so callers may pass any number of names, including none.
     */
    Observable<CardBean[]> searchCards(String... names);

    /** Cards for the text typed. */
    default Observable<CardBean[]> query(String text) {
        return searchCards(text);
    }

    /** Cards recommended when nothing is typed: a search for no names. */
    default Observable<CardBean[]> getRecommend() {
        return searchCards();
    }
}
