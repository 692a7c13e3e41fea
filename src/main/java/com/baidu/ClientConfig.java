/*
 * Collects the settings for a download client. ClientConfigBuilder holds the caller's choices with
 * its own defaults, and build copies them into a new ClientConfig through the static setters,
 * replacing each null collaborator with a default implementation. The finished config is then read
 * through getters, and getTag prefers a live tag provider over the fixed default tag.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ClientConfig {
    public ParserFactory parserFactory;
    public DownloadProgressListener tracker;
    /**
     * These field initializers (1 request, read timeout 5, poll 100) are overwritten by build, so
     * they only apply to a ClientConfig that is constructed directly.
     */
    public int maxRequests = 1;
    public DownloadResponse executor;
    public long pollIntervalMillis = 100;
    public int readTimeout = 5;
    public LevelLogSink logger;
    public DownloadNetworkChecker sink;
    public DownloadCallbacks.DownloadListener listener;
    public String defaultTag = "";
    public ValueProvider<String> tagProvider;
    public DownloadTaskStore stateStore;
    /**
     * connectTimeout and retryTimes start at zero unless build or the static setters assign them,
     * and this class has no getter for either.
     */
    public int connectTimeout;
    public int retryTimes;

    /**
     * getTag calls get on every use, so the returned tag can change between calls.
     */
    public interface ValueProvider<T> {
        T get();
    }

    /**
     * The builder's defaults differ from ClientConfig's: 5 max requests, 10000 for both connect
     * and read timeouts, threadCount 1 and poll 100. Apart from the context, only setTagProvider
     * is a setter; the other fields are public and are assigned directly.
     */
    public static class ClientConfigBuilder {
        public Context context;
        public DownloadResponse executor;
        public int maxRequests = 5;
        public DownloadCallbacks.DownloadListener listener;
        public DownloadProgressListener tracker;
        public String defaultTag = "";
        public LevelLogSink logger;
        public DownloadTaskStore stateFactory;
        public int threadCount = 1;
        public ValueProvider<String> tagProvider;
        public int connectTimeout = 10000;
        public long pollIntervalMillis = 100;
        public ParserFactory parserFactory;
        public int readTimeout = 10000;

        public ClientConfigBuilder(Context context) {
            this.context = context;
        }

        public ClientConfigBuilder setTagProvider(ValueProvider<String> tagProvider) {
            this.tagProvider = tagProvider;
            return this;
        }

        /**
         * Example: a builder given only a context yields maxRequests 5, both timeouts 10000,
         * retryTimes 1, poll 100, defaultTag "", and default store, parser factory, logger,
         * executor and tracker. It also gets a listener built from the same two timeouts.
         */
        public ClientConfig build() {
            AppMethodBeat.i(2007);
            ClientConfig config = new ClientConfig(this.context);
            // The builder's threadCount value is what ends up in the config's retryTimes field.
            ClientConfig.setRetryTimes(config, this.threadCount);
            ClientConfig.setConnectTimeout(config, this.connectTimeout);
            ClientConfig.setReadTimeout(config, this.readTimeout);
            ClientConfig.setMaxRequests(config, this.maxRequests);
            ClientConfig.setDefaultTag(config, this.defaultTag);
            ClientConfig.setTagProvider(config, this.tagProvider);
            ClientConfig.setPollIntervalMillis(config, this.pollIntervalMillis);
            // stateFactory is stored as the state store object itself; it is not called to produce
            // one.
            ClientConfig.setStateStore(config, this.stateFactory == null ? new DownloadTaskCache() : this.stateFactory);
            ClientConfig.setParserFactory(config, this.parserFactory == null ? new DefaultParserFactory() : this.parserFactory);
            ClientConfig.setLogger(config, this.logger == null ? new LogBackend() : this.logger);
            ClientConfig.setExecutor(config, this.executor == null ? new DefaultDownloadHandler() : this.executor);
            ClientConfig.setTracker(config, this.tracker == null ? new DefaultProgressListener() : this.tracker);
            // With no listener supplied, the default HTTP listener is given the builder's own
            // connect and read timeouts, so the config and its listener agree on both values.
            if (this.listener == null) {
                HttpListenerConfig.Builder snifferBuilder = new HttpListenerConfig.Builder();
                snifferBuilder.setConnectTimeout(this.connectTimeout);
                snifferBuilder.setReadTimeout(this.readTimeout);
                ClientConfig.setListener(config, new HttpListenerConfig.Listener(snifferBuilder));
            } else {
                ClientConfig.setListener(config, this.listener);
            }
            // Each build creates a fresh DownloadNetworkChecker from the context, and the builder
            // has no field for supplying one.
            ClientConfig.setSink(config, new DownloadNetworkChecker(this.context));
            AppMethodBeat.o(2007);
            return config;
        }
    }

    /**
     * Each static setter assigns one field and returns the value it assigned; build ignores these
     * return values.
     */
    public static LevelLogSink setLogger(ClientConfig config, LevelLogSink logger) {
        config.logger = logger;
        return logger;
    }

    public static int setConnectTimeout(ClientConfig config, int connectTimeout) {
        config.connectTimeout = connectTimeout;
        return connectTimeout;
    }

    public static int setReadTimeout(ClientConfig config, int readTimeout) {
        config.readTimeout = readTimeout;
        return readTimeout;
    }

    public static DownloadResponse setExecutor(ClientConfig config, DownloadResponse executor) {
        config.executor = executor;
        return executor;
    }

    public static DownloadProgressListener setTracker(ClientConfig config, DownloadProgressListener tracker) {
        config.tracker = tracker;
        return tracker;
    }

    public static int setMaxRequests(ClientConfig config, int maxRequests) {
        config.maxRequests = maxRequests;
        return maxRequests;
    }

    public static int setRetryTimes(ClientConfig config, int retryTimes) {
        config.retryTimes = retryTimes;
        return retryTimes;
    }

    public static DownloadCallbacks.DownloadListener setListener(ClientConfig config, DownloadCallbacks.DownloadListener listener) {
        config.listener = listener;
        return listener;
    }

    public static DownloadNetworkChecker setSink(ClientConfig config, DownloadNetworkChecker sink) {
        config.sink = sink;
        return sink;
    }

    public static String setDefaultTag(ClientConfig config, String defaultTag) {
        config.defaultTag = defaultTag;
        return defaultTag;
    }

    public static ValueProvider setTagProvider(ClientConfig config, ValueProvider tagProvider) {
        config.tagProvider = tagProvider;
        return tagProvider;
    }

    public static long setPollIntervalMillis(ClientConfig config, long pollIntervalMillis) {
        config.pollIntervalMillis = pollIntervalMillis;
        return pollIntervalMillis;
    }

    public static DownloadTaskStore setStateStore(ClientConfig config, DownloadTaskStore stateStore) {
        config.stateStore = stateStore;
        return stateStore;
    }

    public static ParserFactory setParserFactory(ClientConfig config, ParserFactory parserFactory) {
        config.parserFactory = parserFactory;
        return parserFactory;
    }

    /**
     * The context is not kept, so every field keeps its initializer until the setters run.
     */
    public ClientConfig(Context context) {
    }

    /**
     * With no provider, this returns defaultTag ("" unless changed). With a provider, it returns
     * whatever the provider gives, including null.
     */
    public String getTag() {
        AppMethodBeat.i(254);
        if (this.tagProvider == null) {
            String str = this.defaultTag;
            AppMethodBeat.o(254);
            return str;
        }
        String str2 = this.tagProvider.get();
        AppMethodBeat.o(254);
        return str2;
    }

    public DownloadResponse getExecutor() {
        return this.executor;
    }

    public LevelLogSink getLogger() {
        return this.logger;
    }

    public DownloadTaskStore getStateStore() {
        return this.stateStore;
    }

    public DownloadProgressListener getTracker() {
        return this.tracker;
    }

    public int getReadTimeout() {
        return this.readTimeout;
    }

    public DownloadCallbacks.DownloadListener getListener() {
        return this.listener;
    }

    public ParserFactory getParserFactory() {
        return this.parserFactory;
    }

    public int getMaxRequests() {
        return this.maxRequests;
    }

    public long getPollIntervalMillis() {
        return this.pollIntervalMillis;
    }

    public DownloadNetworkChecker getSink() {
        return this.sink;
    }
}
