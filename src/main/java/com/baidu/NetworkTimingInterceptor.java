/*
 * OkHttp interceptor that times each call and reports a metrics map to one of two callbacks. On
 * success it reports elapsed milliseconds, HTTP status, URL, a resolved IP and errno 0. On an
 * IOException it reports the time, status 0, an error code picked by exception type, the message,
 * the request body and the URL. It then rethrows so the chain still sees the failure.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import okhttp3.Request;
import okhttp3.Response;

public class NetworkTimingInterceptor implements okhttp3.Interceptor {
    public final Consumer2<Map<String, Object>> failureReporter;
    public final Consumer2<Map<String, Object>> successReporter;

    public NetworkTimingInterceptor(Consumer2<Map<String, Object>> successReporter, Consumer2<Map<String, Object>> failureReporter) {
        this.successReporter = successReporter;
        this.failureReporter = failureReporter;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        AppMethodBeat.i(4002);
        // Timing starts before proceed, so dms covers everything downstream of this interceptor.
        long startNanos = System.nanoTime();
        Request request = chain.request();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Map<String, Object> failureMap = new HashMap<>();
            failureMap.put("dms", Long.valueOf(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos)));
            failureMap.put("status", 0);
            // Order matters here. ConnectException is a SocketException subclass, so testing
            // SocketException first would turn its 1001 into 1006. Anything not matched, such as a
            // plain IOException, gets 1999.
            if (e instanceof ConnectException) {
                failureMap.put("errno", 1001);
            } else if (e instanceof SocketTimeoutException) {
                failureMap.put("errno", 1002);
            } else if (e instanceof UnknownHostException) {
                failureMap.put("errno", 1003);
            } else if (e instanceof SSLException) {
                failureMap.put("errno", 1004);
            } else if (e instanceof SocketException) {
                failureMap.put("errno", 1006);
            } else {
                failureMap.put("errno", 1999);
            }
            failureMap.put("msg", e.getMessage());
            // The body object itself goes into the map, not its text. OkHttp gives null for
            // bodiless requests such as GET.
            failureMap.put("body", request.body());
            failureMap.put("url", request.url().toString());
            this.failureReporter.accept(failureMap);
            AppMethodBeat.o(4002);
            // Rethrowing after the report leaves the caller's error handling unchanged.
            throw e;
        }
        // proceed returns once response headers arrive, so this time does not include reading the
        // body.
        long toMillis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos);
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("dms", Long.valueOf(toMillis));
        hashMap.put("status", response.code());
        hashMap.put("url", request.url().toString());
        // This is a separate DNS lookup made after the call. If it fails, the ip field is
        // left out and the success report is still sent.
        try {
            InetAddress[] allByName = InetAddress.getAllByName(request.url().host());
            if (allByName.length > 0) {
                hashMap.put("ip", allByName[0].getHostAddress());
            }
        } catch (UnknownHostException ignored) {
        }
        hashMap.put("errno", 0);
        this.successReporter.accept(hashMap);
        AppMethodBeat.o(4002);
        return response;
    }
}
