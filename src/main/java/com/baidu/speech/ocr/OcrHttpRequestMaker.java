/*
 * Sends one HTTP or HTTPS request and packs the outcome into a BDSHTTPResponse, whose fields hold
 * the status, body, log text and flattened response headers. makeRequest opens the connection and
 * attaches the doNotVerify host check to HTTPS connections. It writes a body only for method 1,
 * reads the whole reply into memory and checks that it parses as JSON. Exceptions are not passed
 * on: they become status 2005 for a socket timeout, 2006 for a reply that is not JSON, and 2000
 * for any other error. The only instance state is the verifier, so one maker can serve successive
 * calls.
 */
package com.baidu.speech.ocr;

import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.json.JSONObject;

public class OcrHttpRequestMaker {

    /**
     * Set in the static block to the simple class name, so log lines carry the tag
     * "OcrHttpRequestMaker".
     */
    public static final String TAG;
    /**
     * The verifier accepts both backup constants; when the certificate does not match the address
     * itself, it is checked against the service host names instead.
     */
    public static final String BACKUP_URL_SOUTH = "203.0.113.20";
    public static final String BACKUP_URL_NORTH = "203.0.113.10";
    public static final int TIMEOUT_DURATION = 5;

    static {
        // Each AppMethodBeat.i call in this class is paired with an AppMethodBeat.o carrying the
        // same number, placed before every return path.
        AppMethodBeat.i(33118);
        TAG = OcrHttpRequestMaker.class.getSimpleName();
        AppMethodBeat.o(33118);
    }

    // Accepts only the whitelisted service hosts and backup IPs, and only when the
    // certificate matches the host (for backup IPs, one of the service hosts)
    public final HostnameVerifier doNotVerify = new HostnameVerifier() {
        // convertHostname returns the hostname unchanged, so the whitelist test compares the exact
        // host of the connection URL. The result is false when the default verifier rejects the
        // host and, for a backup address, also rejects all eight service names.
        public boolean verify(String hostname, SSLSession sslsession) {
            AppMethodBeat.i(19961);
            String verifyUrl = convertHostname(hostname);
            Log.i(TAG, "hostname : " + hostname + " verifyUrl : " + verifyUrl);
            if ("search.voice.example".equals(verifyUrl) || "api.voice.example".equals(verifyUrl) ||
                    "openapi.voice.example".equals(verifyUrl) || "audiotest.voice.example".equals(verifyUrl) ||
                    BACKUP_URL_NORTH.equals(verifyUrl) || BACKUP_URL_SOUTH.equals(verifyUrl) ||
                    "httpsdns.voice.example".equals(verifyUrl) || "upload.voice.example".equals(verifyUrl) ||
                    "assistant.voice.example".equals(verifyUrl) || "assistant-open.voice.example".equals(verifyUrl)) {
                HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
                boolean matched = defaultVerifier.verify(hostname, sslsession);
                // Only the two backup addresses get this fallback. A connection to the north
                // backup passes if the certificate is valid for api.voice.example, but a
                // whitelisted name must match its own certificate.
                if (!matched && (BACKUP_URL_NORTH.equals(verifyUrl) || BACKUP_URL_SOUTH.equals(verifyUrl))) {
                    String[] serviceHosts = {"search.voice.example", "api.voice.example", "openapi.voice.example",
                            "audiotest.voice.example", "httpsdns.voice.example", "upload.voice.example",
                            "assistant.voice.example", "assistant-open.voice.example"};
                    for (String serviceHost : serviceHosts) {
                        if (defaultVerifier.verify(serviceHost, sslsession)) {
                            matched = true;
                            break;
                        }
                    }
                }
                AppMethodBeat.o(19961);
                return matched;
            } else {
                AppMethodBeat.o(19961);
                return false;
            }
        }

    };

    public OcrHttpRequestMaker() {
        AppMethodBeat.i(32987);
        AppMethodBeat.o(32987);
    }

