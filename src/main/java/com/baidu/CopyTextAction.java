package com.baidu;

import android.net.Uri;

import kotlin.text.StringsKt;

/**
 * 文本复制动作: a page's link that puts its "text" parameter on the clipboard.
 */
public final class CopyTextAction implements StorageAccess {
    /**
     * 动作名称
     */
    public static final String TOKEN = "copyText";

    @Override
    public String getToken() {
        return TOKEN;
    }

    @Override
    public boolean containsKey(String str) {
        return str != null && StringsKt.startsWith(str, TOKEN, true);
    }

    /** Performs the action: copies the link's "text" parameter to the clipboard. */
    @Override
    public void remove(String str) {
        String text = UriHelper.instance.getQueryParam(Uri.parse(str), "text");
        if (text != null) {
            ClipboardUtils.copyText(AppConfig3.getApplication(), text);
        }
    }
}
