/*
 * Base for tasks that hand a key string to a callback on a shared executor. attach must run before
 * executeAsync, because it sets the environment that holds the executor. attach also derives the
 * cache directory as the "ids" child of the service's session. Subclasses supply the key and the
 * execute step. buildKey is a static helper that joins two strings into a dash-separated key.
 */
package com.baidu;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.ExecutorService;

public abstract class IdCacheTask {
    public FileCacheStore.CacheDir cacheDir;
    public String name;
    public Environment2 environment;

    public abstract String getTaskKey();

    // Appends the base32 form of the transformed prefix, or a filler if it could not be built.
    public static String buildKey(String first, String second) {
        // The result always starts with this plain prefix; for example ("a", "b") gives "a-b-"
        // followed by the encoding of the transformed prefix bytes.
        String base = String.format("%s-%s-", first, second);
        ByteTransformChain transformChain = new ByteTransformChain();
        String encoded = null;
        try {
            // UTF-8 is a standard charset on every Java platform, so the catch below is not
            // expected to run. An empty or null encoding falls back to the filler.
            byte[] transformed = transformChain.transform(base.getBytes("UTF-8"));
            encoded = new Base32Encoder("ABCDEFGHIJKLMNOPQRSTUVWXYZ234567=", false, false).encode(transformed);
        } catch (UnsupportedEncodingException ignored) {
        }
        StringBuilder sb = new StringBuilder(base);
        if (TextUtils.isEmpty(encoded)) {
            encoded = "AAAAAAAA";
        }
        sb.append(encoded);
        return sb.toString();
    }

    public IdCacheTask(String name) {
        this.name = name;
    }

    public final void attach(Environment2 environment) {
        this.environment = environment;
        this.cacheDir = environment.service.getSession().child("ids");
    }

    public abstract void execute(Options options);

    public void executeAsync(final ResultCallback<String> resultCallback) {
        // The key is read on the calling thread. onSuccess then runs on the executor with null
        // extras; onError is never called here.
        final String taskKey = getTaskKey();
        this.environment.executor.submit(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(51447);
                resultCallback.onSuccess(taskKey, null);
                AppMethodBeat.o(51447);
            }
        });
    }

    public byte[] getPayload() {
        return null;
    }

    public String getName() {
        return this.name;
    }

    public void waitForCompletion() throws InterruptedException {
    }

    public interface ResultCallback<T> {
        void onError(int code, Exception exception, Bundle extras);

        void onSuccess(T result, Bundle extras);
    }

    public static class Environment2 {
        public Context context;
        public FileCacheStore service;
        public TaskHandlers.Handler handler;
        public ExecutorService executor;
        public ExecutorService ioExecutor;
    }

    public static class Options {
        public boolean useCache = false;
        public boolean allowRetry = false;
    }
}
