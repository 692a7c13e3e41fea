/*
 * Contract for starting, requesting emotion lists by entrance and params, navigating to an item,
 * and cancelling.
 */
package com.baidu;

import java.util.Map;

public interface RequestDispatcher {
    void start();

    void request(String entrance, Map<String, String> params, Callback2<EmotionListResult> callback);

    void navigate(ImageItem stickEntity);

    void cancel();
}
