/*
 * Executes Promise requests with OkHttp. execute builds the URL and body from the IRequest
 * according to its method and runs the call in blocking mode. It parses the body into a
 * PromiseResponse with JsonUtils and returns it for delivery to the callback. sync does all this
 * on the caller's thread. async wraps it in a FutureTask on a cached thread pool, registered in
 * cacheFutures under its IRequest so cancelRequest can interrupt it; execute removes the entry
 * when done. One shared instance comes from getInstance.
 */
package com.baidu.simeji.http.promise;

import android.webkit.MimeTypeMap;

import com.baidu.simeji.common.network.NetworkUtils;
import com.baidu.simeji.common.statistic.StatisticUtil;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class PromiseProcessor {

    public static final String UTF8 = "UTF-8";

    public Executor executor;
    /**
     * Running tasks keyed by their IRequest (the Promise), guarded by synchronizing on the map
     * itself; execute removes each entry when it finishes.
     */
    public Map<IRequest, FutureTask> cacheFutures;
    public OkHttpClient client;

    public PromiseProcessor() {
        executor = Executors.newCachedThreadPool();
        cacheFutures = new HashMap<>();
        client = NetworkUtils.getOkHttpClient();
    }

    /**
     * Double-checked lazy creation; the volatile instance field makes the fully constructed object
     * visible to threads that skip the lock.
     */
    public static PromiseProcessor getInstance() {
        if (instance == null) {
            synchronized (Promise.class) {
                if (instance == null) {
                    instance = new PromiseProcessor();
                }
            }
        }
        return instance;
    }

    public static volatile PromiseProcessor instance;

    /**
     * The callback is posted to the UI thread only when execute returns a response, which happens
     * only if a callback is set.
     */
    public <T> void async(PromiseRequest<T> request) {
        FutureTask task = new FutureTask<Void>(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                return executeRequest();
            }

            public Void executeRequest() throws Exception {
                final PromiseResponse response = execute(request);
                if (response != null && request.callback() != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            request.callback().onResponse(response);
                        }
                    });
                }
                return null;
            }
        });
        // Registered before the task is scheduled: if put came after, a fast task could run its
        // finally removal first and leave a stale entry.
        synchronized (cacheFutures) {
            cacheFutures.put(request.request(), task);
        }
        executor.execute(task);
    }

    /**
     * cancel(true) interrupts the worker thread; a callback already posted to the UI thread is not
     * withdrawn.
     */
    public void cancelRequest(IRequest request) {
        if (request == null) {
            return;
        }
        synchronized (cacheFutures) {
            FutureTask task = cacheFutures.get(request);
            if (task != null) {
                task.cancel(true);
                cacheFutures.remove(request);
            }
        }
    }

    /**
     * Blocks the calling thread and invokes the callback on that same thread.
     */
    public <T> void sync(PromiseRequest<T> request) {
        PromiseResponse response = execute(request);
        if (response != null && request.callback() != null) {
            request.callback().onResponse(response);
        }
    }

    /**
     * Builds and runs one blocking call. Any exception, including IO errors and JSON failures
     * during parsing, becomes an error response, and the finally block always clears the cache
     * entry.
     */
    public <T> PromiseResponse execute(PromiseRequest<T> request) {
        try {
            try {
                Request.RequestBuilder builder = new Request.RequestBuilder();
                // Tagging lets handleSuccessResponse recover this PromiseRequest from the
                // response.
                builder.tag(request);

                IRequest tmp = request.request();

                if (tmp.headers() != null && !tmp.headers().isEmpty()) {
                    for (Map.Entry<String, String> entry : tmp.headers().entrySet()) {
                        // Headers with null values are left out.
                        if (entry.getValue() == null) {
                            continue;
                        }
                        builder.header(entry.getKey(), entry.getValue());
                    }
                }

                StringBuilder sb = new StringBuilder(128);
                sb.append(tmp.host());
                if (!tmp.host().endsWith("/") && tmp.path() != null && !tmp.path().startsWith("/")) {
                    sb.append("/");
                }
                sb.append(tmp.path());
                // GET puts params in the query string, POST sends them form-encoded in the body,
                // and multipart sends them as form-data parts.
                if (tmp.method() == Method.GET) {
                    builder.url(appendParams(sb, tmp.params()));
                } else if (tmp.method() == Method.POST) {
                    builder.url(sb.toString());
                    builder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                            appendParams(new StringBuilder(), tmp.params())));
                } else if (tmp.method() == Method.MULTIPART_POST) {
                    builder.url(sb.toString());
                    builder.post(appendMultipartPostParams(tmp.params()));
                }
                Response response = client.newCall(builder.build()).execute();
                PromiseResponse promiseResponse = handleSuccessResponse(response);
                return promiseResponse;
            } catch (Exception e) {
                PromiseResponse promiseResponse = handleErrorResponse(request, e);
                return promiseResponse;
            }
        } finally {
            synchronized (cacheFutures) {
                cacheFutures.remove(request.request());
            }
        }
    }

    private PromiseResponse handleErrorResponse(PromiseRequest request, Exception e) {
        PromiseResponse response = null;
        // Without a callback no response is built and null is returned, so callers deliver
        // nothing.
        if (request != null && request.callback() != null) {
            int code = -1;
            // Codes are -2 for DNS failure or timeout, -3 for unparseable JSON (also counted as a
            // statistic event with the request path), and -1 for anything else.
            if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                code = -2;
            } else if (e instanceof JsonParseException) {
                code = -3;
                StatisticUtil.onEvent(200529, request.request().path());
            }
            response = new PromiseResponse();
            response.errno(code);
            response.errmsg(e.getMessage());
        }
        return response;
    }

    private PromiseResponse handleSuccessResponse(Response r) throws IOException {
        PromiseResponse response = null;
        PromiseRequest request = (PromiseRequest) r.request().tag();
        // The HTTP status code is not consulted, and errno stays 0, so suc() is true whenever
        // parsing succeeds. Without a callback the body is closed unread and null is returned.
        if (request != null && request.callback() != null) {
            String str = r.body().string();
            response = new PromiseResponse();
            // A Class takes priority over a generic Type.
            if (request.response() != null) {
                Object bean = JsonUtils.fromJson(str, request.response());
                response.data(bean);
            } else {
                Object bean = JsonUtils.fromJson(str, request.reponseType());
                response.data(bean);
            }
            response.headers(r.headers());
        } else {
            r.body().close();
        }
        return response;
    }

    /**
     * Only the value is URL-encoded, not the key, and a trailing & is always added; for example, q
     * and "a b" give q=a+b&. UTF-8 is always supported, so the catch only rethrows as unchecked.
     */
    public static void appendParam(StringBuilder builder, String key, Object param) {
        try {
            builder.append(key + "=" + URLEncoder.encode(param.toString(), PromiseProcessor.UTF8) + "&");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String appendParams(StringBuilder builder, Map<String, Object> params) {
        int pos = builder.length();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            if (value instanceof Collection) {
                for (Object o : (Collection) value) {
                    appendParam(builder, entry.getKey(), o);
                }
            } else {
                appendParam(builder, entry.getKey(), entry.getValue());
            }
        }

        if (builder.length() > pos) {
            if (pos > 0) {
                builder.insert(pos, '?');
            }
            // drop the trailing '&'
            return builder.substring(0, builder.length() - 1);
        }
        return builder.toString();
    }

    public RequestBody appendMultipartPostParams(Map<String, Object> params) throws IOException {
        MultipartBody.MultipartBodyBuilder builder = new MultipartBody.MultipartBodyBuilder();
        builder.setType(MultipartBody.FORM);

        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = entry.getKey();
            Object object = entry.getValue();
            if (object == null) {
                continue;
            }
            // Only List values expand into repeated parts, unlike appendParams, which expands any
            // Collection.
            if (object instanceof List) {
                List<Object> list = (List<Object>) object;
                for (Object o : list) {
                    appendMultipartPostParam(builder, key, o);
                }
            } else {
                appendMultipartPostParam(builder, key, object);
            }
        }
        MultipartBody body = builder.build();
        return body;
    }

    /**
     * Files become file parts named after the file, with a MIME type looked up from the lowercased
     * extension; other values are sent as URL-encoded strings.
     */
    private void appendMultipartPostParam(MultipartBody.MultipartBodyBuilder builder, String key, Object object) {
        if (object instanceof File) {
            File file = (File) object;
            String name = file.getName();
            String subfix = StringUtils.substringAfterLast(name, ".").toLowerCase();
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(subfix);
            builder.addFormDataPart(key, name, RequestBody.create(MediaType.parse(mimeType), file));
        } else {
            try {
                builder.addFormDataPart(key, URLEncoder.encode(object.toString(), PromiseProcessor.UTF8));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
