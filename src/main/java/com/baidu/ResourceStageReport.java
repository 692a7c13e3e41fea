package com.baidu;

/**
 * One report of a resource download or install (offline voice package, network library, ...):
 * which module it is about, which stage it reached and the result code.
 */
public final class ResourceStageReport {
    /** Module the report is about (11 offline voice, 13 network library, ...). */
    public final int module;
    /** Stage: 1 download, 2 verification, 3 install. */
    public final byte stage;
    /** Result code of the stage. */
    public final int code;
    /** Error code given by the server or the installer, 0 when none. */
    public final int errorCode;
    public final long time;

    ResourceStageReport(Builder builder) {
        this.module = builder.module;
        this.stage = builder.stage;
        this.code = builder.code;
        this.errorCode = builder.errorCode;
        this.time = System.currentTimeMillis();
    }

    /** The report as a statistics event named after its module and stage. */
    public StatisticsEvent toEvent() {
        return new StatisticsEvent("res_" + module + "_" + stage)
                .putContent("code", code)
                .putContent("error", errorCode);
    }

    public static final class Builder {
        private final int module;
        private final byte stage;
        private int code;
        private int errorCode;

        public Builder(int module, byte stage) {
            this.module = module;
            this.stage = stage;
        }

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        /** Same as {@link #setCode(int)}. */
        public Builder setStatus(int status) {
            return setCode(status);
        }

        public Builder setErrorCode(int errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public ResourceStageReport build() {
            return new ResourceStageReport(this);
        }
    }
}
