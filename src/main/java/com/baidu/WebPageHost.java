/*
 * Contract for hosting a web page: attaching a web view for a URL and title with a callback,
 * reporting the current URL, and pausing, resuming or destroying it.
 */
package com.baidu;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface WebPageHost {

    Object attachWebView(Context context,
                         String url,
                         String title,
                         Function0<Unit> callback);

    /**
     * 获取正在加载的网页地址
     */
    String getUrl();

    void destroy();

    void pause();

    void resume();

    void setCallback(Function0<Unit> callback);
}
