package com.baidu;

import com.baidu.input.ime.searchservice.bean.CardBean;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

/** Source of the search cards of the keyboard's search panel. */
public interface CardRepository {
    /** Loads the card types (the recommendation list) from the server as the raw response body. */
    Observable<ResponseBody> loadCardTypes();

    /** Searches the server for the cards that match the query. */
    Observable<CardBean[]> loadCardsFromNetwork(String query);

    /** Reads the cards kept in the local file at the given path. */
    Observable<CardBean[]> loadCardsFromFile(String path);

    /** Loads one page of cards; null where paging is not supported. */
    Observable<CardBean[]> loadCardsByPage(int page);
}
