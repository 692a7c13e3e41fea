package com.baidu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the network configuration that the IME sets up once (NetworkConfig.initNetwork: base
 * URL and interceptors) and makes the Retrofit services of the API interfaces from it. Services
 * answer RxJava 2 types and read JSON with gson.
 */
public final class ConfigHolder {
    private static volatile ConfigBuilder config;
    private static volatile ServiceFactory factory;

    private ConfigHolder() {
    }

    /** Keeps the configuration; the services made after this use it. */
    public static synchronized void setConfig(ConfigBuilder configuration) {
        config = configuration;
        factory = configuration == null ? null : new ServiceFactory(configuration);
    }

    /** The configuration set with {@link #setConfig}, or null before it is set. */
    public static ConfigBuilder getConfiguration() {
        return config;
    }

    /** Same as {@link #getConfiguration()}. */
    public static ConfigBuilder getConfig() {
        return config;
    }

    /**
     * Makes the services of the configuration set with {@link #setConfig}; fails with
     * IllegalStateException before one is set.
     */
    public static ServiceFactory getServiceFactory() {
        ServiceFactory current = factory;
        if (current == null) {
            throw new IllegalStateException("configuration can not be null.");
        }
        return current;
    }

    /** Same as {@link #getServiceFactory()}. */
    public static ServiceFactory getInstance() {
        return getServiceFactory();
    }

    /** A factory for a configuration of its own (not the one kept here). */
    public static ServiceFactory build(ConfigBuilder configuration) {
        return new ServiceFactory(configuration);
    }

    /** Makes Retrofit services for one configuration. */
    public static final class ServiceFactory {
        private final ConfigBuilder configuration;
        private Retrofit retrofit;
        private String retrofitBaseUrl;

        ServiceFactory(ConfigBuilder configuration) {
            this.configuration = configuration;
        }

        /** The service of the API interface, on the configuration's base URL as it is now. */
        public synchronized <T> T create(Class<T> api) {
            String baseUrl = configuration.resolveBaseUrl();
            if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
                OkHttpClient.Builder client = new OkHttpClient.Builder();
                for (Interceptor interceptor : configuration.getInterceptors()) {
                    client.addInterceptor(interceptor);
                }
                retrofit = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(client.build())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                retrofitBaseUrl = baseUrl;
            }
            return retrofit.create(api);
        }
    }

    /** A network configuration: where the services are, and the interceptors of their client. */
    public static final class ConfigBuilder {
        private final ValueProvider4<String> baseUrlSupplier;
        private final List<Interceptor> interceptors;
        private final ValueProvider4<String> appSettings;

        ConfigBuilder(Builder builder) {
            this.baseUrlSupplier = builder.baseUrlSupplier;
            this.interceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
            this.appSettings = builder.appSettings;
        }

        public ValueProvider4<String> getBaseUrlSupplier() {
            return baseUrlSupplier;
        }

        public List<Interceptor> getInterceptors() {
            return interceptors;
        }

        /** Gives the device id when asked, or null when none was set. */
        public ValueProvider4<String> getAppSettings() {
            return appSettings;
        }

        /** The base URL that the supplier gives now, ending in '/' as Retrofit needs it. */
        String resolveBaseUrl() {
            String url = baseUrlSupplier == null ? null : baseUrlSupplier.get();
            if (url == null || HttpUrl.parse(url) == null) {
                throw new IllegalStateException("no valid base url: " + url);
            }
            return url.endsWith("/") ? url : url + "/";
        }

        /** Collects a configuration's parts. */
        public static final class Builder {
            private ValueProvider4<String> baseUrlSupplier;
            private final List<Interceptor> interceptors = new ArrayList<>();
            private ValueProvider4<String> appSettings;

            public Builder setBaseUrlSupplier(ValueProvider4<String> supplier) {
                this.baseUrlSupplier = supplier;
                return this;
            }

            public Builder addInterceptor(Interceptor interceptor) {
                if (interceptor != null) {
                    interceptors.add(interceptor);
                }
                return this;
            }

            /** The device id, read each time it is needed. */
            public Builder setAppSettings(ValueProvider4<String> deviceIdSupplier) {
                this.appSettings = deviceIdSupplier;
                return this;
            }

            public ConfigBuilder build() {
                return new ConfigBuilder(this);
            }
        }
    }
}
