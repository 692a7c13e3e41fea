/*
 * Sends one byte array as application/octet-stream over OkHttp and reports the outcome to an
 * UploadCallback. upload records a start time, then routes log types 4 and 5 through sendFile.
 * sendFile passes the body, with the name "cfile" and MultipartBody.FORM, to a multipart builder,
 * adds a log_type query value and sends on ConfigHolder's client. Every other type goes straight
 * to url on a shared client from obtainClient. The callback from createCallback records a bucket
 * value for logType in LogDispatcher, optionally logs timing or IO errors, and then calls
 * onSuccess or onFail.
 */
package com.baidu;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class UploadRequest2 {

    public final String url;
    public final byte[] data;
    public int logType;
    /**
     * May be null; the outcome is still recorded in LogDispatcher before the null check.
     */
    public final UploadCallback callback;
    public long startTime;
    /**
     * Only reaches a client for log types other than 4 and 5; sendFile does not use it.
     */
    public final int timeout;

    // 共用一个client
    public volatile static OkHttpClient client;

    public UploadRequest2(UploadCallback callback, String url, int logType, byte[] data, int timeout) {
        this.callback = callback;
        this.url = url;
        this.logType = logType;
        this.data = data;
        this.timeout = timeout;
    }

    public final void sendFile(RequestBody requestBody, Callback callback, int logType) {
        AppMethodBeat.i(30308);
        MultipartBody multipartBody;
        Request.Builder requestBuilder;
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.a(MultipartBody.FORM);
        multipartBodyBuilder.a("cfile", "cfile", requestBody);
        multipartBody = multipartBodyBuilder.a();
        StringBuilder sb = new StringBuilder(url);
        // Adds a separator unless the URL already ends in one. X becomes X?log_type=7 for type 4,
        // and X?a=1 becomes X?a=1&log_type=9 for type 5.
        if (!url.endsWith("?") && !url.endsWith("&")) {
            if (url.contains("?")) {
                sb.append("&");
            } else {
                sb.append("?");
            }
        }
        // There is no default case, so any other type gets only the separator.
        switch (logType) {
            case 4:
                sb.append("log_type=" + 7);
                break;
            case 5:
                sb.append("log_type=" + 9);
                break;
        }
        requestBuilder = new Request.Builder();
        requestBuilder.b(sb.toString());
        requestBuilder.a(multipartBody);
        Request request = requestBuilder.a();
        ConfigHolder.getInstance().getClient().a(request).a(callback);
        AppMethodBeat.o(30308);
    }

    public void upload() {
        AppMethodBeat.i(30291);
        final Callback responseCallback = createCallback();
        final RequestBody requestBody = RequestBody.create(MediaType.get("application/octet-stream"), data);
        // Set before sending, so the cost time in the response callback counts from here.
        this.startTime = System.currentTimeMillis();
        if (this.logType == 4 || this.logType == 5) {
            sendFile(requestBody, responseCallback, logType);
        } else {
            OkHttpClient httpClient = obtainClient(timeout);

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.b(url);
            requestBuilder.a(requestBody);
            httpClient.a(requestBuilder.a()).a(responseCallback);
        }
        AppMethodBeat.o(30291);
    }

    /**
     * 获取可复用的client
     */
    public static OkHttpClient obtainClient(long timeout) {
        AppMethodBeat.i(30314);
        // Double-checked under the class lock; the field is volatile, so a thread that skips the
        // lock still sees a fully built client. A new client is built when none exists or
        // client.d() differs from the requested timeout. If d() gives 5000 and 3000 is requested,
        // the shared client is replaced, and the next caller asking for 5000 rebuilds it again.
        if (client == null || client.d() != timeout) {
            synchronized (UploadRequest2.class) {
                if (client == null || client.d() != timeout) {
                    client = buildClient(timeout);
                }
            }
        }
        OkHttpClient current = client;
        AppMethodBeat.o(30314);
        return current;
    }

    public final Callback createCallback() {
        AppMethodBeat.i(30310);
        Callback responseCallback = new Callback() {
            @Override
            public void a(okhttp3.Call call, IOException e) {
                AppMethodBeat.i(29523);
                // Recorded as 3 before the null-callback check, so failures are counted even with
                // no callback.
                LogDispatcher.setBucketValue(logType, 3);
                if (callback == null) {
                    AppMethodBeat.o(29523);
                    return;
                }
                if (LogDispatcher.isEnabled()) {
                    LogDispatcher.logIoError(url, e);
                }
                // 801 is also the code used when reading a body throws in the response path.
                callback.onFail(801, Log.getStackTraceString(e));
                AppMethodBeat.o(29523);
            }

            @Override
            public void a(okhttp3.Call call, Response response3) {
                AppMethodBeat.i(29530);
                long costTime = System.currentTimeMillis() - startTime;
                if (LogDispatcher.isEnabled()) {
                    LogDispatcher.logTiming(url, response3.i(), costTime);
                }
                // Records 1 when response3.M() is true and 3 otherwise, whether or not a callback
                // exists; with a null callback the response is only closed.
                LogDispatcher.setBucketValue(logType, response3.M() ? 1 : 3);
                if (callback == null) {
                    response3.close();
                    AppMethodBeat.o(29530);
                    return;
                }
                if (!response3.M()) {
                    response3.close();
                    callback.onFail(response3.i(), response3.l());
                } else {
                    try {
                        byte[] responseBytes = response3.g().bytes();
                        callback.onSuccess(responseBytes);
                    } catch (Exception e) {
                        callback.onFail(801, Log.getStackTraceString(e));
                    }

                }
                AppMethodBeat.o(29530);
            }
        };
        AppMethodBeat.o(30310);
        return responseCallback;
    }

    public static OkHttpClient buildClient(long timeout) {
        AppMethodBeat.i(30321);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.a(timeout, TimeUnit.MILLISECONDS);
        // A host name verifier is passed in only when LogSwitch.isDebug() is true. It returns true
        // only for a non-empty host containing a fixed substring.
        if (LogSwitch.isDebug()) {
            builder.a(new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    AppMethodBeat.i(30326);
                    boolean verified = !TextUtils.isEmpty(s) && s.contains("vendor.example");
                    AppMethodBeat.o(30326);
                    return verified;
                }
            });
        }
        OkHttpClient httpClient = builder.a();
        AppMethodBeat.o(30321);
        return httpClient;
    }

}
