package com.baidu;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

/** Source of the search cards of the keyboard's search panel. */
public interface CardRepository {
    /** Loads the card types (the recommendation list) from the server as the raw response body. */
    Observable<ResponseBody> loadCardTypes();
}
