/*
 * Runs the request through the rest of the chain first. A streamed network body with unknown
 * length is then read fully into memory and replaced by a TrafficResponseBody built from the
 * original body and its bytes. Bodies with a known length, and bodies of other types such as the
 * local InputStreamResponseBody, pass through untouched.
 */
package com.baidu.simeji.common.interceptor;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import okhttp3.internal.http.RealResponseBody;
import com.baidu.simeji.common.network.TrafficResponseBody;

import java.io.IOException;

/**
 * Replaces streamed bodies (okhttp's RealResponseBody) with fully buffered copies.
 */
public class TrafficInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        AppMethodBeat.i(50560);
        Request request = chain.request();
        Response response = chain.proceed(request);
        RequestBody requestBody = request.body();
        if (null != requestBody) {
            requestBody.contentLength();
        }
        ResponseBody body = response.body();
        if (body instanceof RealResponseBody && body.contentLength() < 0) {
            // bytes() consumes and closes the original body, so from here only the copied array
            // holds the data.
            byte[] bodyBytes = body.bytes();
            int len = bodyBytes.length;
            TrafficResponseBody bufferBody = new TrafficResponseBody(body, bodyBytes);
            Response.Builder builder = response.newBuilder();
            builder.body(bufferBody);
            response = builder.build();
        }
        AppMethodBeat.o(50560);
        return response;
    }
}
