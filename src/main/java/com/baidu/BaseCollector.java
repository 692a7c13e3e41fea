package com.baidu;

import android.content.Context;

import okhttp3.ResponseBody;

/**
 * Collects a payload and uploads it; once the server has taken it, what was sent is reset. The
 * callback hears how it ended; nothing to send counts as a failure.
 */
public abstract class BaseCollector {

    public abstract byte[] collectData(Context context);

    public abstract ApiCall<ResponseBody> upload(byte[] data);

    public abstract void reset();

    public void start(Context context, final LoadCallback callback) {
        byte[] data = collectData(context);
        if (data == null || data.length == 0) {
            callback.onFailure();
            return;
        }
        upload(data).subscribe(new ResponseCallback2<ResponseBody>() {
            @Override
            public void onSuc(ResponseBody body) {
                reset();
                callback.onSuccess();
            }

            @Override
            public void onFail(int code, String message) {
                callback.onFailure();
            }
        });
    }
}
