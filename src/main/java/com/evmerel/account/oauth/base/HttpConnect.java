/*
 * Performs one blocking HTTPS request and reports the outcome through an HttpResponed callback.
 * connect stores the URL, the parameter and header maps, the callback and the id in fields. It
 * then optionally adds device and package fields to the parameters and dispatches by connect type
 * to a GET with a query string, a multipart POST, or a form-style POST with custom headers. Each
 * path reports 300 with the response text, 201 when parameter encoding fails, or 202 for a non-200
 * status, an exception or no active network. cancelConnect only stops later callbacks; it does not
 * abort a request in flight.
 */
package com.evmerel.account.oauth.base;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.DeviceInfo;
import com.baidu.LogUtils;
import com.baidu.StreamUtils3;
import com.vivo.md5.Wave;

import java.io.DataOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

public class HttpConnect {
    public static final String TAG = "HttpConnect";
    public static final int CONNECT_TYPE_HTTPCONNECTION_GET = 2;
    public static final int CONNECT_TYPE_HTTPCONNECTION_POST = 3;
    public static final int RESULT_TYPE_STRING = 0;
    public static final String LINEND = "\r\n";
    public static final String PREFFIX = "--";
    /**
     * Shared by every instance and applied as both the connect and the read timeout, so 20000
     * allows 20 seconds for each phase.
     */
    public static int TIMEOUT_IN_MILLIONS = 20000;
    /**
     * Set only after connect's dispatch returns, so it stays false when connect returns early for
     * lack of a network.
     */
    public boolean mFinished;
    public Context mContext;
    /**
     * Opaque token handed back unchanged in every callback so the caller can match a response to
     * its request.
     */
    public Object mConnectionId;

    public HttpResponed mResponedCallback;

    public String mUrlAddress;
    public static final int CONNECT_TYPE_HTTPCONNECTION_POST_PARAM = 4;

    public HashMap<String, String> mRequestParams;

    public HashMap<String, String> mHeaderParams;

    public int mConnectType;
    /**
     * Checked before each callback; setting it does not interrupt the connection, it only
     * suppresses reporting.
     */
    public boolean canceled;
    public Configuration mConfig;

    /**
     * Defaults to true; while set, connect adds the general fields to the request parameters
     * before dispatch.
     */
    public boolean appendGreneralInfomation;

    /**
     * The context must be non-null, since its resources are read here to keep the configuration
     * whose locale is later sent as a parameter.
     */
    public HttpConnect(Context context, String packageName, String versionName) {
        this.mContext = null;
        this.mConnectionId = null;
        this.mResponedCallback = null;
        this.mUrlAddress = null;
        this.mRequestParams = null;
        this.mConnectType = -1;
        this.canceled = false;
        this.mConfig = null;
        this.appendGreneralInfomation = true;
        this.mContext = context;
        this.mConfig = this.mContext.getResources().getConfiguration();
    }

    public boolean isFinished() {
        return this.mFinished;
    }

    public boolean isCanceled() {
        return this.canceled;
    }

    public void setappendGreneralInfomation(boolean appendGreneralInfomation2) {
        this.appendGreneralInfomation = appendGreneralInfomation2;
    }

    /**
     * Writes into the map passed in, and connect passes the caller's own map rather than a copy,
     * so the caller's map gains these keys too.
     */
    private void appendGreneralInfomation(HashMap<String, String> paramMap) {
        if (paramMap == null) {
            return;
        }
        HashMap<String, String> paramMap2 = paramMap;
        paramMap2.put("model", DeviceInfo.getModel());
        paramMap.put("from", getPackageName() + "_SysOauthSdk");
        paramMap.put("locale", this.mConfig.locale.toString());
        paramMap.put("verCode", "SysOauthSdk_2.0.1.4");
        paramMap.put("cs", String.valueOf(0));
        // Only for the multipart POST type, an "s" entry is derived from all values now in the
        // map, including the fields just added, which is why it comes last; any failure is
        // swallowed and leaves the map without "s".
        if (this.mConnectType == 3) {
            try {
                paramMap.put("s", URLDecoder.decode(Wave.b(this.mContext, getParamsList(paramMap)), "utf-8"));
            } catch (Exception e) {
            }
        }
    }

