package com.baidu;

import okhttp3.Request;

import okhttp3.HttpUrl;

import java.net.Proxy;

/**
 * http包的消息处理，请求报文中请求行的构建工具类
 * 请求行@规范
 *
 *   * 1.Http方法"GET","PUT","POST"
 *   * 2.路径
 *   * 3.协议"HTTP/1.1"
 *   * Request-Line = Method SP Request-URL SP HTTP-Version CRLF
 *
 */
public final class RequestLineBuilder {
    /**
     * 构建一个请求行
     *
     * @param request 请求
     * @param proxyType 代理类型
     * @return 请求行
     */
    public static String buildRequestLine(Request request, Proxy.Type proxyType) {
        // Example result: "GET /a/b?x=1 HTTP/1.1". No CRLF is added, so the caller must end the
        // line.
        StringBuilder result = new StringBuilder();
        result.append(request.method());
        result.append(' ');
        if (useAbsoluteForm(request, proxyType)) {
            result.append(request.url());
        } else {
            result.append(buildPath(request.url()));
        }
        result.append(" HTTP/1.1");
        return result.toString();
    }

    /**
     * 非HTTPS请求经HTTP代理发送时，请求行使用完整URL
     *
     * @param request 请求
     * @param proxyType 代理类型
     * @return 是否使用完整URL
     */
    public static boolean useAbsoluteForm(Request request, Proxy.Type proxyType) {
        // HTTPS goes through a proxy tunnel and keeps the origin form. Plain HTTP sent to an HTTP
        // proxy needs the absolute URL.
        return !(request.isHttps()) && proxyType == Proxy.Type.HTTP;
    }

    /**
     * 返回一个请求行的URL路径和参数,(附加的参数用?分割)
     *
     * @param url 请求地址
     * @return 路径及参数
     */
    public static String buildPath(HttpUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
        // A null query adds no '?'. An empty query still gives a trailing "?".
        return (query != null) ? (path + '?' + query) : path;
    }
}
