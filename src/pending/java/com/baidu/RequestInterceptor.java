package com.baidu;

import java.io.IOException;

public interface RequestInterceptor {
    /**
     * A shared default that ignores both arguments and always returns null.
     */
    public static final RequestInterceptor EMPTY_INTERCEPTOR = (route2, response3) -> null;

    Request handle(Route2 route2, Response3 response3) throws IOException;
}
