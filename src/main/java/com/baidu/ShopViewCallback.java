package com.baidu;

import android.content.Context;

/**
 * Shop view events: close, load, and opening a page by name, optionally with two extra strings.
 */
public interface ShopViewCallback {
    void onClosed();

    void onLoaded();

    void openPage(Context context, String str);

    void openPageWithParams(Context context, String str, String str2, String str3);
}
