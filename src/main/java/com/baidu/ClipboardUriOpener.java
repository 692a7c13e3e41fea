/*
 * Callback for opening a link from the clipboard, first checked with canOpen.
 */
package com.baidu;

import android.content.Context;
import android.net.Uri;

public interface ClipboardUriOpener {

    /**
     * 是否可以打开该链接
     */
    boolean canOpen(Uri uri);

    /**
     * 打开链接
     */
    void open(Context context, Uri uri, Runnable onSuccess, Runnable onFailure);

}
