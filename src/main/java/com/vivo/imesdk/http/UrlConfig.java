/*
 * Immutable description of one endpoint, built through Builder: the HTTP method, the content type,
 * the encryption flag and a URL assembled once from scheme, host and path. build() rejects a
 * missing method, content type, host or path. The constructor then derives the final URL and
 * content type from the builder's values.
 */
package com.vivo.imesdk.http;

import android.text.TextUtils;

public class UrlConfig {
    private boolean isUseHttps = true;
    private String mUrl;
    private String mContentType;
    private HttpMethod mMethod;

    private String mHost;
    private String mPath;
    private boolean mEncrypt;

    private UrlConfig(Builder builder) {
        this.isUseHttps = builder.isUseHttps;
        this.mMethod = builder.method;
        this.mHost = builder.host;
        this.mPath = builder.path;
        this.mEncrypt = builder.encrypt;

        // Encryption overrides the chosen content type with JSON, because the encrypted payload is
        // sent as a JSON object. The builder's content type must still be non-empty to pass
        // build().
        if (mEncrypt) {
            mContentType = NetworkProperty.CONTENT_TYPE_JSON;
        } else {
            mContentType = builder.contentType;
        }

        StringBuilder urlBuilder = new StringBuilder();
        if (isUseHttps) {
            urlBuilder.append(NetworkProperty.SCHEME_HTTPS).append("://");
        } else {
            urlBuilder.append(NetworkProperty.SCHEME_HTTP).append("://");
        }

        mUrl = urlBuilder.append(mHost).append("/").append(mPath).toString();
    }

    public HttpMethod getMethod() {
        return mMethod;
    }

    public String getContentType() {
        return mContentType;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean isEncrypt() {
        return mEncrypt;
    }

    public enum HttpMethod {
        GET, POST
    }

    public static class Builder {
        /**
         * HTTPS stays on unless useHttps(false) is called; encryption is off by default.
         */
        private boolean isUseHttps = true;
        private HttpMethod method;
        private String contentType;
        private String host;
        private String path;
        private boolean encrypt;

        public Builder() {
        }

        public Builder useHttps(boolean isUseHttps) {
            this.isUseHttps = isUseHttps;

            return this;
        }

        public Builder method(HttpMethod method) {
            this.method = method;

            return this;
        }

        public Builder contentType(String contentType) {
            this.contentType = contentType;

            return this;
        }

        public Builder host(String host) {
            this.host = host;

            return this;
        }

        public Builder path(String path) {
            this.path = path;

            return this;
        }

        public Builder encrypt(boolean encrypt) {
            this.encrypt = encrypt;

            return this;
        }

        public UrlConfig build() {
            // TextUtils.isEmpty treats null and empty strings alike, so an empty content type,
            // host or path is rejected just like a missing one, with a NullPointerException.
            if (method == null
                    || TextUtils.isEmpty(contentType)
                    || TextUtils.isEmpty(host)
                    || TextUtils.isEmpty(path)) {

                throw new NullPointerException("params illegal! plz check!");
            }
            return new UrlConfig(this);
        }
    }
}
