package com.baidu;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's common query parameters (device, version, user and log id, as one
 * "key=value&key=value" string from the source) to every request URL. The source is asked again
 * for each request, so changing values such as the log id are fresh.
 */
public class CommonParamsInterceptor implements Interceptor {
    public final ValueProvider4<String> queryParamsSource;

    public CommonParamsInterceptor(ValueProvider4<String> queryParamsSource) {
        this.queryParamsSource = queryParamsSource;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String params = queryParamsSource == null ? null : queryParamsSource.get();
        if (params == null || params.isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl.Builder url = request.url().newBuilder();
        for (String pair : params.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (!name.isEmpty() && request.url().queryParameter(name) == null) {
                url.addEncodedQueryParameter(name, value);
            }
        }
        return chain.proceed(request.newBuilder().url(url.build()).build());
    }
}
