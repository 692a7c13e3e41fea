/*
 * Declares two JSON endpoints under /sapiv2/hf/pub/shortcuts, one that reports shortcuts and one
 * that fetches shortcut info. Each takes a RequestPayload body and returns an asynchronous
 * ApiResponse.
 */
package com.baidu;

public interface ShortcutApi {

    @RequestHeaders("Content-Type:application/json")
    @Endpoint("/sapiv2/hf/pub/shortcuts/report")
    AsyncResult<ApiResponse<Object>> reportShortcuts(@ParamQualifier RequestPayload body);

    @RequestHeaders("Content-Type:application/json")
    @Endpoint("/sapiv2/hf/pub/shortcuts/info")
    AsyncResult<ApiResponse<String>> getShortcutInfo(@ParamQualifier RequestPayload body);
}
