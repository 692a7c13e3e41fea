/*
 * Glide data fetcher that downloads a model's URL with OkHttp and delivers the response body as an
 * InputStream. loadData builds a request from the model's URL and headers, stores Glide's callback
 * and enqueues the call with this object as OkHttp's callback. onFailure or onResponse then report
 * the failure or the stream from an OkHttp dispatcher thread. cancel aborts the call in flight,
 * and cleanup closes the stream and body that onResponse stored, then drops the callback.
 */
package com.baidu;

import com.bumptech.glide.load.data.DataFetcher;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.util.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
    /**
     * Volatile because Glide may call cancel on a different thread from the one that assigned the
     * call in loadData.
     */
    public volatile Call call;
    public final Call.Factory callFactory;
    public DataFetcher.DataCallback<? super InputStream> callback;
    public final UrlKey model;
    public ResponseBody responseBody;
    public InputStream stream;

    public OkHttpStreamFetcher(Call.Factory callFactory, UrlKey model) {
        this.callFactory = callFactory;
        this.model = model;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> dataCallback) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(this.model.getSafeUrl());
        for (Map.Entry<String, String> entry : this.model.getHeaders().entrySet()) {
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        Request request = requestBuilder.build();
        // The callback is stored before enqueue because a response can arrive on another thread
        // right after enqueue and would otherwise find it null.
        this.callback = dataCallback;
        this.call = this.callFactory.newCall(request);
        this.call.enqueue(this);
    }

    @Override
    public void cleanup() {
        // Closes the stream first and ignores any IOException, so a failed close still lets the
        // body close and the callback be released.
        try {
            if (this.stream != null) {
                this.stream.close();
            }
        } catch (IOException unused) {
        }
        if (this.responseBody != null) {
            this.responseBody.close();
        }
        this.callback = null;
    }

    @Override
    public void cancel() {
        // Reads the field once into a local so the null check and the cancel act on the same call.
        // The field is null if loadData never ran.
        Call call = this.call;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void onFailure(Call httpCall, IOException iOException) {
        // Failures are logged only when debug logging is enabled for the tag, and Glide is
        // notified in every case.
        if (Log.isLoggable("OkHttpFetcher", 3)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", iOException);
        }
        this.callback.onLoadFailed(iOException);
    }

    @Override
    public void onResponse(Call httpCall, Response response3) {
        // The body is saved before the success check so cleanup closes it even for an unsuccessful
        // HTTP response.
        this.responseBody = response3.body();
        if (!response3.isSuccessful()) {
            // A non-2xx response is reported as an HttpException that carries the status message
            // and code, and no stream is delivered.
            this.callback.onLoadFailed(new HttpException(response3.message(), response3.code()));
            return;
        }
        // checkNotNull throws if the response has no body. The reported content length is passed
        // with the byte stream to LimitedInputStream.wrap, and the result is kept for cleanup.
        long contentLength = Preconditions.checkNotNull(this.responseBody).contentLength();
        this.stream = LimitedInputStream.wrap(this.responseBody.byteStream(), contentLength);
        this.callback.onDataReady(this.stream);
    }
}
