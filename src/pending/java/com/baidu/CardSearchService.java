package com.baidu;

import com.baidu.input.ime.searchservice.bean.CardBean;

public interface CardSearchService {
    /**
     * Varargs, so callers may pass any number of names, including none.
     */
    Observable3<CardBean[]> searchCards(String... names);
}
