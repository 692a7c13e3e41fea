package com.baidu;

import android.content.Context;

import com.baidu.input.common.share.ShareParam;

/**
 * Platform 2, WeChat moments: its timeline activity takes images and text; files are not
 * accepted there, so a file share fails at once with code 7 (the same code the QZone channel
 * gives for it). Everything else goes through the fallback channel aimed at WeChat.
 */
public class SecondPlatformShareChannel extends FallbackShareChannel {

    @Override
    public boolean shareFile(Context context, ShareParam shareParam, ShareCallback2 callback) {
        if (callback != null) {
            callback.onShareFailed(7);
        }
        return false;
    }
}
