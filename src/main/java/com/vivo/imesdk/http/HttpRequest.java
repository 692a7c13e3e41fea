/*
 * Base for JSON API calls that run off the caller's thread. A subclass supplies the endpoint
 * config, the request parameters and a parser, and request() hands the work to a shared executor.
 * There, doRequest opens a connection for each attempt through buildUrlConnection. That method
 * sends the parameters in the query string for GET, or as a form, JSON or encrypted-JSON body for
 * POST. A 200 response is read with getResponseData, its envelope is checked for a zero code, and
 * its data object goes to the parser. Each outcome is reported through a NetListener callback.
 */
package com.vivo.imesdk.http;

import static com.vivo.imesdk.http.NetworkProperty.CONTENT_TYPE_FORM;
import static com.vivo.imesdk.http.NetworkProperty.CONTENT_TYPE_JSON;
import static com.vivo.imesdk.http.NetworkProperty.DEFAULT_MAX_RETRY_TIME;
import static com.vivo.imesdk.http.NetworkProperty.DEFAULT_READ_TIMEOUT;
import static com.vivo.imesdk.http.NetworkProperty.DEFAULT_TIMEOUT;
import static com.vivo.imesdk.http.NetworkProperty.DEFAULT_USER_AGENT;
import static com.vivo.imesdk.http.NetworkProperty.ERROR_CODE_ENCRYPT_ERROR;
import static com.vivo.imesdk.http.NetworkProperty.ERROR_CODE_NETWORK_ERROR;
import static com.vivo.imesdk.http.NetworkProperty.ERROR_CODE_OVER_MAX_RETRY_TIME;
import static com.vivo.imesdk.http.NetworkProperty.ERROR_CODE_SSL_ERROR;
import static com.vivo.imesdk.http.NetworkProperty.ERROR_CODE_UNEXPECTED_ERROR;
import static com.vivo.imesdk.http.NetworkProperty.GET;
import static com.vivo.imesdk.http.NetworkProperty.POST;
import static com.vivo.imesdk.http.NetworkProperty.STATUS_CODE_OK;

import android.text.TextUtils;
import android.util.Base64;

