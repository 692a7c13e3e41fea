/*
 * Carries the common fields of an API reply, filled from JSON by Gson through the SerializedName
 * keys; only code and message have getters.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

/**
 * api 接口返回的基本数据
 *
 */
public class ApiResponse4 {

    @SerializedName("request_id")
    public String requestId;

    @SerializedName("ret")
    public int code;

    /**
     * The retry delay stays a string; nothing here parses it.
     */
    @SerializedName("retry_ms")
    public String retryMs;

    @SerializedName("msg")
    public String message;

    @SerializedName("echo_token")
    public String echoToken;

    public final String getMessage() {
        return message;
    }

    public final int getCode() {
        return code;
    }
}
