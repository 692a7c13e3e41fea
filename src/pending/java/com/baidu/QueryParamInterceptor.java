/*
 * Appends a shared query-parameter string to each outgoing request's URL before passing the
 * request down the chain. getQueryParams supplies the string. When the string is empty, the
 * request goes on unchanged; otherwise the URL is extended and the request is rebuilt with it.
 */
package com.baidu;

import com.baidu.Preconditions4;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

import kotlin.text.StringsKt;

public final class QueryParamInterceptor implements HttpInterceptor {

    @Override
    public HttpResponse intercept(Chain chain) throws IOException {
        AppMethodBeat.i(25213);
        Preconditions4.checkNotNullParameter(chain, "chain");
        HttpRequest request = chain.request();
        Preconditions4.checkNotNullExpressionValue(request, "chain.request()");
        String queryParams = getQueryParams();
        // An empty parameter string leaves nothing to append, so the original request is forwarded
        // as it is.
        if (Preconditions4.areEqual("", queryParams)) {
            HttpResponse response = chain.proceed(request);
            Preconditions4.checkNotNullExpressionValue(response, "{\n            chain.proceed(request)\n        }");
            AppMethodBeat.o(25213);
            return response;
        }
        String originalUrl = request.url().toString();
        Preconditions4.checkNotNullExpressionValue(originalUrl, "request.url().toString()");
        // The parameters go at the very end of the URL string, after any existing query.
        StringBuilder sb = new StringBuilder(originalUrl);
        // A missing '?', or one only at index 0, appends '?', otherwise '&'. Example: /p becomes
        // /p?params and /p?a=1 becomes /p?a=1&params.
        if (StringsKt.indexOf$default((CharSequence) originalUrl, '?', 0, false, 6, (Object) null) <= 0) {
            sb.append('?');
        } else {
            sb.append('&');
        }
        sb.append(queryParams);
        String newUrl = sb.toString();
        Preconditions4.checkNotNullExpressionValue(newUrl, "builder.toString()");
        // The rebuilt request is the one that continues down the chain, and its response is what
        // the caller receives.
        HttpRequest.Builder requestBuilder = request.newBuilder();
        requestBuilder.url(newUrl);
        HttpRequest newRequest = requestBuilder.build();
        HttpResponse response2 = chain.proceed(newRequest);
        Preconditions4.checkNotNullExpressionValue(response2, "{\n            val url = \u2026eed(newRequest)\n        }");
        AppMethodBeat.o(25213);
        return response2;
    }

    /**
     * This device's common parameters, built afresh for each call; appended verbatim.
     */
    public final String getQueryParams() {
        return NetworkConfig.buildQueryParams();
    }
}