    /**
     * Works the same as the constructor; each call yields a separate instance with its own
     * verifier.
     */
    public static OcrHttpRequestMaker newRequestMaker() {
        AppMethodBeat.i(32990);
        OcrHttpRequestMaker ocrHttpRequestMaker = new OcrHttpRequestMaker();
        AppMethodBeat.o(32990);
        return ocrHttpRequestMaker;
    }

    /**
     * Both branches return the argument itself, so the result always equals the input, including
     * null.
     */
    public static String convertHostname(String hostname) {
        AppMethodBeat.i(33111);
        if ("search.voice.example".equals(hostname) || "api.voice.example".equals(hostname) || "openapi.voice.example".equals(hostname) || "assistant.voice.example".equals(hostname) || "upload.voice.example".equals(hostname) || "assistant-open.voice.example".equals(hostname) || "audiotest.voice.example".equals(hostname)) {
            AppMethodBeat.o(33111);
            return hostname;
        }
        AppMethodBeat.o(33111);
        return hostname;
    }

    /**
     * headers is a flat array of name/value pairs, timeout is in seconds, and method 1 means a
     * body upload. Exceptions are caught and turned into status codes, so a response object is
     * always returned.
     */
    private BDSHTTPResponse makeRequest(String requestUrl, byte[] body, String[] headers, float timeout, int method) {
        AppMethodBeat.i(33102);
        try {
            new URL(requestUrl).getHost();
        } catch (Exception obj) {
            obj.printStackTrace();
        }

        BDSHTTPResponse ocrhttpresponse = new BDSHTTPResponse();
        long lBeginTs = System.currentTimeMillis();
        Log.d(TAG, "Begin request, url is " + requestUrl);
        HttpURLConnection urlConnection = null;
        InputStream in = null;
        ByteArrayOutputStream boas = null;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            if (System.currentTimeMillis() - lBeginTs > 500) {
                throw new SocketTimeoutException();
            }

            URL url = new URL(requestUrl);
            long lEnterTs = System.currentTimeMillis();
            // The scheme is compared case-insensitively. Only HTTPS connections get the custom
            // verifier.
            if (url.getProtocol().toLowerCase().equals("https")) {
                HttpsURLConnection urlConnectionHttps = (HttpsURLConnection) url.openConnection();
                urlConnectionHttps.setHostnameVerifier(doNotVerify);
                urlConnection = urlConnectionHttps;
            } else {
                urlConnection = (HttpURLConnection) url.openConnection();
            }
            long lConnectedTs = System.currentTimeMillis();
            if (headers != null) {
                // Pairs are read two at a time, and an odd-length array drops its last element.
                // For example, five entries set two properties and ignore index 4.
                for (int j = 0; j < headers.length - 1; j += 2) {
                    urlConnection.setRequestProperty(headers[j], headers[j + 1]);
                }

            }

            // A timeout of 2.5 becomes 2500 ms. Zero or a negative value leaves the default
            // connect timeout in this step.
            if (timeout > 0.0F) {
                urlConnection.setConnectTimeout((int) (1000F * timeout));
            }
            urlConnection.setDoInput(true);

            // doOutput and fixed-length streaming must be set before connect, which is why they
            // come first. The read timeout is a fixed 5000 ms whatever the timeout argument is.
            if (method == 1 && body != null) {
                if (body != null) {
                    String requestText = new String(body);
                    Log.d(TAG, "requestData: " + requestText);
                }
                urlConnection.setDoOutput(true);
                urlConnection.setFixedLengthStreamingMode(body.length);
                urlConnection.setReadTimeout(5000);
                urlConnection.connect();
                bos = new BufferedOutputStream(urlConnection.getOutputStream());
                bos.write(body);
                bos.close();
            } else {
                // This path sets both timeouts from the argument even when it is zero, which
                // HttpURLConnection treats as no limit. A negative value makes the setter throw,
                // and the call ends as status 2000.
                int timeoutMillis = (int) (1000F * timeout);
                urlConnection.setConnectTimeout(timeoutMillis);
                urlConnection.setReadTimeout(timeoutMillis);
            }
            in = urlConnection.getInputStream();
            bis = new BufferedInputStream(in);
            boas = new ByteArrayOutputStream();
            byte buf[] = new byte[16384];
            int len = 0;

            // Copies the stream in 16 KB chunks until the end of the stream, so the whole reply is
            // held in memory.
            while ((len = bis.read(buf, 0, buf.length)) != -1) {
                boas.write(buf, 0, len);
            }

            boas.flush();

            long lEndTs = System.currentTimeMillis();
            Log.d(TAG, "End request from java: url: " + requestUrl);
            Log.d(TAG, "http url: " + requestUrl);
            ocrhttpresponse.mResponseData = boas.toByteArray();
            // The status is read after the body. getInputStream throws for error statuses of 400
            // and above, so those reach the IOException handler and never get here.
            ocrhttpresponse.mHttpStatus = urlConnection.getResponseCode();
            ocrhttpresponse.mRequestStatus = 0;
            // For example, 12 ms before the connection opens and 340 ms after it gives
            // "connect_time=12&request-response_time=340".
            ocrhttpresponse.mLog = "connect_time=" + (lConnectedTs - lEnterTs) + "&request-response_time=" + (lEndTs - lConnectedTs);
            Log.i(TAG, "Receive response, data: " + new String(ocrhttpresponse.mResponseData) + " httpStatus: " + ocrhttpresponse.mHttpStatus);
            try {
                String responseText = new String(ocrhttpresponse.mResponseData);
                // The reply must parse as a JSON object unless it starts with "license_begin". If
                // parsing fails, the status becomes 2006 and the data null, while the request
                // status stays 0.
                if (!responseText.startsWith("license_begin")) {
                    new JSONObject(responseText);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                ocrhttpresponse.mHttpStatus = 2006;
                ocrhttpresponse.mResponseData = null;
                ocrhttpresponse.mRequestStatus = 0;
            }

            // Each header entry takes two slots, the name and then its first value. The status
            // line's null key is stored as "", so three entries give a six-element array.
            Map<String, List<String>> map = urlConnection.getHeaderFields();
            if (map.entrySet().size() > 0) {
                Iterator<Map.Entry<String, List<String>>> iterator = map.entrySet().iterator();
                ocrhttpresponse.mResponseHeaders = new String[map.entrySet().size() * 2];
                int k = 0;
                for (; iterator.hasNext(); k += 2) {
                    Map.Entry<String, List<String>> entry = iterator.next();
                    ocrhttpresponse.mResponseHeaders[k] = entry.getKey() == null ? "" : entry.getKey();
                    ocrhttpresponse.mResponseHeaders[k + 1] = entry.getValue().get(0) != null ? entry.getValue().get(0) : "";
                }
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            ocrhttpresponse.mHttpStatus = 2005;
            ocrhttpresponse.mLog = (new StringBuilder()).append("error_msg=").append(e.getMessage()).toString();
            ocrhttpresponse.mRequestStatus = 0;
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "IOException 2000");

            ocrhttpresponse.mRequestStatus = 2;
            ocrhttpresponse.mLog = (new StringBuilder()).append("error_msg=").append(e.getMessage()).toString();
            ocrhttpresponse.mHttpStatus = 2000;

        } catch (Exception e) {
            e.printStackTrace();
            ocrhttpresponse.mHttpStatus = 2000;
            ocrhttpresponse.mLog = (new StringBuilder()).append("error_msg=").append(e.getMessage()).toString();
            ocrhttpresponse.mRequestStatus = 2;
        } finally {
            // The disconnect and each close are guarded separately, so a failing close does not
            // skip the remaining ones.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (boas != null) {
                try {
                    boas.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        AppMethodBeat.o(33102);
        return ocrhttpresponse;
    }

}
