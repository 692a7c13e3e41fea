package com.baidu;

import android.content.Context;

public interface WebPageHost {

    /**
     * Returns Object, so callers cast the result to the view type they expect.
     */
    Object attachWebView(Context context,
                         String url,
                         String title,
                         ActionFunction<ActionResult> callback);

    /**
     * 获取正在加载的网页地址
     */
    String getUrl();

    void destroy();

    void pause();

    void resume();

    void setCallback(ActionFunction<ActionResult> callback);
}
