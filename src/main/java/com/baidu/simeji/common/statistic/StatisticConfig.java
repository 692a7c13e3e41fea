/*
 * Holds the immutable settings for statistics reporting: product, package, version, channel, ids,
 * two report URLs, a debug flag and the executor for work. A Builder collects these values through
 * chained setters, each of which returns the same builder, and build() copies them into a new
 * config. Fields that are never set stay null or false.
 */
package com.baidu.simeji.common.statistic;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 统计配置类
 */
public class StatisticConfig {

    public final String product;
    public final String packageName;
    public final String version;
    public final String channel;
    public final String uuid;
    public final String ptoken;
    public final String uuUrl;
    public final String actionUrl;
    public final boolean debug;
    public final Executor executor;

    /**
     * Arguments are positional with pToken last, so build() must pass them in exactly this order
     * or values land in the wrong fields.
     */
    private StatisticConfig(String product, String packageName, String version, String channel, String uuid, String uuUrl, String actionUrl, boolean debug, Executor executor, String pToken) {
        this.product = product;
        this.packageName = packageName;
        this.version = version;
        this.channel = channel;
        this.uuid = uuid;
        this.uuUrl = uuUrl;
        this.actionUrl = actionUrl;
        this.debug = debug;
        // A null executor is replaced by a new single-thread executor, so each config built
        // without setExecutor gets its own thread.
        this.executor = executor == null ? Executors.newSingleThreadExecutor() : executor;
        this.ptoken = pToken;
    }

    public static class Builder {
        public String mProduct;
        public String mPackageName;
        public String mVersion;
        public String mChannel;
        public String mUuid;
        public String mPtoken;
        public String mUuUrl;
        public String mActionUrl;
        public boolean mDebug;
        public Executor mExecutor;

        /**
         * The builder can be reused: build() may be called again after more setters, and each call
         * yields a separate config.
         */
        public StatisticConfig build() {
            return new StatisticConfig(mProduct, mPackageName, mVersion, mChannel, mUuid, mUuUrl, mActionUrl, mDebug, mExecutor, mPtoken);
        }

        public Builder setProduct(String product) {
            this.mProduct = product;
            return this;
        }

        public Builder setPackageName(String mPackageName) {
            this.mPackageName = mPackageName;
            return this;
        }

        public Builder setVersion(String mVersion) {
            this.mVersion = mVersion;
            return this;
        }

        public Builder setChannel(String mChannel) {
            this.mChannel = mChannel;
            return this;
        }

        public Builder setUuid(String mUuid) {
            this.mUuid = mUuid;
            return this;
        }

        public Builder setPtoken(String mPtoken) {
            this.mPtoken = mPtoken;
            return this;
        }

        public Builder setUuUrl(String mUuUrl) {
            this.mUuUrl = mUuUrl;
            return this;
        }

        public Builder setActionUrl(String mActionUrl) {
            this.mActionUrl = mActionUrl;
            return this;
        }

        public Builder setDebug(boolean mDebug) {
            this.mDebug = mDebug;
            return this;
        }

        /**
         * 提供自定义线程池
         *
         * @param executor
         */
        public Builder setExecutor(Executor executor) {
            this.mExecutor = executor;
            return this;
        }
    }

}
