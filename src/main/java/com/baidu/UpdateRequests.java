package com.baidu;

import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Map;

/**
 * The update server's requests (update check, cloud-sync check, core update, install report): a
 * form post through {@link HttpHelper} to the server address of a slot of the "uri" array, sent
 * on the work pool, its answer handed to the callback there (null when the request failed).
 */
final class UpdateRequests {
    interface Answer {
        void onAnswer(String body);
    }

    private UpdateRequests() {
    }

    static void post(int uriSlot, Map<String, String> params, Answer answer) {
        ResourceStrings.loadUris(AppConfig3.getApplication().getResources());
        RequestConfig.RequestConfigBuilder builder = new RequestConfig.RequestConfigBuilder();
        builder.url = ResourceStrings.uris[uriSlot];
        builder.connectTimeout = 10000;
        builder.readTimeout = 10000;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.params.putString(entry.getKey(), entry.getValue());
        }
        RequestConfig config = new RequestConfig(builder);
        ThreadPool2.getExecutor().execute(() -> {
            String body;
            try {
                InputStream in = HttpHelper.sendRequest(config).stream;
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while (in != null && (read = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, read);
                }
                body = bytes.toString("UTF-8");
            } catch (Throwable e) {
                body = null;
            }
            answer.onAnswer(body);
        });
    }
}
