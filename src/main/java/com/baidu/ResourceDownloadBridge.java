/*
 * Handles a JSON message carrying url, md5 and size and passes those values to the downloader's
 * report method. It then answers the callback with a JSON status object: "1" when report returned
 * normally, "0" otherwise.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONObject;

public class ResourceDownloadBridge implements JsMessageHandler {
    public EventCallback3 downloader;

    public ResourceDownloadBridge(EventCallback3 downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onMessage(String message, JsonCallback callback) {
        AppMethodBeat.i(72854);
        // With no downloader or an empty message the callback is never invoked, so the sender gets
        // no reply at all.
        if (downloader != null && !TextUtils.isEmpty(message)) {
            JSONObject object = new JSONObject();
            try {
                object.put("status", "0");
                JSONObject params = new JSONObject(message);
                String url = params.getString("url");
                String md5 = params.getString("md5");
                // size arrives as a string. A missing key or a non-numeric value such as "12KB"
                // throws, which leaves status at "0".
                int size = Integer.valueOf(params.getString("size"));
                downloader.report(url, md5, size);
                object.put("status", "1");
            } catch (Exception e) {
                // status stays "0" when the message can't be handled
            } finally {
                callback.onResult(object.toString());
            }
        }
        AppMethodBeat.o(72854);
    }
}
