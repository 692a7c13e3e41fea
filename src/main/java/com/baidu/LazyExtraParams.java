package com.baidu;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Request parameters (HTTP headers) built once by a {@link Builder}. An unconfigured builder gives
 * the default set: the system's "User-Agent" when it has one. Equal parameter maps make equal
 * instances, so image cache keys built from them compare by value.
 */
public final class LazyExtraParams implements ExtraParamsProvider {
    private final Map<String, String> params;

    LazyExtraParams(Map<String, String> params) {
        this.params = Collections.unmodifiableMap(params);
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LazyExtraParams && params.equals(((LazyExtraParams) o).params);
    }

    @Override
    public int hashCode() {
        return params.hashCode();
    }

    @Override
    public String toString() {
        return "LazyExtraParams{params=" + params + '}';
    }

    /**
     * Collects the parameters; starts with the default User-Agent taken from "http.agent".
     */
    public static final class Builder {
        private final Map<String, String> params = new HashMap<>();

        public Builder() {
            String agent = System.getProperty("http.agent");
            if (agent != null && agent.length() > 0) {
                params.put("User-Agent", agent);
            }
        }

        /** Returns a new immutable parameter set with the entries collected so far. */
        public LazyExtraParams build() {
            return new LazyExtraParams(new HashMap<>(params));
        }
    }
}
