package com.baidu;

/**
 * Base of the parameter builders: holds their ParamsConfig and sets what every builder has.
 */
public class ParamsBase {
    public final ParamsConfig config;

    public ParamsBase(ParamsConfig config) {
        this.config = config != null ? config : new ParamsConfig();
    }

    public ParamsConfig getConfig() {
        return config;
    }

    /** The render type flags of the result. */
    public ParamsBase setRenderType(int renderType) {
        config.renderType = renderType;
        return this;
    }

    /** Whether the result follows theme and font changes by itself. */
    public ParamsBase setAutoRefresh(boolean autoRefresh) {
        config.autoRefresh = autoRefresh;
        return this;
    }
}
