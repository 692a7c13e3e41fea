/*
 * Callback that takes a ContentInfo payload and returns a ContentInfo.
 */
package com.baidu;

import android.view.ContentInfo;

public interface ContentReceiver {
    ContentInfo onReceiveContent(ContentInfo receiveContentPayload);
}
