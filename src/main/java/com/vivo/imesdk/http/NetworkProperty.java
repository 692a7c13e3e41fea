/*
 * Shared constants for the HTTP layer: URL parts, the two content types that UrlConfig and
 * HttpRequest choose between, timeouts in milliseconds, and the error codes passed to
 * NetListener.onFailed.
 */
package com.vivo.imesdk.http;

public class NetworkProperty {
    public static final String SCHEME_HTTP = "http";
    public static final String SCHEME_HTTPS = "https";
    public static final String HOST = "input-service.example";

    public static final String NLU_PATH = "input/nlu";
    public static final String RULE_PATH = "input/filter_rules";
    public static final String RECOMMEND_PATH = "input/data_search";

    public static final int STATUS_CODE_OK = 200;

    public static final String GET = "GET";
    public static final String POST = "POST";

    public static final String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded;charset=utf-8";
    public static final String CONTENT_TYPE_JSON = "application/json";

    /**
     * Both timeouts are 3000 ms; HttpRequest falls back to them when given a value of zero or
     * less.
     */
    public static final int DEFAULT_TIMEOUT = 3 * 1000;
    public static final int DEFAULT_READ_TIMEOUT = 3 * 1000;
    /**
     * Zero retries means one attempt in total.
     */
    public static final int DEFAULT_MAX_RETRY_TIME = 0;

    public static final String DEFAULT_USER_AGENT = "Mozilla/5.0 (Windows; U; Windows NT 5.1; zh-CN; rv:1.9.2) Gecko/20100115 Firefox/3.6";

    /**
     * Each failure kind has its own code from 1 to 5; a non-zero code from the server is not
     * passed on here and appears only in the failure message.
     */
    public static final int ERROR_CODE_NETWORK_ERROR = 1;
    public static final int ERROR_CODE_SSL_ERROR = 2;
    public static final int ERROR_CODE_OVER_MAX_RETRY_TIME = 3;
    public static final int ERROR_CODE_UNEXPECTED_ERROR = 4;
    public static final int ERROR_CODE_ENCRYPT_ERROR = 5;
}
