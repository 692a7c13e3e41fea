/*
 * Store contract: save a string, read a timestamped session, load response bodies as an
 * Observable, clear.
 */
package com.baidu;

import okhttp3.ResponseBody;
import io.reactivex.Observable;

public interface ContentStore {
    void clear();

    TimestampedData getSession();

    Observable<ResponseBody> load();

    void save(String value);
}
