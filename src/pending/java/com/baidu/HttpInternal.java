/*
 * Abstract bridge, reached through the static instance field, for HTTP-client internals: building
 * headers, applying a TLS connection spec to a socket, comparing addresses and creating or linking
 * calls.
 */
package com.baidu;

import javax.net.ssl.SSLSocket;
import okhttp3.ConnectionSpec;

public abstract class HttpInternal {
    /**
     * Null until another class assigns an implementation.
     */
    public static HttpInternal instance;

    public abstract void addLine(Headers2.HeadersBuilder builder, String line);

    public abstract void addPair(Headers2.HeadersBuilder builder, String name, String value);

    public abstract void configureTls(ConnectionSpec connectionSpec, SSLSocket sslSocket, boolean isFallback);

    public abstract vlc getConnection(TimedCache address);

    public abstract boolean matches(Address2 urlA, Address2 urlB);

    public abstract Call2 newCall(Response3 client);

    public abstract int getCode(Response3.RequestBuilder requestBuilder);

    public abstract void setCall(Response3.RequestBuilder requestBuilder, Call2 call);
}
