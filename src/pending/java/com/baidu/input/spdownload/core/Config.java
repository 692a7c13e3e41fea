/*
 * Holds download settings and the pluggable networking components used by the download core.
 * Builder collects the values in public fields that start at defaults. build copies them into a
 * new Config through private setters, replacing each null component with its default
 * implementation. Config only exposes values through getters, and its setters are private, so
 * Builder.build is the only place that fills it. A NetworkHelper is created for every built Config
 * from the builder's context.
 */
package com.baidu.input.spdownload.core;

import android.content.Context;

import com.baidu.CacheStrategy;
import com.baidu.DefaultCacheStrategy;
import com.baidu.DefaultConnectionPool;
import com.baidu.DefaultDnsResolver;
import com.baidu.DefaultHeaderProvider;
import com.baidu.DefaultSslFactory;
import com.baidu.DnsResolver;
import com.baidu.DownloadListeners;
import com.baidu.OkHttpConfig;
import com.baidu.ConnectionPool;
import com.baidu.HeaderProvider;
import com.baidu.SslFactory;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.spdownload.net.NetworkHelper;

public class Config {

    /**
     * Lets the user agent be computed on every request rather than fixed when the Config is built.
     */
    public interface Supplier<T> {
        T get();
    }

    public static class Builder {
        public Context context;

        /**
         * Default 10000. Both timeouts are copied into the Config and also into the OkHttp
         * settings of the default event listener.
         */
        public int connectTimeout = 10000;

        public int readTimeout = 10000;

        public int maxRetries = 5;

        public int concurrency = 1;

        public String userAgent = "";

        public long pollIntervalMillis = 100;

        /**
         * 非空时取代固定的 userAgent
         */
        public Supplier<String> userAgentSupplier;

        public HeaderProvider headerProvider;

        public DnsResolver dnsResolver;

        public CacheStrategy cacheStrategy;

        public ConnectionPool connectionPool;

        public SslFactory sslFactory;

        public DownloadListeners.Listener eventListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The only chained setter. Every other builder value is set by assigning its public field
         * directly.
         */
        public Builder setUserAgentSupplier(Supplier<String> userAgentSupplier) {
            this.userAgentSupplier = userAgentSupplier;
            return this;
        }

        /**
         * Each call builds a fresh Config with fresh default components and a fresh NetworkHelper,
         * so two configs built from the same builder share only the components that were set
         * explicitly.
         */
        public Config build() {
            AppMethodBeat.i(79048);
            Config config = new Config(context);
            config.setConnectTimeout(connectTimeout);
            config.setReadTimeout(readTimeout);
            config.setMaxRetries(maxRetries);
            config.setConcurrency(concurrency);
            config.setUserAgent(userAgent);
            config.setUserAgentSupplier(userAgentSupplier);
            config.setPollIntervalMillis(pollIntervalMillis);
            config.setHeaderProvider(headerProvider != null ? headerProvider : new DefaultHeaderProvider());
            config.setDnsResolver(dnsResolver != null ? dnsResolver : new DefaultDnsResolver());
            config.setCacheStrategy(cacheStrategy != null ? cacheStrategy : new DefaultCacheStrategy());
            config.setConnectionPool(connectionPool != null ? connectionPool : new DefaultConnectionPool());
            config.setSslFactory(sslFactory != null ? sslFactory : new DefaultSslFactory());
            // When no listener was given, an OkHttpClientProvider built from this builder's
            // connect and read timeouts becomes the event listener.
            if (eventListener == null) {
                OkHttpConfig.OkHttpConfigBuilder okHttpConfigBuilder = new OkHttpConfig.OkHttpConfigBuilder();
                okHttpConfigBuilder.setConnectTimeout(connectTimeout);
                okHttpConfigBuilder.setReadTimeout(readTimeout);
                config.setEventListener(new OkHttpConfig.OkHttpClientProvider(okHttpConfigBuilder));
            } else {
                config.setEventListener(eventListener);
            }
            config.setNetworkHelper(new NetworkHelper(context));
            AppMethodBeat.o(79048);
            return config;
        }

    }

    public NetworkHelper networkHelper;

    /**
     * Has no initializer, so it stays 0 unless build sets it.
     */
    public int connectTimeout;

    public int readTimeout;

    public int maxRetries = 5;

    public int concurrency = 1;

    public String userAgent = "";

    public long pollIntervalMillis = 100;

    public Supplier<String> userAgentSupplier;

    public HeaderProvider headerProvider;

    public DnsResolver dnsResolver;

    public CacheStrategy cacheStrategy;

    public ConnectionPool connectionPool;

    public SslFactory sslFactory;

    public DownloadListeners.Listener eventListener;

    /**
     * The context is not stored here; only the NetworkHelper created in build keeps it.
     */
    public Config(Context context) {
    }

    /**
     * When a supplier is set it wins over the fixed userAgent and is called again on every call,
     * so results may differ between calls.
     */
    public String getUserAgent() {
        AppMethodBeat.i(79236);
        String result = this.userAgentSupplier == null ? this.userAgent : this.userAgentSupplier.get();
        AppMethodBeat.o(79236);
        return result;
    }

    public NetworkHelper getNetworkHelper() {
        return networkHelper;
    }

    public ConnectionPool getConnectionPool() {
        return connectionPool;
    }

    public DownloadListeners.Listener getEventListener() {
        return eventListener;
    }

    public HeaderProvider getHeaderProvider() {
        return headerProvider;
    }

    public SslFactory getSslFactory() {
        return sslFactory;
    }

    public CacheStrategy getCacheStrategy() {
        return cacheStrategy;
    }

    public DnsResolver getDnsResolver() {
        return dnsResolver;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public int getConcurrency() {
        return concurrency;
    }

    public long getPollIntervalMillis() {
        return pollIntervalMillis;
    }

    /**
     * The setters are private so that configuration happens only through Builder.build, which as a
     * nested class can reach them.
     */
    private void setNetworkHelper(NetworkHelper networkHelper) {
        this.networkHelper = networkHelper;
    }

    private void setConnectionPool(ConnectionPool connectionPool) {
        this.connectionPool = connectionPool;
    }

    private void setHeaderProvider(HeaderProvider headerProvider) {
        this.headerProvider = headerProvider;
    }

    private void setSslFactory(SslFactory sslFactory) {
        this.sslFactory = sslFactory;
    }

    private void setCacheStrategy(CacheStrategy cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
    }

    private void setDnsResolver(DnsResolver dnsResolver) {
        this.dnsResolver = dnsResolver;
    }

    private void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    private void setConcurrency(int concurrency) {
        this.concurrency = concurrency;
    }

    private void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    private void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    private void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    private void setPollIntervalMillis(long pollIntervalMillis) {
        this.pollIntervalMillis = pollIntervalMillis;
    }

    private void setEventListener(DownloadListeners.Listener eventListener) {
        this.eventListener = eventListener;
    }

    private void setUserAgentSupplier(Supplier<String> userAgentSupplier) {
        this.userAgentSupplier = userAgentSupplier;
    }

}
