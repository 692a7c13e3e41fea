/*
 * Declares a hook that turns an OkHttp route and response into a Request. EMPTY_INTERCEPTOR
 * returns null for every call.
 */
package com.baidu;

import java.io.IOException;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public interface RequestInterceptor {
    public static final RequestInterceptor EMPTY_INTERCEPTOR = (route2, response3) -> null;

    Request handle(Route route2, Response response3) throws IOException;
}
