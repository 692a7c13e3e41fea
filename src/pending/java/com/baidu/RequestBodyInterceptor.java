/*
 * Opens a new stream for each request through the chain's connection allocator and passes the
 * request on down the chain.
 */
package com.baidu;

import java.io.IOException;

public final class RequestBodyInterceptor implements Interceptor2 {
    /**
     * The client argument is not kept.
     */
    public RequestBodyInterceptor(HttpClient httpClient) {
    }

    @Override
    public Request3 intercept(Interceptor2.RequestChain chain) throws IOException {
        // Requires the chain to be the concrete chain type, since the allocator comes from it.
        InterceptorChainImpl realChain = (InterceptorChainImpl) chain;
        Response2 request = realChain.request();
        ConnectionAllocator allocator = realChain.allocator();
        // Requests other than GET get the extensive connection health check.
        return realChain.proceed(request, allocator, allocator.newStream(chain, !request.method().equals("GET")));
    }
}
