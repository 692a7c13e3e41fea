/*
 * Builds HTTP request descriptions and hands them to PromiseProcessor. Params collects path, host,
 * params, headers and the response class or type through chained calls. async() or sync() wraps it
 * in an action, and that action's get, post or multipart sets the method. The verb then creates a
 * Promise, which merges the static defaults with the per-request values. Finally it wraps the
 * Promise in a PromiseRequest with the callback and submits it. The Promise is both the IRequest
 * the processor reads and the key used to cancel it.
 */
package com.baidu.simeji.http.promise;

import androidx.collection.ArrayMap;
import com.google.gson.reflect.TypeToken;


import java.lang.reflect.Type;
import java.util.Map;

public class Promise implements IRequest {

    /**
     * Global defaults merged into every Promise not built with skipDefaultParams; the static block
     * starts it empty (no host, empty maps) until initialize replaces it.
     */
    public static DefaultParams sDefaultParams;

    static {
        sDefaultParams = new DefaultParams.Builder()
                .build();
    }

    public Promise() {
    }

    /**
     * Passing null makes the constructor skip defaults entirely, because it checks sDefaultParams
     * for null.
     */
    public static void initialize(DefaultParams defaultParams) {
        Promise.sDefaultParams = defaultParams;
    }

    /**
     * Start of the fluent chain: fill the returned Params, then call async() or sync() followed by
     * a method verb.
     */
    public static Params request() {
        Params p = new Params();
        return p;
    }

    /**
     * Defaults are copied first so that request values with the same key overwrite them; for
     * example, default param lang=en and request param lang=ja yield lang=ja. The params and
     * headers maps already exist here because field initializers run before the constructor body.
     * The host falls back to the default only when the request host is null; with
     * skipDefaultParams and no host set, host stays null.
     */
    public Promise(Params params) {
        skipDefaultParams = params.skipDefaultParams;
        if (!skipDefaultParams && Promise.sDefaultParams != null) {
            this.params.putAll(Promise.sDefaultParams.params);
            this.headers.putAll(Promise.sDefaultParams.headers);
            this.host = Promise.sDefaultParams.host;
        }
        if (params.params != null) {
            this.params.putAll(params.params);
        }
        if (params.headers != null) {
            this.headers.putAll(params.headers);
        }
        if (params.host != null) {
            this.host = params.host;
        }
        this.path = params.path;
        this.method = params.method;
    }

    public boolean skipDefaultParams;
    public String path;
    public Map<String, Object> params = new ArrayMap<>();
    public Map<String, String> headers = new ArrayMap<>();
    public Method method;
    public String host;

    @Override
    public String path() {
        return path;
    }

    @Override
    public Map<String, String> headers() {
        return headers;
    }

    @Override
    public String host() {
        return host;
    }

    @Override
    public Method method() {
        return method;
    }

    @Override
    public Map<String, Object> params() {
        return params;
    }

    /**
     * Template of host, params and headers; the constructor keeps the builder's own map instances.
     */
    public static class DefaultParams {
        public String host;
        public Map<String, Object> params = new ArrayMap<>();
        public Map<String, String> headers = new ArrayMap<>();

        public DefaultParams(Builder builder) {
            this.host = builder.host;
            this.params = builder.params;
            this.headers = builder.headers;
        }

        public static class Builder {

            public String host;
            public Map<String, Object> params = new ArrayMap<>();
            public Map<String, String> headers = new ArrayMap<>();

            public Builder defaultHost(String host) {
                this.host = host;
                return this;
            }

            public Builder defaultParam(String key, Object param) {
                this.params.put(key, param);
                return this;
            }

            public Builder defaultHeader(String key, String header) {
                this.headers.put(key, header);
                return this;
            }

            public DefaultParams build() {
                return new DefaultParams(this);
            }
        }
    }

    public static class SyncAction {

        public Params requst;
        public Promise promise;

        public SyncAction(Params requst) {
            this.requst = requst;
        }

