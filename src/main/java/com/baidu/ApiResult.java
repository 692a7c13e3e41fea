/*
 * Immutable holder that pairs a result type string and a success flag with a JSON payload; the
 * fields are public and final, and each has a matching getter.
 */
package com.baidu;

import org.json.JSONObject;

public class ApiResult {
    public final JSONObject data;
    public final String type;
    public final boolean success;

    /**
     * Shorthand constructor that marks the result as unsuccessful.
     */
    public ApiResult(String type, JSONObject data) {
        this(type, false, data);
    }

    public ApiResult(String type, boolean success, JSONObject data) {
        this.type = type;
        this.success = success;
        this.data = data;
    }

    public JSONObject getData() {
        return this.data;
    }

    public String getType() {
        return this.type;
    }

    public boolean isSuccess() {
        return this.success;
    }
}
