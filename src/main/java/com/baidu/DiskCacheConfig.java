/*
 * Holds disk cache settings in final fields that cannot change once built. Values are set through
 * chained Builder setters, and each setter checks its own input. build() makes sure a path was
 * given, then the DiskCacheConfig constructor copies every Builder field through the static
 * accessors.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DiskCacheConfig {
    public final String path;  //硬盘路径
    public final int maxSize;  // 字节量
    public final int cacheVersion;  //数据缓存版本号
    public final int appVersion;  //App版本号
    public final int type;  //数据缓存类型

    /**
     * Each value is copied once here, so later calls on the same Builder do not change a config
     * that is already built.
     */
    public DiskCacheConfig(final Builder builder) {
        AppMethodBeat.i(38151);
        this.path = Builder.pathOf(builder);
        this.appVersion = Builder.appVersionOf(builder);
        this.maxSize = Builder.maxSizeOf(builder);
        this.cacheVersion = Builder.cacheVersionOf(builder);
        this.type = Builder.typeOf(builder);
        AppMethodBeat.o(38151);
    }

    public static class Builder {
        public String path;
        public int cacheVersion;
        public int appVersion;
        public int maxSize;
        public int type;

        /**
         * The path starts as null, which build() rejects, so setPath must be called first.
         * Versions, size and type stay 0 unless set.
         */
        public Builder() {
            AppMethodBeat.i(32242);
            this.path = null;
            this.cacheVersion = 0;
            this.appVersion = 0;
            this.maxSize = 0;
            this.type = 0;
            AppMethodBeat.o(32242);
        }

        /**
         * These static accessors are used only by the DiskCacheConfig constructor to read the
         * Builder's fields.
         */
        public static String pathOf(final Builder builder) {
            return builder.path;
        }

        public static int appVersionOf(final Builder builder) {
            return builder.appVersion;
        }

        public static int maxSizeOf(final Builder builder) {
            return builder.maxSize;
        }

        public static int cacheVersionOf(final Builder builder) {
            return builder.cacheVersion;
        }

        public static int typeOf(final Builder builder) {
            return builder.type;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so a path stored here always has at
         * least one character.
         */
        public Builder setPath(final String path) {
            AppMethodBeat.i(32260);
            if (TextUtils.isEmpty(path)) {
                IllegalArgumentException e = new IllegalArgumentException("path should not be null or empty");
                AppMethodBeat.o(32260);
                throw e;
            }
            this.path = path;
            AppMethodBeat.o(32260);
            return this;
        }

        /**
         * Zero is accepted and only negative sizes throw. The builder is returned so calls can be
         * chained.
         */
        public Builder setMaxSize(final int maxSize) {
            AppMethodBeat.i(32268);
            if (maxSize < 0) {
                IllegalArgumentException e = new IllegalArgumentException("size should not < 0");
                AppMethodBeat.o(32268);
                throw e;
            }
            this.maxSize = maxSize;
            AppMethodBeat.o(32268);
            return this;
        }

        /**
         * Taking a short limits the stored version to 0..32767, because negative shorts throw
         * here.
         */
        public Builder setAppVersion(final short appVersion) {
            AppMethodBeat.i(32273);
            if (appVersion < 0) {
                IllegalArgumentException e = new IllegalArgumentException("size should not < 0");
                AppMethodBeat.o(32273);
                throw e;
            }
            this.appVersion = appVersion;
            AppMethodBeat.o(32273);
            return this;
        }

        /**
         * Same rule as the app version: any short from 0 to 32767 is stored and negative values
         * throw.
         */
        public Builder setCacheVersion(final short cacheVersion) {
            AppMethodBeat.i(32279);
            if (cacheVersion < 0) {
                IllegalArgumentException e = new IllegalArgumentException("size should not < 0");
                AppMethodBeat.o(32279);
                throw e;
            }
            this.cacheVersion = cacheVersion;
            AppMethodBeat.o(32279);
            return this;
        }

        /**
         * Only 0, 1, 2 and 3 are accepted. For example, -1 or 4 throws before the field is
         * changed.
         */
        public Builder setType(final int type) {
            AppMethodBeat.i(32284);
            if (type < 0 || type > 3) {
                IllegalArgumentException e = new IllegalArgumentException("type should only be byte or json");
                AppMethodBeat.o(32284);
                throw e;
            }
            this.type = type;
            AppMethodBeat.o(32284);
            return this;
        }

        /**
         * The path is the only value checked here. A builder that only had setPath called still
         * builds, with zero for size, both versions and type.
         */
        public DiskCacheConfig build() {
            AppMethodBeat.i(32289);
            if (this.path == null) {
                IllegalArgumentException e = new IllegalArgumentException("DiskCachePath must be initialized");
                AppMethodBeat.o(32289);
                throw e;
            }

            final DiskCacheConfig diskCacheConfig = new DiskCacheConfig(this);
            AppMethodBeat.o(32289);
            return diskCacheConfig;
        }
    }
}
