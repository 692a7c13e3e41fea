/*
 * Stand-in for com.bykv.vk.openvk.CSJAdError of the bykv "openvk" ad SDK, which cannot be had
 * here: a failed request's code and message.
 */
package com.bykv.vk.openvk;

public final class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
