/*
 * Network call contract with GET, POST, and POST with JSON params and a start/count range. Each
 * call reports to a TemplateCallback, and release ends use.
 */
package com.baidu;

import org.json.JSONObject;

public interface Requester {
    void get(String url, TemplateCallback callback);

    void post(String url, String data, TemplateCallback callback);

    void postWithParams(String url, String data, JSONObject params, int start, int count, TemplateCallback callback);

    void release();
}
