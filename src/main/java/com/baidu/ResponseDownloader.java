/*
 * Writes an OkHttp response body to a file path and reports success as a boolean. copyBodyToFile
 * does the copy synchronously; saveBodyToFileAsync runs it at once and wraps the finished result
 * in a single-value Observable through ObservableWrapper, and saveBodyToFile calls it with the
 * flag false. On an IOException a JSON record goes to RequestTimeLogger and false is returned.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.ResponseBody;
import io.reactivex.Observable;

public class ResponseDownloader {
    public static ApiCall<Boolean> saveBodyToFile(ResponseBody responseBody, String str) {
        AppMethodBeat.i(60564);
        ApiCall<Boolean> saveBodyToFileAsync = saveBodyToFileAsync(responseBody, str, false);
        AppMethodBeat.o(60564);
        return saveBodyToFileAsync;
    }

    public static boolean copyBodyToFile(ResponseBody responseBody, String str, boolean z) {
        AppMethodBeat.i(60591);
        try {
            File file = new File(str);
            InputStream byteStream = responseBody.byteStream();
            // A negative contentLength means the length is unknown: up to Integer.MAX_VALUE bytes
            // are copied and success is reported whatever the count.
            if (responseBody.contentLength() < 0) {
                IoUtils4.copy(byteStream, FileUtils8.openOutputStream(file, z), 0, Integer.MAX_VALUE, 16384);
                AppMethodBeat.o(60591);
                return true;
            }
            // With a known contentLength, the expected size is the larger of contentLength and
            // available(). Success needs exactly that many bytes copied.
            long max = Math.max(responseBody.contentLength(), (long) byteStream.available());
            boolean z2 = false;
            // Example: contentLength 1000 and available() 200 give max 1000, so copying 1000 bytes
            // returns true and 999 returns false.
            if (IoUtils4.copy(byteStream, FileUtils8.openOutputStream(file, z), 0, (int) max, 16384) == max) {
                z2 = true;
            }
            AppMethodBeat.o(60591);
            return z2;
        } catch (IOException e) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("dms", 0);
                // errno 1005 is used when the cause's text contains ENOSPC, and 1999 for any other
                // IOException, including one with no cause.
                if (e.getCause() == null || !e.getCause().toString().contains("ENOSPC")) {
                    jSONObject.put("errno", 1999);
                } else {
                    jSONObject.put("errno", 1005);
                }
                jSONObject.put("status", 0);
                // The url field holds the destination path str.
                jSONObject.put("url", str);
                RequestTimeLogger.getInstance().addRecord(0, jSONObject.toString());
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            AppMethodBeat.o(60591);
            return false;
        }
    }

    public static ApiCall<Boolean> saveBodyToFileAsync(ResponseBody responseBody, String str, boolean z) {
        AppMethodBeat.i(60570);
        // Observable.just receives an already computed value, so the copy runs on the calling
        // thread before wrapping.
        ApiCall wrap = ObservableWrapper.wrap(Observable.just(Boolean.valueOf(copyBodyToFile(responseBody, str, z))));
        AppMethodBeat.o(60570);
        return wrap;
    }
}
