package com.baidu;

/** Lets the host take over an ad's landing address before the ad opens or downloads it. */
public interface ProviderManager {
    /** True when the host handled the address itself. */
    boolean interceptUrl(String url);
}
