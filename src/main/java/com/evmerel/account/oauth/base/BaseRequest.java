/*
 * Sends one HTTPS request built from a map of parameters and reports through IRequestListener
 * whether the server answered with status 200. doRequest percent-encodes the map once, appends it
 * to the URL for GET or writes it as the body for POST, then reads and discards the response and
 * closes every stream and the connection in finally. All exceptions are caught and printed, so the
 * outcome reaches the caller only through the listener, which is called on the same thread after
 * cleanup.
 */
package com.evmerel.account.oauth.base;

import android.net.Uri;

import com.baidu.Logger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class BaseRequest {
    public static final String TAG = "BBKAccount_BaseRequest";
    public static final int CONNECT_TIME_OUT = 20000;
    public static final int READ_TIME_OUT = 10000;
    public static final int CONS_8192 = 8192;

    public static final int TYPE_REQ_GET = 1;
    public static final int TYPE_REQ_POST = 2;

    public IRequestListener mListener;

    public BaseRequest(IRequestListener listener) {
        super();
        this.mListener = listener;
    }

    /**
     * 处理请求
     * 
     * @param url
     * @param requestType
     * @param paramsMap
     */
    public void doRequest(String url, int requestType, HashMap<String, String> paramsMap) {
        HttpsURLConnection conn = null;
        BufferedOutputStream out = null;
        InputStream in = null;
        int responseCode = 0;
        OutputStream output = null;

        Uri.Builder builder = new Uri.Builder();
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            // Null values are sent as empty parameters, e.g. key "a" with a null value gives "a="
            // in the query.
            String value = entry.getValue() == null ? "" : entry.getValue();
            builder.appendQueryParameter(entry.getKey(), value);
        }
        String encodedQuery = builder.build().getEncodedQuery();

        if (requestType == TYPE_REQ_GET) {
            // Keeps any query already in the URL: "...?x=1" becomes "...?x=1&a=b".
            if (url.contains("?")) {
                url = url + "&" + encodedQuery;
            } else {
                url = url + "?" + encodedQuery;
            }
        }

        try {
            // The cast to HttpsURLConnection means a plain http URL throws, which is caught and
            // ends as a failed request.
            conn = createUrlConnection(new URL(url));
            conn.setConnectTimeout(CONNECT_TIME_OUT);
            conn.setReadTimeout(READ_TIME_OUT);

            // A requestType other than 1 or 2 sends no parameters at all and leaves the
            // connection's default method in place.
            if (requestType == TYPE_REQ_POST) {
                conn.setDoOutput(true);
                conn.setFixedLengthStreamingMode(encodedQuery.getBytes().length);
                conn.setRequestMethod("POST");
                output = conn.getOutputStream();
                out = new BufferedOutputStream(output);
                out.write(encodedQuery.getBytes("ISO-8859-1"));
                out.flush();
                out.close();
                output.close();
            } else if (requestType == TYPE_REQ_GET) {
                conn.setRequestMethod("GET");
            }
            in = conn.getInputStream();
            responseCode = conn.getResponseCode();

            // the response body is read but not used
            inputStreamToString(in);
            Logger.info(TAG, "responseCode: " + responseCode);
            in.close();
        } catch (EOFException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }

        // Only exactly 200 counts as success; other 2xx codes such as 204 are reported as failure.
        if (responseCode == 200) {
            if (mListener != null) {
                mListener.onRequestSuccess();
            }
        } else {
            if (mListener != null) {
                mListener.onRequestFailed();
            }
        }
    }

    private HttpsURLConnection createUrlConnection(URL url) throws IOException {
        return (HttpsURLConnection) url.openConnection();
    }

    // InputStream --> String
    private String inputStreamToString(InputStream inStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[CONS_8192];
        int len = 0;
        while ((len = inStream.read(buffer, 0, buffer.length)) != -1) {
            baos.write(buffer, 0, len);
        }
        baos.flush();
        return new String(baos.toByteArray(), "utf-8");
    }
}
