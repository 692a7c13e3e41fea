package com.baidu;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A GET request to a store server, sent once by {@link #enqueue}. {@link #with} sets how long it
 * may take, {@link #on} the scheduler whose thread hears the answer (else okhttp's own thread).
 * The answer's body reaches the callback's onSuc as okhttp's {@link okhttp3.ResponseBody}; a
 * failure reaches onFail with the HTTP code, or -1 when no answer came.
 */
public class NetCall<T> {
    private static OkHttpClient client;

    public final String url;
    public CallPolicy policy = CallPolicy.forList();
    public Scheduler scheduler;

    public NetCall(String url) {
        this.url = url;
    }

    public NetCall<T> with(CallPolicy policy) {
        if (policy != null) {
            this.policy = policy;
        }
        return this;
    }

    public NetCall<T> on(Scheduler scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    /** Sends the request; the returned task cancels it. */
    public NetTask enqueue(final RequestCallback callback) {
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            NetTask task = new NetTask(null);
            deliver(task, callback, -1, String.valueOf(e.getMessage()), null);
            return task;
        }
        OkHttpClient c = getClient().newBuilder()
                .connectTimeout(policy.connectSeconds, TimeUnit.SECONDS)
                .callTimeout(policy.callSeconds, TimeUnit.SECONDS)
                .build();
        Call call = c.newCall(request);
        final NetTask task = new NetTask(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(task, callback, -1, String.valueOf(e.getMessage()), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    deliver(task, callback, response.code(), response.message(), null);
                    return;
                }
                deliver(task, callback, 0, null, response.body());
            }
        });
        return task;
    }

    private void deliver(final NetTask task, final RequestCallback callback, final int code, final String message,
                         final Object body) {
        Runnable answer = new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                if (task.isCancelled() || callback == null) {
                    if (body instanceof ResponseBody) {
                        ((ResponseBody) body).close();
                    }
                    return;
                }
                if (body != null) {
                    callback.onSuc(body);
                } else {
                    callback.onFail(code, message);
                }
            }
        };
        if (scheduler != null) {
            scheduler.scheduleDirect(answer);
        } else {
            answer.run();
        }
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
