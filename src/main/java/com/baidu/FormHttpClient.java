package com.baidu;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a form body to a url on the calling thread and gives back the server's answer as text:
 * null when the server answers with an error status or the request fails.
 */
public class FormHttpClient {
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded");
    private static OkHttpClient client;

    public final Context context;
    public final Handler handler;

    public FormHttpClient(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public String postForm(String url, byte[] body, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(FORM, body));
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        try (Response response = client().newCall(builder.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return response.body().string();
        } catch (IOException e) {
            return null;
        }
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
