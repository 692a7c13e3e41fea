/*
 * Turns a RequestConfigBuilder into a request configuration. The constructor copies the builder's
 * headers, params, cookies and extras entries into containers it creates itself, so entries added
 * to the builder afterwards do not appear in the built config. The url and both timeouts are
 * copied by value.
 */
package com.baidu;

import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;

public final class RequestConfig {
    public int connectTimeout;
    public Bundle headers;
    public int readTimeout;
    public String url;
    public Bundle params;
    public HashMap cookies;
    public HashMap extras;

    public RequestConfig(final RequestConfigBuilder builder) {
        AppMethodBeat.i(113786);
        Bundle bundle = new Bundle();
        this.headers = bundle;
        this.params = new Bundle();
        this.cookies = new HashMap();
        this.extras = new HashMap();
        this.url = builder.url;
        bundle.putAll(builder.headers);
        this.params.putAll(builder.params);
        this.cookies.putAll(builder.cookies);
        this.extras.putAll(builder.extras);
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        AppMethodBeat.o(113786);
    }

    public static final class RequestConfigBuilder {
        public int connectTimeout;
        public Bundle headers;
        public int readTimeout;
        public String url;
        public Bundle params;
        public HashMap cookies;
        public HashMap extras;

        public RequestConfigBuilder() {
            AppMethodBeat.i(114114);
            this.headers = new Bundle();
            this.params = new Bundle();
            this.cookies = new HashMap();
            this.extras = new HashMap();
            // These defaults hold unless a caller overwrites the public fields before constructing
            // RequestConfig; the read default is twice the connect default.
            this.connectTimeout = 30000;
            this.readTimeout = 60000;
            AppMethodBeat.o(114114);
        }
    }
}