        /**
         * Builds a fresh Promise on each verb call and keeps it in promise, so cancel targets the
         * latest one; cancel before any verb passes null, which cancelRequest ignores. The
         * processor runs sync on the caller's thread and removes its entry when done, so cancel
         * after the verb returns finds nothing.
         */
        private void action() {
            promise = new Promise(requst);
            PromiseRequest promiseRequest = new PromiseRequest(promise, requst.reponse);
            promiseRequest.callback(requst.callBack);
            promiseRequest.reponseType(requst.type);
            PromiseProcessor.getInstance().sync(promiseRequest);
        }

        /**
         * Each verb fixes the method on the shared Params before building, so calling get and then
         * post on one action sends two requests.
         */
        public void get() {
            requst.method = Method.GET;
            action();
        }

        public void post() {
            requst.method = Method.POST;
            action();
        }

        public void multipart() {
            requst.method = Method.MULTIPART_POST;
            action();
        }

        public void cancel() {
            PromiseProcessor.getInstance().cancelRequest(promise);
        }
    }

    public static class AsyncAction {

        public Params requst;
        public Promise promise;

        public AsyncAction(Params requst) {
            this.requst = requst;
        }

        /**
         * Same as SyncAction.action but queued on the processor's thread pool, with the callback
         * delivered on the UI thread.
         */
        private void action() {
            promise = new Promise(requst);
            PromiseRequest promiseRequest = new PromiseRequest(promise, requst.reponse);
            promiseRequest.callback(requst.callBack);
            promiseRequest.reponseType(requst.type);
            PromiseProcessor.getInstance().async(promiseRequest);
        }

        public void get() {
            requst.method = Method.GET;
            action();
        }

        public void post() {
            requst.method = Method.POST;
            action();
        }

        public void multipart() {
            requst.method = Method.MULTIPART_POST;
            action();
        }

        /**
         * Interrupts the task only while it is still registered, that is, before execute's finally
         * block removes it.
         */
        public void cancel() {
            PromiseProcessor.getInstance().cancelRequest(promise);
        }
    }

    public static class Params {
        public String path;
        public Map<String, Object> params;
        public Map<String, String> headers;
        public Method method;
        public String host;
        public Callback callBack;
        public Class reponse;
        public Type type;
        public boolean skipDefaultParams;

        /**
         * The map is created lazily, and a repeated key replaces the earlier value. A Collection
         * value later becomes repeated keys for GET and POST.
         */
        public Params param(String key, Object param) {
            if (params == null) {
                params = new ArrayMap<>();
            }
            params.put(key, param);
            return this;
        }

        public Params header(String key, String header) {
            if (headers == null) {
                headers = new ArrayMap<>();
            }
            headers.put(key, header);
            return this;
        }

        public Params host(String host) {
            this.host = host;
            return this;
        }

        public Params path(String api) {
            this.path = api;
            return this;
        }

        public Params skipDefaultParams() {
            skipDefaultParams = true;
            return this;
        }

        /**
         * Throws only when both a type and a class are already recorded; otherwise the class and
         * callback overwrite earlier ones.
         */
        public <T> Params reponse(Class<T> tClass, Callback<T> callback) {
            if (type != null && reponse != null) {
                throw new IllegalArgumentException("only support one reponse, already set type reponse");
            }
            this.reponse = tClass;
            this.callBack = callback;
            return this;
        }

        /**
         * Rejected once a class is set, because handleSuccessResponse prefers a non-null class
         * over the type, which would then be ignored.
         */
        public <T> Params reponse(TypeToken<T> callback, Callback<T> callback2) {
            if (reponse != null) {
                throw new IllegalArgumentException("only support one reponse and callback, already set class reponse");
            }
            this.type = callback.getType();
            this.callBack = callback2;
            return this;
        }

        public AsyncAction async() {
            AsyncAction action = new AsyncAction(this);
            return action;
        }

        public SyncAction sync() {
            SyncAction action = new SyncAction(this);
            return action;
        }
    }

}
