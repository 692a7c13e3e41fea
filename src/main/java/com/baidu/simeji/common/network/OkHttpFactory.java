package com.baidu.simeji.common.network;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The HTTP clients of NetworkUtils: the shared one (with its response cache and network
 * interceptors) and one-off clients with a timeout of their own.
 */
public final class OkHttpFactory {

    /** Connect, read and write timeout of the shared client, in seconds. */
    public static final int DEFAULT_TIMEOUT = 15;

    private OkHttpFactory() {
    }

    public static OkHttpClient generateNetworkUtilsOkHttp(Context context, Cache cache,
            Interceptor networkInterceptor, Interceptor... networkInterceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        if (cache != null) {
            builder.cache(cache);
        }
        if (networkInterceptor != null) {
            builder.addNetworkInterceptor(networkInterceptor);
        }
        if (networkInterceptors != null) {
            for (Interceptor interceptor : networkInterceptors) {
                if (interceptor != null) {
                    builder.addNetworkInterceptor(interceptor);
                }
            }
        }
        return builder.build();
    }

    /** A client whose every timeout is timeoutMillis. */
    public static OkHttpClient generateTempOkHttp(Context context, Cache cache, long timeoutMillis) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS);
        if (cache != null) {
            builder.cache(cache);
        }
        return builder.build();
    }
}
