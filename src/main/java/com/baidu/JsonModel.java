package com.baidu;

/**
 * Callback that receives a parsed result, such as the JSONObject of a pay channel's
 * authorisation. The base does nothing with it; subclasses override onSuccess to act on it.
 */
public class JsonModel<T> {

    /**
     * Called with the result once it is ready.
     */
    public void onSuccess(T result) {
    }
}
