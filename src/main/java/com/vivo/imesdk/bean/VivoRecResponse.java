/*
 * Holds one result: code, API type, message, request id and payload t.
 */
package com.vivo.imesdk.bean;

import androidx.annotation.Keep;

/**
 * 响应接口返回数据
 */
@Keep
public class VivoRecResponse<T> {

    public int code;
    public int apiType;
    public String msg;
    public String requestId;
    public T t;
}
