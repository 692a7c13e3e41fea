/*
 * Mutable description of an HTTP request with public fields and plain accessors, plus static
 * helpers that report request problems as a statistics event. Defaults are GET, an empty body, a
 * JSON content type, 15000 for both timeouts, and caching and retry off. url and callback start
 * null.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class HttpRequest implements RequestSpec {
    public HttpCallback callback;
    public String method = "GET";
    public String body = "";
    public String contentType = "application/json";
    public int connectTimeout = 15000;
    public int readTimeout = 15000;
    public boolean cacheEnabled = false;
    public String url;
    public boolean retryEnabled = false;

    public void setCallback(HttpCallback callback2) {
        this.callback = callback2;
    }

    public void setContentType(String contentType2) {
        this.contentType = contentType2;
    }

    public void setMethod(String method2) {
        this.method = method2;
    }

    public void setUrl(String url2) {
        this.url = url2;
    }

    public String getMethod() {
        return this.method;
    }

    public int getReadTimeout() {
        return this.readTimeout;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isRetryEnabled() {
        return this.retryEnabled;
    }

    public boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    public String getBody() {
        return this.body;
    }

    public void setCacheEnabled(boolean cacheEnabled2) {
        this.cacheEnabled = cacheEnabled2;
    }

    public String getContentType() {
        return this.contentType;
    }

    public HttpCallback getCallback() {
        return this.callback;
    }

    public void setBody(String body2) {
        this.body = body2;
    }

    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    public void setRetryEnabled(boolean retryEnabled2) {
        this.retryEnabled = retryEnabled2;
    }

    /**
     * Builds one event with id "4012" and adds path, msg and exceptionMsg only for non-empty
     * arguments, so null or empty values leave those fields out. The path first goes through
     * StatisticsSpeedup.stripServerFlag.
     */
    public static void reportError(String url2, String errCode, String errorMsg) {
        AppMethodBeat.i(2521);
        StatisticsEvent se = new StatisticsEvent("4012");
        if (!TextUtils.isEmpty(url2)) {
            se.putContent("path", StatisticsSpeedup.stripServerFlag(url2));
        }
        if (!TextUtils.isEmpty(errCode)) {
            se.putContent("msg", errCode);
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            se.putContent("exceptionMsg", errorMsg);
        }
        StatisticsReporter.report(se);
        AppMethodBeat.o(2521);
    }

    /**
     * Sorts the result into three codes: null gives PRRN, empty gives PRRE, and anything else
     * gives PRLE with its length. Example: type "list" with resultStr "abc" reports
     * "list:result-length:3". request must be non-null, because every branch reads its URL.
     */
    public static void reportResult(String type, String resultStr, HttpRequest request) {
        AppMethodBeat.i(2534);
        if (resultStr == null) {
            reportError(request.getUrl(), "PRRN", type + ":null");
        } else if ("".equals(resultStr)) {
            reportError(request.getUrl(), "PRRE", type + ":empty");
        } else {
            reportError(request.getUrl(), "PRLE", type + ":result-length:" + resultStr.length());
        }
        AppMethodBeat.o(2534);
    }
}
