package com.baidu.simeji.common.network;

/**
 * Told when a request starts and how it ended: the body of a successful answer, or the HTTP code
 * (-1 without an answer) and the error of a failed one.
 */
public interface INetworkRequestListener {
    void requestStart();

    void requestSuccess(String result);

    void requestFail(int code, Exception e);
}
