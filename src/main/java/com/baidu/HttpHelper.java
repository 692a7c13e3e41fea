/*
 * Sends a form-encoded POST over HttpURLConnection and returns the whole response body buffered in
 * memory. sendRequest adds requestConfig.headers to the URL as query parameters and sets request
 * properties and timeouts. It writes requestConfig.params as the body through writeBody, then
 * reads the success or error stream fully before disconnecting. A failure is rethrown as a
 * Throwable that carries only the original message, thrown unchecked through sneakyThrow.
 */
package com.baidu;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

public final class HttpHelper {
    public static InputStreamHolder sendRequest(RequestConfig requestConfig) {
        try {
            AppMethodBeat.i(112691);
            String packageUrl = requestConfig.url;
            Bundle queryParams = requestConfig.headers;
            // Append the query parameters to the URL
            if (queryParams != null && queryParams.size() != 0 && !TextUtils.isEmpty(packageUrl)) {
                Uri parse = Uri.parse(packageUrl);
                if (!queryParams.isEmpty()) {
                    Uri.Builder buildUpon = parse.buildUpon();
                    for (String key : queryParams.keySet()) {
                        // Values go through String.valueOf, so a null value becomes the text
                        // "null"; appendQueryParameter encodes both key and value.
                        buildUpon.appendQueryParameter(key, String.valueOf(queryParams.get(key)));
                    }
                    parse = buildUpon.build();
                }
                if (parse != null) {
                    packageUrl = parse.toString();
                }
            }
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(packageUrl).openConnection();
            try {
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
                httpURLConnection.setRequestProperty("Charset", "UTF-8");
                Bundle bundle = new Bundle();
                bundle.putString("Content-Type", "application/x-www-form-urlencoded");
                // Only Content-Type is set this way; addHeaders uses addRequestProperty, which
                // adds to a header rather than replacing it.
                addHeaders(httpURLConnection, bundle);
                httpURLConnection.setDoInput(true);
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setUseCaches(false);
                // Both timeouts are in milliseconds, and 0 means no timeout.
                httpURLConnection.setReadTimeout(requestConfig.readTimeout);
                httpURLConnection.setConnectTimeout(requestConfig.connectTimeout);
                httpURLConnection.connect();
                writeBody(httpURLConnection.getOutputStream(), requestConfig);
                // Any status other than 200, other 2xx codes included, is read from the error
                // stream; when that stream is null, the holder gets a null stream.
                InputStream inputStream = httpURLConnection.getResponseCode() == 200 ? httpURLConnection.getInputStream() : httpURLConnection.getErrorStream();
                // The body is read here, while the connection is open: the finally below
                // disconnects before the caller reads the holder's stream.
                return new InputStreamHolder(inputStream == null ? null : new ByteArrayInputStream(readAll(inputStream)));
            } catch (Exception e) {
                // Only the message of e is kept, not its type, cause or stack; the outer catch
                // then rethrows this Throwable unchecked.
                Throwable throwable = new Throwable(e.getMessage());
                AppMethodBeat.o(112691);
                throw throwable;
            } finally {
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                AppMethodBeat.o(112691);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static byte[] readAll(InputStream inputStream) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        // Loops until read returns -1 at end of stream; with a 4096-byte buffer, read never
        // returns 0.
        while ((read = inputStream.read(buffer)) > 0) {
            bytes.write(buffer, 0, read);
        }
        return bytes.toByteArray();
    }

    public static void writeBody(OutputStream outputStream, RequestConfig requestConfig) {
        AppMethodBeat.i(112693);
        Bundle bundle = requestConfig.params;
        StringBuilder sb = new StringBuilder();
        // params must not be null, and an empty bundle writes an empty body. Example: {q: "a b",
        // n: 1} becomes q=a+b&n=1, with pairs in key-set order.
        Iterator<String> it = bundle.keySet().iterator();
        boolean first = true;
        while (it.hasNext()) {
            String next = it.next();
            if (first) {
                first = false;
            } else {
                sb.append("&");
            }
            String valueOf = String.valueOf(bundle.get(next));
            try {
                sb.append(URLEncoder.encode(next, "UTF-8"));
                sb.append("=");
                sb.append(URLEncoder.encode(valueOf, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        try {
            DataOutputStream dataOutputStream = new DataOutputStream(outputStream);
            dataOutputStream.write(sb.toString().getBytes("UTF-8"));
            // Closing the wrapper also closes the connection's output stream, which ends the body
            // before the response code is read.
            dataOutputStream.close();
        } catch (IOException e) {
            AppMethodBeat.o(112693);
            throw sneakyThrow(e);
        }
        AppMethodBeat.o(112693);
    }

    public static void addHeaders(HttpURLConnection httpURLConnection, Bundle bundle) {
        AppMethodBeat.i(112692);
        for (String str : bundle.keySet()) {
            httpURLConnection.addRequestProperty(str, String.valueOf(bundle.get(str)));
        }
        AppMethodBeat.o(112692);
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as it is. Callers write "throw
        // sneakyThrow(x)" only so that Java treats the path as ending there; no value is ever
        // returned.
        throw (T) thrown;
    }
}
