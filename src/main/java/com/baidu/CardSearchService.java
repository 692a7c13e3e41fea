package com.baidu;

import com.baidu.input.ime.searchservice.bean.CardBean;

import io.reactivex.Observable;

public interface CardSearchService {
    /**
     * Varargs, so callers may pass any number of names, including none.
     */
    Observable<CardBean[]> searchCards(String... names);
}
