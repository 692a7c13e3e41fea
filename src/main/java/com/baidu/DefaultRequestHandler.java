package com.baidu;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends an {@link HttpRequest} with {@link HttpURLConnection} on a background thread and passes the
 * response body (or the error) to the given {@link ActionContext}. A 2xx status is a result; any
 * other status or an i/o failure is an error.
 */
public class DefaultRequestHandler {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /** Sends the request; the context is called on the worker thread. */
    public void handle(final HttpRequest request, final ActionContext context) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                execute(request, context);
            }
        });
    }

    private void execute(HttpRequest request, ActionContext context) {
        HttpURLConnection connection = null;
        int code = -1;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setRequestMethod(request.getMethod());
            connection.setConnectTimeout(request.getConnectTimeout());
            connection.setReadTimeout(request.getReadTimeout());
            connection.setUseCaches(request.isCacheEnabled());
            if (!TextUtils.isEmpty(request.getContentType())) {
                connection.setRequestProperty("Content-Type", request.getContentType());
            }
            if ("POST".equals(request.getMethod()) && request.getBody() != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(request.getBody().getBytes(StandardCharsets.UTF_8));
                } finally {
                    out.close();
                }
            }
            code = connection.getResponseCode();
            if (code >= 200 && code < 300) {
                String body = readAll(connection.getInputStream());
                if (context != null) {
                    context.onResult(body, code);
                }
            } else {
                HttpRequest.reportError(request.getUrl(), String.valueOf(code), null);
                if (context != null) {
                    context.onError(null, code, connection.getResponseMessage());
                }
            }
        } catch (IOException | RuntimeException e) {
            HttpRequest.reportError(request.getUrl(), String.valueOf(code), e.toString());
            if (context != null) {
                context.onError(e, code, e.getMessage());
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
