package com.baidu;

/**
 * api 接口返回的基本数据
 *
 */
public class ApiResponse4 {

    @paa("request_id")
    public String requestId;

    @paa("ret")
    public int code;

    /**
     * Held as a string; nothing in this class converts it to a number.
     */
    @paa("retry_ms")
    public String retryMs;

    @paa("msg")
    public String message;

    @paa("echo_token")
    public String echoToken;

    public final String getMessage() {
        return message;
    }

    public final int getCode() {
        return code;
    }
}