import com.vivo.imesdk.security.RandomAesKeyCryptoResult;
import com.vivo.imesdk.security.RandomAesKeyCryptoUtil;
import com.vivo.imesdk.util.CommonUtil;
import com.vivo.imesdk.util.ExecutorsUtils;
import com.baidu.StreamUtils;
import com.vivo.imesdk.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class HttpRequest<T> {
    private static final String TAG = "HttpRequest";
    protected NetListener<T> mNetListener;
    protected int mConnectTimeout;
    protected int mReadTimeout;
    protected int mMaxRetryTimes;
    protected UrlConfig mUrlConfig;
    protected ResponseParser<T> mParser;

    public HttpRequest(NetListener<T> netListener) {
        this(netListener, DEFAULT_TIMEOUT, DEFAULT_READ_TIMEOUT, DEFAULT_MAX_RETRY_TIME);
    }

    public HttpRequest(NetListener<T> netListener,
                       int connectTimeout, int readTimeout,
                       int maxRetryTimes) {
        // The abstract builders run here, inside the superclass constructor, so the subclass's own
        // fields are not yet assigned when buildUrl and buildResponseParser run; those methods
        // must not depend on them.
        UrlConfig urlConfig = buildUrl();
        ResponseParser<T> parser = buildResponseParser();

        if (urlConfig == null
                || netListener == null
                || parser == null) {
            throw new NullPointerException("Request construct urlConfig or netListener or ResponseParser cannot be null!!!");
        }

        // Start from the defaults and override only with usable values: a timeout of zero or less,
        // or a negative retry count, keeps the default. For example, (listener, 0, 5000, -1) gives
        // a 3000 ms connect timeout, a 5000 ms read timeout and no retries.
        mConnectTimeout = DEFAULT_TIMEOUT;
        mReadTimeout = DEFAULT_READ_TIMEOUT;
        mMaxRetryTimes = DEFAULT_MAX_RETRY_TIME;

        if (connectTimeout > 0) {
            mConnectTimeout = connectTimeout;
        }

        if (readTimeout > 0) {
            mReadTimeout = readTimeout;
        }

        if (maxRetryTimes >= 0) {
            mMaxRetryTimes = maxRetryTimes;
        }

        mNetListener = netListener;
        mUrlConfig = urlConfig;
        mParser = parser;
    }

    public void request() {
        // All network and parsing work runs on the shared executor, so request() returns at once
        // and the listener is called from the executor's thread, not the caller's.
        ExecutorsUtils.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String responseString = doRequest();
                    if (LogUtil.isDebugLogOn()) {
                        LogUtil.d(TAG, "response = " + responseString);
                    }

                    if (responseString == null) {
                        mNetListener.onFailed(ERROR_CODE_NETWORK_ERROR, "Has no result!");
                        return;
                    }

                    JSONObject json = new JSONObject(responseString);
                    // A missing code field counts as 0, meaning success. Any other value fails
                    // with ERROR_CODE_NETWORK_ERROR, and the server's code appears only in the
                    // message.
                    int code = json.optInt("code", 0);
                    LogUtil.i(TAG, "nlu response code = " + code);
                    if (code != 0) {
                        mNetListener.onFailed(ERROR_CODE_NETWORK_ERROR, "response code is " + code + "");
                        return;
                    }

                    JSONObject data = json.optJSONObject("data");
                    // A success envelope without a data object is reported as a null result, so
                    // listeners must accept null.
                    if (data == null) {
                        mNetListener.onSuccess(null);
                    } else {
                        mNetListener.onSuccess(mParser.parse(data));
                    }
                } catch (NetworkException e) {
                    LogUtil.e(TAG, "request error: ", e);
                    mNetListener.onFailed(e.getErrorCode(), e.getMessage());
                } catch (JSONException e) {
                    LogUtil.e(TAG, "parse response error: ", e);
                    mNetListener.onFailed(ERROR_CODE_NETWORK_ERROR, e.getMessage());
                } catch (Exception e) {
                    LogUtil.e(TAG, "request unexpected error: ", e);
                    mNetListener.onFailed(ERROR_CODE_UNEXPECTED_ERROR, e.getMessage());
                }
            }
        });
    }

    protected abstract UrlConfig buildUrl();

    protected abstract Map<String, String> buildParam();

    protected abstract ResponseParser<T> buildResponseParser();

    // One attempt plus up to mMaxRetryTimes retries.
    private String doRequest() throws NetworkException {
        // retryCount counts the attempts already made. With mMaxRetryTimes 2 the loop runs for
        // retryCount 0, 1 and 2, three attempts, and then throws ERROR_CODE_OVER_MAX_RETRY_TIME;
        // with the default of 0 there is a single attempt.
        int retryCount = 0;
        do {
            if (retryCount > 0) {
                LogUtil.d(TAG, "request retry time: " + retryCount);
            }

            HttpURLConnection connection = null;
            try {
                connection = buildUrlConnection();
                if (connection == null) {
                    throw new NetworkException(ERROR_CODE_NETWORK_ERROR);
                }
                int code = connection.getResponseCode();
                LogUtil.i(TAG, "http code =" + code);
                // A status other than 200 is not an error by itself; it falls through to the next
                // attempt, if any are left.
                if (code == STATUS_CODE_OK) {
                    return getResponseData(connection);
                }
            } catch (SSLException e) {
                throw new NetworkException(ERROR_CODE_SSL_ERROR, e.getMessage());
            } catch (NetworkException e) {
                throw e;
            } catch (Exception e) {
                LogUtil.e(TAG, "doRequest error.", e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            retryCount++;
        } while (retryCount <= mMaxRetryTimes);

        throw new NetworkException(ERROR_CODE_OVER_MAX_RETRY_TIME);
    }


    /**
     * Opens and configures the connection but does not read the response. For POST the body is
     * already written when this returns, and getResponseCode in doRequest completes the exchange.
     * buildParam is called again on every attempt, so each retry rebuilds the parameters and the
     * body.
     */
    private HttpURLConnection buildUrlConnection() throws Exception {
        HttpURLConnection connection = null;
        OutputStream stream = null;
        if (UrlConfig.HttpMethod.GET.equals(mUrlConfig.getMethod())) {
            // GET carries the parameters in the query string built by combineUrl, and nothing is
            // written to the body.
            String urlStr = CommonUtil.combineUrl(mUrlConfig.getUrl(), buildParam());
            URL url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            mayUseHttps(urlStr, connection);
            connection.setRequestMethod(GET);
            buildConnectionProperty(connection);
        } else if (UrlConfig.HttpMethod.POST.equals(mUrlConfig.getMethod())) {
            String urlStr = mUrlConfig.getUrl();
            if (LogUtil.isDebugLogOn()) {
                LogUtil.d(TAG, "url = " + urlStr);
            }
            URL url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            mayUseHttps(urlStr, connection);
            connection.setRequestMethod(POST);
            // Headers and timeouts are applied before getOutputStream, because request properties
            // can no longer be set once the connection is open.
            buildConnectionProperty(connection);
            try {
                stream = connection.getOutputStream();
                byte[] data = getPostData();
                LogUtil.i(TAG, "traffic used " + data.length + " Bytes");
                stream.write(data);
                stream.flush();
            } finally {
                // Closing the output stream does not end the connection; the response is still
                // read later through the same connection.
                StreamUtils.closeQuietly(stream);
            }
        }
        return connection;
    }

    private byte[] getPostData() throws NetworkException {
        byte[] data = null;
        String message = null;
        // The body format follows the configured content type. Any type other than the form and
        // JSON constants leaves message null and fails with ERROR_CODE_UNEXPECTED_ERROR. An
        // encrypting config always has the JSON type, which UrlConfig sets.
        if (CONTENT_TYPE_FORM.equals(mUrlConfig.getContentType())) {
            message = CommonUtil.map2String(buildParam());
        } else if (CONTENT_TYPE_JSON.equals(mUrlConfig.getContentType())) {
            message = CommonUtil.map2JsonString(buildParam());
        }
        if (message == null) {
            throw new NetworkException(ERROR_CODE_UNEXPECTED_ERROR, "get Post data error");
        }
        if (mUrlConfig.isEncrypt()) {
            // With encryption on, the plain message is replaced by a JSON object with three Base64
            // fields taken from the crypto result: the encrypted key, the encrypted data and the
            // IV.
            RandomAesKeyCryptoResult result = RandomAesKeyCryptoUtil.encrypt((message.getBytes()));
            if (result == null) {
                throw new NetworkException(ERROR_CODE_ENCRYPT_ERROR, "encrypt data error");
            }
            JSONObject json = new JSONObject();
            try {
                // Base64.DEFAULT inserts line breaks; JSONObject escapes them inside the string
                // values, so the body stays valid JSON.
                json.put("aesSecretKey", Base64.encodeToString(result.getEncryptedKey(), Base64.DEFAULT));
                json.put("secretData", Base64.encodeToString(result.getEncryptedData(), Base64.DEFAULT));
                json.put("aesIV", Base64.encodeToString(result.getEncryptedIV(), Base64.DEFAULT));
                data = json.toString().getBytes();
            } catch (Exception e) {
                throw new NetworkException(ERROR_CODE_UNEXPECTED_ERROR, "get encrypted json data error");
            }
        } else {
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            data = message.getBytes();
        }
        return data;
    }

    private void mayUseHttps(String urlStr, HttpURLConnection connection) {
        // The cast is made only for URLs that start with https, where openConnection returns an
        // HttpsURLConnection. The verifier is set on this connection only, not globally.
        if (!TextUtils.isEmpty(urlStr) && urlStr.startsWith("https")) {
            ((HttpsURLConnection) connection).setHostnameVerifier(HttpsUtils.getHostnameVerifier());
        }
    }

    private void buildConnectionProperty(HttpURLConnection connection) {
        connection.setConnectTimeout(mConnectTimeout);
        connection.setReadTimeout(mReadTimeout);
        connection.setRequestProperty("User-Agent", DEFAULT_USER_AGENT);
        connection.setRequestProperty("Content-Type", mUrlConfig.getContentType());
        // Because Accept-Encoding is set by hand, the platform does not decompress the body for
        // us, so getResponseData must unwrap gzip itself; Connection: Close asks for the socket
        // not to be kept alive.
        connection.setRequestProperty("Accept-Encoding", "gzip");
        connection.setRequestProperty("Connection", "Close");
        connection.setUseCaches(false);
    }

    private String getResponseData(HttpURLConnection connection) throws IOException {
        String responseData = null;
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        GZIPInputStream gzipInputStream = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = connection.getInputStream();
            String contentEncoding = connection.getContentEncoding();
            // Only a gzip encoding, compared case-insensitively, gets the GZIPInputStream wrapper;
            // any other or missing encoding is read as it is.
            if (contentEncoding != null && contentEncoding.toLowerCase().equals("gzip")) {
                gzipInputStream = new GZIPInputStream(inputStream);
                inputStreamReader = new InputStreamReader(gzipInputStream);
            } else {
                inputStreamReader = new InputStreamReader(inputStream);
            }
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder builder = new StringBuilder();
            String line = null;
            // readLine drops line breaks, so a multi-line body is joined into one line. This keeps
            // JSON valid, since raw newlines may only appear between tokens.
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
            responseData = builder.toString();
        } finally {
            // Closing the outer reader already closes the streams it wraps. The later quiet closes
            // repeat harmlessly and cover the case where wrapping failed partway.
            StreamUtils.closeQuietly(bufferedReader);
            StreamUtils.closeQuietly(inputStreamReader);
            StreamUtils.closeQuietly(gzipInputStream);
            StreamUtils.closeQuietly(inputStream);
        }
        return responseData;
    }
}
