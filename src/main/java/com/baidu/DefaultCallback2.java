/*
 * Callback base with empty success, error and response hooks for subclasses to override.
 */
package com.baidu;

import org.json.JSONObject;

public class DefaultCallback2 {

    public void onSuccess() {
    }

    public void onError(int errorCode, String errorMsg) {

    }

    public void onResponse(JSONObject response) {

    }

}
