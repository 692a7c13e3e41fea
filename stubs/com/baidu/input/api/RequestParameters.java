/*
 * Stand-in for the mob ad SDK's request parameters com.baidu.input.api.RequestParameters (the ad
 * SDK cannot be had): the custom extras that a feed request carries.
 */
package com.baidu.input.api;

import java.util.HashMap;
import java.util.Map;

public final class RequestParameters {
    private final Map<String, String> custExt;

    private RequestParameters(Map<String, String> custExt) {
        this.custExt = custExt;
    }

    public Map<String, String> getCustExt() {
        return custExt;
    }

    public static final class Builder {
        private final Map<String, String> custExt = new HashMap<>();

        public Builder addCustExt(String key, String value) {
            custExt.put(key, value);
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(new HashMap<>(custExt));
        }
    }
}
