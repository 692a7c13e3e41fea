/*
 * Lookup point for a scene's PanelState, which callers must treat as possibly null.
 */
package com.baidu;

/**
 * 类描述：页面provider获取工厂，当前总是返回 null
 */
public class ProviderFactory4 {
    public static PanelState getProvider(final int scene) {
        return null;
    }

}
