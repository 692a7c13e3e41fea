/*
 * Lets an owner observe when a request starts and finishes.
 */
package com.vivo.imesdk.request;

import androidx.annotation.Keep;

/**
 * IRequestListener,
 * 请求回调接口
 */
@Keep
public interface IRequestListener {
    void onStart(Request request);
    void onComplete(Request request);
}
