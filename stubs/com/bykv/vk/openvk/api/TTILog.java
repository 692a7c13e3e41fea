/*
 * Stand-in for com.bykv.vk.openvk.api.TTILog of the Pangle (CSJ) ad SDK, which is not available:
 * the logger that the host hands the SDK. Only the members the app calls.
 */
package com.bykv.vk.openvk.api;

public interface TTILog {

    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void w(String tag, String msg, Throwable tr);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable tr);

    void flush();

    void forceLogSharding();
}
