/*
 * Runs an HTTP request for a subclass that supplies the parameters, retrying failed attempts and
 * reporting the outcome to a listener. request calls doRequest, which loops over
 * buildUrlConnection. For GET the parameters go in the query string, and for POST they go in the
 * body. A 200 response is read through getResponseData, which decompresses gzip when the server
 * says so. Failures become NetworkException codes: 1 when no connection is built, 2 on SSL errors
 * and 3 when retries run out. request passes either these codes or the parser's result to the
 * listener.
 */
package com.vivo.vcodecommon.net;

import com.vivo.vcode.tests.TestUtil;
import com.vivo.vcodecommon.RuleUtil;
import com.vivo.vcodecommon.io.IoUtil;
import com.vivo.vcodecommon.logcat.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLException;

public abstract class BaseRequest<T> {

    private static final String TAG = RuleUtil.genTag(BaseRequest.class);
    /**
     * Used for both the connect and the read timeout; non-positive constructor values keep this 10
     * second default.
     */
    private int mTimeout = 10 * 1000;
    /**
     * Counts retries after the first attempt, so 1 means up to two attempts in total.
     */
    private int mMaxRetryTimes = 1;

    protected UrlConfig mUrlConfig;
    protected ResponseParser<T> mParser;
    protected NetListener<T> mNetListener;

    public abstract Map<String, String> buildParam();

    /** param urlConfig config 中必须 其他属性会使用默认 */
    public BaseRequest(UrlConfig urlConfig, NetListener<T> listen) {
        this(urlConfig, 10 * 1000, 1, listen);
    }

    public BaseRequest(UrlConfig urlConfig, int timeout, int retryTimes, NetListener<T> listen) {
        mUrlConfig = urlConfig;
        if (timeout > 0) {
            mTimeout = timeout;
        }
        if (retryTimes > 0) {
            mMaxRetryTimes = retryTimes;
        }
        mNetListener = listen;
    }

    /**
     * Sends the request synchronously on the calling thread, then calls the listener's onSuccess
     * with the parsed response or onFailed with an error code.
     */
    public void request() {
        try {
            String response = doRequest();

            if (TestUtil.isLogSensitiveTestMode()) {
                LogUtil.d(TAG, " response = " + response);
            }

            // A null response is reported with code 3, the same code used when retries are
            // exhausted.
            if (response == null) {
                if (mNetListener != null) {
                    mNetListener.onFailed(3);
                }
                return;
            }
            if (mNetListener != null) {
                mNetListener.onSuccess(mParser.parse(response));
            }
        } catch (NetworkException e) {
            LogUtil.e(TAG, "request error: ", e);
            if (mNetListener != null) {
                mNetListener.onFailed(e.getErrorCode());
            }
        }
    }