    private void doHttpConnectionGet(String httpUrl, int connectType) {
        LogUtils.i(TAG, "------------doHttpConnectionGet------------");
        String params = "";
        try {
            // A null key or value makes URLEncoder throw, which lands in the catch below and
            // reports 201 without opening a connection.
            for (Map.Entry<String, String> entry : this.mRequestParams.entrySet()) {
                params = params + "&" + URLEncoder.encode(entry.getKey(), "UTF-8") + "=" + URLEncoder.encode(entry.getValue(), "UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (this.mResponedCallback != null && !this.canceled) {
                this.mResponedCallback.respond(this, this.mConnectionId, 201, (String) null);
            }
            return;
        }
        if (!params.equals("")) {
            httpUrl = httpUrl + params.replaceFirst("&", "?");
        }
        // signature computed over the full URL including its query
        String v = (params.equals("") ? "?s=" : "&s=") + Wave.a(this.mContext, httpUrl);
        httpUrl += v;
        HttpsURLConnection conn = null;
        try {
            conn = (HttpsURLConnection) new URL(httpUrl).openConnection();
            conn.setReadTimeout(TIMEOUT_IN_MILLIONS);
            conn.setConnectTimeout(TIMEOUT_IN_MILLIONS);
            conn.setRequestMethod("GET");
            conn.setUseCaches(false);
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("accept", "text/html");
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.setRequestProperty("accept-charset", "UTF-8");
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 5.1; zh-CN; rv:1.9.2) Gecko/20100115 Firefox/3.6");
            // This static setting affects every HttpURLConnection created afterwards in the
            // process, not only this one.
            HttpsURLConnection.setFollowRedirects(true);
            int responseCode = conn.getResponseCode();
            // Only status 200 counts as success: the body is read by StreamUtils3 and delivered
            // with code 300, while any other status yields 202 with a null body.
            if (conn.getResponseCode() == 200) {
                String value = StreamUtils3.readGzipText(conn.getInputStream());
                if (this.mResponedCallback != null && !this.canceled) {
                    this.mResponedCallback.respond(this, this.mConnectionId, 300, value);
                }
            } else {
                LogUtils.w(TAG, "doHttpClientConnect, status code error, status code is " + responseCode);
                if (this.mResponedCallback != null && !this.canceled) {
                    this.mResponedCallback.respond(this, this.mConnectionId, 202, (String) null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i(TAG, "error happens, url=" + httpUrl);
            if (this.mResponedCallback != null && !this.canceled) {
                this.mResponedCallback.respond(this, this.mConnectionId, 202, (String) null);
            }
        } finally {
            // Runs on every exit from the try, including after a callback, so the connection is
            // released whatever the outcome.
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception e) {
                }
            }
        }
    }

    private void doHttpConnectionPost(String httpUrl, int connectType) {
        LogUtils.i(TAG, "----------doHttpConnectionPost--------------");
        // connect always stores a non-null map before calling here, but the fallback keeps the
        // loop from failing on a null field.
        HashMap<String, String> requestParams = this.mRequestParams == null ? new HashMap<String, String>() : this.mRequestParams;
        Map<String, String> paramFileMap = new HashMap<>();
        for (Map.Entry<String, String> entry : requestParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Entries with an empty or null key or value are dropped rather than sent; survivors
            // are URL-encoded, so the parts below carry percent-encoded text, e.g. "a b" is sent
            // as "a+b".
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                try {
                    paramFileMap.put(URLEncoder.encode(key, "UTF-8"), URLEncoder.encode(value, "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (this.mResponedCallback != null && !this.canceled) {
                        this.mResponedCallback.respond(this, this.mConnectionId, 201, (String) null);
                    }
                    return;
                }
            }
        }
        HttpsURLConnection conn = null;
        try {
            // A fresh random UUID per request serves as the multipart boundary, repeated in the
            // Content-Type header and in every delimiter.
            String BOUNDARY = UUID.randomUUID().toString();
            conn = (HttpsURLConnection) new URL(httpUrl).openConnection();
            conn.setConnectTimeout(TIMEOUT_IN_MILLIONS);
            conn.setReadTimeout(TIMEOUT_IN_MILLIONS);
            conn.setUseCaches(false);
            // Enabling output makes HttpURLConnection send the request as POST, since no method is
            // set explicitly.
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("accept", "text/html");
            conn.setRequestProperty("accept-charset", "UTF-8");
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            DataOutputStream osw = new DataOutputStream(conn.getOutputStream());
            byte[] end_data = ("--" + BOUNDARY + "--\r\n").getBytes();
            if (!paramFileMap.isEmpty()) {
                for (Map.Entry<String, String> fileEntry : paramFileMap.entrySet()) {
                    String disposition = "Content-Disposition: form-data; name=\"" + fileEntry.getKey() + "\"";
                    // Each part is a delimiter line, a Content-Disposition naming the field, two
                    // content headers, a blank line, then the value and CRLF; e.g. key a with
                    // value 1 gives "--B", "name=\"a\"", the headers, blank, "1".
                    osw.write(("--" + BOUNDARY + "\r\n" + disposition + "\r\n" + "Content-Type: text/plain; charset=UTF-8\r\n" + "Content-Transfer-Encoding: 8bit\r\n\r\n" + fileEntry.getValue() + "\r\n").getBytes());
                }
            }
            // The closing delimiter is written even when no part was written, giving a body of
            // just "--B--" and CRLF.
            osw.write(end_data);
            osw.flush();
            osw.close();
            // getResponseCode sends the request if it is not yet sent and blocks until the status
            // arrives or the read timeout expires.
            int responseCode = conn.getResponseCode();
            if (conn.getResponseCode() == 200) {
                String value2 = StreamUtils3.readGzipText(conn.getInputStream());
                if (this.mResponedCallback != null && !this.canceled) {
                    this.mResponedCallback.respond(this, this.mConnectionId, 300, value2);
                }
            } else {
                LogUtils.w(TAG, "doHttpClientConnect, status code error, status code is " + responseCode);
                if (this.mResponedCallback != null && !this.canceled) {
                    this.mResponedCallback.respond(this, this.mConnectionId, 202, (String) null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (this.mResponedCallback != null && !this.canceled) {
                this.mResponedCallback.respond(this, this.mConnectionId, 202, (String) null);
            }
        } finally {
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception e) {
                }
            }
        }
    }

    private void doHttpConnectionPost_PARAM(String httpUrl, int connectType) {
        LogUtils.i(TAG, "--------------doHttpConnectionPost_PARAM-----------");
        HashMap<String, String> requestParams = this.mRequestParams == null ? new HashMap<String, String>() : this.mRequestParams;
        Uri.Builder builder = new Uri.Builder();
        Map<String, String> paramFileMap = new HashMap<>();
        for (Map.Entry<String, String> entry : requestParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Same filtering as the multipart path; the builder receives the raw key and value and
            // does its own encoding, while the encoded copies in paramFileMap serve only to tell
            // whether anything survived.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                try {
                    String encodedKey = URLEncoder.encode(key, "UTF-8");
                    String encodedValue = URLEncoder.encode(value, "UTF-8");
                    paramFileMap.put(encodedKey, encodedValue);
                    builder.appendQueryParameter(key, value);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (this.mResponedCallback != null && !this.canceled) {
                        this.mResponedCallback.respond(this, this.mConnectionId, 201, (String) null);
                    }
                    return;
                }
            }
        }
        // The encoded query has the form a=1&b=2 and becomes the request body rather than part of
        // the URL.
        String query = builder.build().getEncodedQuery();
        HttpsURLConnection conn = null;
        try {
            conn = (HttpsURLConnection) new URL(httpUrl).openConnection();
            conn.setConnectTimeout(TIMEOUT_IN_MILLIONS);
            conn.setReadTimeout(TIMEOUT_IN_MILLIONS);
            conn.setUseCaches(false);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("accept-charset", "UTF-8");
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 5.1; zh-CN; rv:1.9.2) Gecko/20100115 Firefox/3.6");
            // Caller-supplied headers are applied only in this path and after the defaults, so a
            // header with the same name replaces the default; empty names or values are skipped.
            if (this.mHeaderParams != null) {
                Iterator<Map.Entry<String, String>> it = this.mHeaderParams.entrySet().iterator();
                while (it != null && it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    String key2 = entry.getKey();
                    String value2 = entry.getValue();
                    if (!TextUtils.isEmpty(key2) && !TextUtils.isEmpty(value2)) {
                        conn.setRequestProperty(key2, value2);
                    }
                }
            }
            OutputStream osw = new DataOutputStream(conn.getOutputStream());
            // With no surviving parameters nothing is written, so the POST goes out with an empty
            // body.
            if (!paramFileMap.isEmpty()) {
                osw.write(query.getBytes(Charset.forName("UTF-8")));
            }
            osw.flush();
            osw.close();
            int responseCode = conn.getResponseCode();
            if (conn.getResponseCode() == 200) {
                String value3 = StreamUtils3.readGzipText(conn.getInputStream());
                if (this.mResponedCallback != null && !this.canceled) {
                    this.mResponedCallback.respond(this, this.mConnectionId, 300, value3);
                }
            } else {
                LogUtils.w(TAG, "doHttpClientConnect, status code error, status code is " + responseCode);
                if (this.mResponedCallback != null && !this.canceled) {
                    this.mResponedCallback.respond(this, this.mConnectionId, 202, (String) null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (this.mResponedCallback != null && !this.canceled) {
                this.mResponedCallback.respond(this, this.mConnectionId, 202, (String) null);
            }
        } finally {
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Supplies the "from" field, which is sent as the package name followed by "_SysOauthSdk".
     */
    private String getPackageName() {
        String packageNames = this.mContext.getPackageName();
        LogUtils.i(TAG, "packageNames=" + packageNames);
        return packageNames;
    }

    /**
     * Returns only the values, in HashMap iteration order, with null turned into an empty string;
     * e.g. {a=1, b=null} yields "1" and "" in whichever order the map iterates.
     */
    public static ArrayList<String> getParamsList(HashMap<String, String> paramMap) {
        ArrayList<String> paramList = new ArrayList<>();
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            String tValue = entry.getValue();
            if (tValue == null) {
                tValue = "";
            }
            paramList.add(tValue);
        }
        return paramList;
    }

    /**
     * Only raises the flag; a request already running still completes, but its callback is
     * skipped.
     */
    public void cancelConnect() {
        LogUtils.i(TAG, "Cancel Connect");
        this.canceled = true;
    }

    public void disconnect() {
    }

    /**
     * Runs the whole request on the calling thread and returns only after the callback, if any,
     * has fired.
     */
    public void connect(String urlAddress, HashMap<String, String> headerParamMap, HashMap<String, String> paramMap, int connectType, int resultType, Object connectionId, HttpResponed responsedCallback) {
        // With no active network the callback gets 202 with the connectionId argument, and no
        // field other than the callback is updated.
        if (((ConnectivityManager) this.mContext.getSystemService("connectivity")).getActiveNetworkInfo() == null) {
            this.mResponedCallback = responsedCallback;
            if (this.mResponedCallback != null && !this.canceled) {
                this.mResponedCallback.respond(this, connectionId, 202, (String) null);
                return;
            }
            return;
        }
        this.mResponedCallback = responsedCallback;
        this.mConnectionId = connectionId;
        this.mUrlAddress = urlAddress;
        // A null map is replaced by a new one so the general fields and the GET loop always have a
        // map to work on.
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        this.mRequestParams = paramMap;
        this.mHeaderParams = headerParamMap;
        this.mConnectType = connectType;
        if (this.appendGreneralInfomation) {
            appendGreneralInfomation(this.mRequestParams);
        }
        // Codes match the CONNECT_TYPE constants: 2 is GET, 3 is multipart POST and 4 is form
        // POST; any other value only logs, and no callback fires.
        switch (this.mConnectType) {
            case 2:
                doHttpConnectionGet(this.mUrlAddress, this.mConnectType);
                break;
            case 3:
                doHttpConnectionPost(this.mUrlAddress, this.mConnectType);
                break;
            case CONNECT_TYPE_HTTPCONNECTION_POST_PARAM /*4*/:
                doHttpConnectionPost_PARAM(this.mUrlAddress, this.mConnectType);
                break;
            default:
                LogUtils.w(TAG, "connect, unsupport connect type: " + this.mConnectType);
                break;
        }
        // Set even after an unsupported type or a failed request, so it signals that connect
        // returned, not that it succeeded.
        this.mFinished = true;
    }
}
