/*
 * Fetches notification data through the subclass's requestData and turns the first response into a
 * TaskRecord for the parameter's key. A nonzero error or null data gives a record with false, and
 * a server md5 equal to the local one gives true. Any other response is judged by the subclass's
 * checkChanged, whose result becomes the record's flag.
 */
package com.baidu;

import android.text.TextUtils;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Single;

public abstract class AbstractNotiSubscriber<T> implements Fetcher {

    /**
     * Only the first TaskRecord is kept; later emissions from requestData are ignored, and if it
     * completes with none, TaskRecord.of(key) is returned instead.
     */
    @Override
    public Single<TaskRecord> fetch(NotiHandlerParam param) {
        return requestData(param)
                .flatMap(response -> {
                    Logger17.info("NOTI_CENTER_V3", "request sub noti (key-" + param.getKey() + ") with response: " + new Gson().toJson(response));
                    if (response.error != 0) {
                        return Observable.just(new TaskRecord(param.getKey(), false, response.version, response.md5));
                    }
                    if (response.data == null) {
                        return Observable.just(new TaskRecord(param.getKey(), false, response.version, response.md5));
                    }
                    // unchanged content: the local copy already matches the server's md5
                    if (!TextUtils.isEmpty(response.md5) && !TextUtils.isEmpty(param.getLocalMD5()) &&
                            param.getLocalMD5().equals(response.md5)) {
                        return Observable.just(new TaskRecord(param.getKey(), true, response.version, response.md5));
                    }
                    // An exception thrown by checkChanged inside this RxJava Function reaches the
                    // Single as an error rather than as a record.
                    return checkChanged(response).map(changed -> new TaskRecord(param.getKey(), changed, response.version, response.md5)).toObservable();
                })
                .first(TaskRecord.of(param.getKey()));
    }

    public abstract Observable<ResponseBean<T>> requestData(NotiHandlerParam param);

    public abstract Single<Boolean> checkChanged(ResponseBean<T> response) throws Exception;

}