    private String doRequest() throws NetworkException {
        int retryTime = 0;
        while (true) {
            LogUtil.d(TAG, "request retry time: " + retryTime);
            try {
                HttpURLConnection conn = buildUrlConnection();

                if (conn == null) {
                    // conn create failed , no need retry.
                    throw new NetworkException(1);
                }
                int statusCode = conn.getResponseCode();
                LogUtil.i(TAG, "request statusCode = " + statusCode + " thread id:" + Thread.currentThread().getId());

                // Only 200 counts as success. Any other status, including other 2xx codes, closes
                // the error stream, disconnects and falls through to the retry check.
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    String response = getResponseData(conn);
                    LogUtil.d(TAG, "response: " + response);
                    return response;
                }
                IoUtil.closeQuietly(conn.getErrorStream());
                conn.disconnect();
            } catch (SSLException e) {
                throw new NetworkException(2, e.getMessage());
            } catch (NetworkException e) {
                throw e;
            } catch (Exception e) {
                LogUtil.e(TAG, "doRequest error.", e);
            }
            // The post-increment compares the count from before this attempt. With mMaxRetryTimes
            // 1, the first failure sees 0 and loops again, and the second sees 1 and throws code
            // 3.
            if (retryTime++ >= mMaxRetryTimes) {
                throw new NetworkException(3);
            }
        }
    }

    /**
     * Returns null when the method is neither GET nor POST, including when it was never set, and
     * doRequest turns that null into code 1.
     */
    private HttpURLConnection buildUrlConnection() throws Exception {
        HttpURLConnection conn = null;
        if (UrlConfig.HttpMethod.GET.equals(mUrlConfig.getMethod())) {
            // buildParam is called on every attempt, so each retry sends freshly built parameters.
            String urlString = NetParams.combineUrl(mUrlConfig.build(), buildParam());
            URL url = new URL(urlString);
            // 设置连接方式
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            buildConnectionProperty(conn);
        } else if (UrlConfig.HttpMethod.POST.equals(mUrlConfig.getMethod())) {
            String urlString = mUrlConfig.build();
            URL url = new URL(urlString);
            // 设置连接方式
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            // 设置请求属性
            buildConnectionProperty(conn);
            // 获取URLConnection对象对应的输出流
            OutputStream outputStm = null;
            try {
                // The body is written and its stream closed before doRequest reads the status
                // code.
                outputStm = conn.getOutputStream();

                // The body uses the same encoded form as a GET query, e.g. "a=1&b=2". getBytes is
                // given no charset, so the platform default charset is used.
                String postParams = NetParams.map2String(buildParam());
                LogUtil.i(TAG, "post param: " + postParams);

                // 发送请求参数
                outputStm.write(postParams.getBytes());
                // flush输出流的缓冲
                outputStm.flush();
            } finally {
                IoUtil.closeQuietly(outputStm);
            }
        }
        return conn;
    }

    /**
     * Asking for gzip means the reply may come back compressed, which getResponseData detects from
     * the Content-Encoding header.
     */
    private void buildConnectionProperty(HttpURLConnection conn) {
        conn.setConnectTimeout(mTimeout);
        // read timeout
        conn.setReadTimeout(mTimeout);
        conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 5.1; zh-CN; rv:1.9.2) Gecko/20100115 Firefox/3.6");
        // 设置请求的内容类型
        conn.setRequestProperty("Content-Type", mUrlConfig.getContentType());
        // 设置请求压缩
        conn.setRequestProperty("Accept-Encoding", "gzip");
        // 网络请求无需使用缓存
        conn.setUseCaches(false);
    }

    /**
     * Reads the whole body as text in the platform default charset. readLine drops line breaks, so
     * a body of "a\nb" comes back as "ab".
     */
    private String getResponseData(HttpURLConnection conn) throws IOException {
        InputStream in = null;
        GZIPInputStream gzipIn = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            // 获取响应内容
            int size = conn.getContentLength();
            // The content length is only logged, and it is -1 when the server does not send one.
            // The read below does not depend on it.
            LogUtil.i(TAG, "getResponseData, size = " + size);

            in = conn.getInputStream();
            // 解压缩
            String encoding = conn.getContentEncoding();

            // The header comparison ignores case, so both "GZIP" and "gzip" trigger decompression.
            if ((encoding != null) && encoding.toLowerCase().equals("gzip")) {
                gzipIn = new GZIPInputStream(in);
                isr = new InputStreamReader(gzipIn);
            } else {
                isr = new InputStreamReader(in);
            }
            br = new BufferedReader(isr);

            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            LogUtil.i(TAG, "getResponseData, read size = " + sb.length());

            return sb.toString();
        } finally {
            // Each wrapper is closed separately, from outermost to innermost, so the raw stream is
            // still closed when a wrapper was never created.
            IoUtil.closeQuietly(br);
            IoUtil.closeQuietly(isr);
            IoUtil.closeQuietly(gzipIn);
            IoUtil.closeQuietly(in);
        }
    }

}
