/*
 * Stand-in for the mob ad SDK's request parameters com.baidu.input.api.RequestParameters (the ad
 * SDK cannot be had): the custom extras that a feed request carries, how a download ad asks
 * before it downloads and the width an express ad is laid out for.
 */
package com.baidu.input.api;

import java.util.HashMap;
import java.util.Map;

public final class RequestParameters {
    private final Map<String, String> custExt;
    private final int downloadAppConfirmPolicy;
    private final int width;

    private RequestParameters(Map<String, String> custExt, int downloadAppConfirmPolicy, int width) {
        this.custExt = custExt;
        this.downloadAppConfirmPolicy = downloadAppConfirmPolicy;
        this.width = width;
    }

    public Map<String, String> getCustExt() {
        return custExt;
    }

    public int getAPPConfirmPolicy() {
        return downloadAppConfirmPolicy;
    }

    public int getWidth() {
        return width;
    }

    public static final class Builder {
        private final Map<String, String> custExt = new HashMap<>();
        private int downloadAppConfirmPolicy = 1;
        private int width;

        public Builder addCustExt(String key, String value) {
            custExt.put(key, value);
            return this;
        }

        /** 1: asks on mobile networks only; 3: asks on every network. */
        public Builder downloadAppConfirmPolicy(int policy) {
            this.downloadAppConfirmPolicy = policy;
            return this;
        }

        /** The width in pixels that an express ad is laid out for. */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(new HashMap<>(custExt), downloadAppConfirmPolicy, width);
        }
    }
}
