/*
 * Turns a transport callback into a success or error pair: onSuc forwards to onSuccess only when
 * the response's common header is present with code 0, and every other outcome reaches onError
 * with a code.
 */
package com.baidu;

import android.util.Log;

public abstract class BaseResponseCallback<T extends CommonResponseHolder> implements ResponseCallback2<T> {
    @Override
    public void onSuc(T t) {
        try {
            ApiResponse4 commonResp = t.getCommonResp();
            if (commonResp == null) {
                onError(-104, "response without RespCommon");
            } else if (commonResp.getCode() == 0) {
                onSuccess(t);
            } else {
                onError(commonResp.getCode(), commonResp.getMessage());
            }
        } catch (Exception e) {
            // A throw from onSuccess also lands here, so onError can follow a partly run
            // onSuccess.
            onError(-104, Log.getStackTraceString(e));
        }
    }

    public abstract void onSuccess(T t);

    @Override
    public void onFail(int i, String str) {
        onError(-100, "(" + i + ")" + str);
    }

    public abstract void onError(int i, String str);
}
