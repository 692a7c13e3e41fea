/*
 * Loads a view from a URL, type, JSON and size, and reports either the view or a failure message
 * through LoadCallback.
 */
package com.baidu;

import android.view.View;

import org.json.JSONObject;

public interface ResourceLoader3 {

    void load(String url, int type, JSONObject json, int width, int height, LoadCallback loadCallback);


    void release();

    interface LoadCallback {
        void onSuccess(View view, String msg);

        void onFail(String msg);
    }
}
