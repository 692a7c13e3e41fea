/*
 * Opens HTTPS POST connections and reads their responses. openConnection sets timeouts and
 * headers, optionally binds the request to a domain when the URL holds a bare address, writes the
 * body and returns the connection with the response still unread. readResponseData then consumes
 * that connection's input, undoing gzip, and returns the body as one string or null.
 */
package com.vivo.upgradelibrary.common.network;

import android.text.TextUtils;

import com.vivo.upgradelibrary.common.log.Logger2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

/**
 * 创建连接
 */

public abstract class HttpConnectionHelper {
    /**
     * 开启链接
     *
     * @param urlHost     请求链接地址
     * @param postParams  请求数据
     * @param ctTimeOut   链接超时 单位毫秒
     * @param readLimit   读取超时 单位毫秒
     * @param host        请求域名（供IP请求使用）
     * @param contentType 内容类型
     * @return HttpsURLConnection对象
     * @throws IOException 异常
     */
    public static HttpsURLConnection openConnection(URL urlHost, String postParams, int ctTimeOut,
                                                    int readLimit, String host, String contentType)
            throws IOException {
        // Zero or negative timeouts fall back to 10 seconds each, so a caller passing 0 gets 10000
        // ms rather than an unlimited wait.
        if (ctTimeOut <= 0) {
            ctTimeOut = 10 * 1000;
        }
        if (readLimit <= 0) {
            readLimit = 10 * 1000;
        }

        Logger2.debug("DefaultUrlConnectionHelper", "url host is " + urlHost);
        try {
            // The body is turned into bytes once so Content-Length carries the byte count, not the
            // character count, which differ for non-ASCII text; a null postParams fails here and
            // is rethrown by the outer catch.
            byte[] postData = postParams.getBytes();
            HttpsURLConnection httpsUrlConnection = (HttpsURLConnection) urlHost.openConnection();
            httpsUrlConnection.setConnectTimeout(ctTimeOut); // 以下部分用于设置链接相关的参数
            httpsUrlConnection.setReadTimeout(readLimit);
            httpsUrlConnection.setRequestMethod("POST");
            httpsUrlConnection.setRequestProperty("Content-Type", contentType);
            httpsUrlConnection.setRequestProperty("Content-Length",
                    String.valueOf(postData.length));
            httpsUrlConnection.setRequestProperty("User-Agent",
                    "Mozilla/5.0 (Windows; U; Windows NT "
                            + "5.1; zh-CN; rv:1.9.2) Gecko/20100115 Firefox/3.6");
            httpsUrlConnection.setRequestProperty("Accept-Encoding",
                    "gzip");
            httpsUrlConnection.setUseCaches(false);
            httpsUrlConnection.setDoOutput(true);


            // When a domain is given, the URL holds an address: the Host header carries the
            // domain, the verifier checks the certificate against it, and the socket factory reads
            // this same header at handshake time to send it as SNI, so the header must be set
            // before the factory is used.
            if (!TextUtils.isEmpty(host)) {
                httpsUrlConnection.setRequestProperty("Host", host);
                httpsUrlConnection.setHostnameVerifier(new PinnedHostnameVerifier(host));
                httpsUrlConnection.setSSLSocketFactory(new TlsSniSocketFactory(httpsUrlConnection));
            }

            OutputStream outputStream = null;
            try {
                // Getting the output stream connects and performs the TLS handshake, so connection
                // and certificate errors surface here too.
                outputStream = httpsUrlConnection.getOutputStream(); // 获取输出流
                outputStream.write(postData); // 将数据写入请求体中
                outputStream.flush();
                outputStream.close();
            } catch (Exception writeError) {
                // On a write failure the stream and connection are released before rethrowing, so
                // the caller never receives a half-written connection.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Exception ignored) {
                        // nothing todo
                    }
                }
                httpsUrlConnection.disconnect();
                throw writeError;
            }
            return httpsUrlConnection;
        } catch (Exception exception) {
            Logger2.log("DefaultUrlConnectionHelper", "getURLConnection error.",
                    exception);
            throw exception;
        }
    }


    public static String readResponseData(HttpsURLConnection connection) {
        InputStream in = null;
        BufferedReader reader = null;
        InputStreamReader inReader = null;
        try {
            // Lengths of 1 MiB or more are refused: 1048576 returns null while 1048575 is read; an
            // unknown length is -1 and passes the check.
            int length = connection.getContentLength();

            int maxSize = 1024 * 1024;
            if (length >= maxSize) {
                Logger2.debug("DefaultUrlConnectionHelper", "getResponseData, content length = "
                        + length + ", beyond max size" + maxSize + ", illegal size, abort.");
                return null;
            }

            in = connection.getInputStream();
            String encoding = connection.getContentEncoding();

            if (encoding != null && encoding.equalsIgnoreCase("gzip")) { // 上面已指定接受的Accept-Encoding:gzip
                inReader = new InputStreamReader(new GZIPInputStream(in));
            } else {
                inReader = new InputStreamReader(in);
            }
            reader = new BufferedReader(inReader); // 读取输入流数据
            StringBuilder dataStr = new StringBuilder();
            String temp;
            // readLine drops line breaks, so a body of two lines "a" and "b" comes back as "ab".
            while ((temp = reader.readLine()) != null) {
                dataStr.append(temp);
            }
            Logger2.debug("DefaultUrlConnectionHelper",
                    "getResponseData, read size = " + dataStr.length());
            return dataStr.toString();
        } catch (Exception exception) {
            Logger2.log("DefaultUrlConnectionHelper", "readResponseData error.",
                    exception);
            return null;
        } finally {
            try {
                if (reader != null) {
                    reader.close(); // 关闭输入流
                }
                if (inReader != null) {
                    inReader.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (Exception ignored) {
                // nothing todo
            }
        }
    }
}
