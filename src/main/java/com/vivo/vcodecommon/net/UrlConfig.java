/*
 * Base for endpoint descriptions. Subclasses supply the host and path, callers set scheme, method
 * and content type through chained setters, and build joins these into a URL.
 */
package com.vivo.vcodecommon.net;

public abstract class UrlConfig {

    private static final String SCHEME_HTTPS = "https";
    private static final String SCHEME_HTTP = "http";

    public enum HttpMethod {
        GET, POST
    }

    private boolean mIsUseHttps = true;
    /**
     * Stays null unless setMethod is called, and BaseRequest builds no connection for a null
     * method.
     */
    private HttpMethod mMethod;
    private String mContentType;


    public UrlConfig useHttps(boolean isUseHttps) {
        mIsUseHttps = isUseHttps;
        return this;
    }

    public UrlConfig setMethod(HttpMethod httpMethod) {
        mMethod = httpMethod;
        return this;
    }

    public UrlConfig setContentType(String contentType) {
        mContentType = contentType;
        return this;
    }

    public HttpMethod getMethod() {
        return mMethod;
    }

    public String getContentType() {
        return mContentType;
    }


    public abstract String getHost();

    public abstract String getPath();

    public String build() {
        StringBuilder sb = new StringBuilder();
        if (mIsUseHttps) {
            sb.append(SCHEME_HTTPS).append("://");
        } else {
            sb.append(SCHEME_HTTP).append("://");
        }
        return sb.append(getHost()).append(getPath()).toString();
    }


}
