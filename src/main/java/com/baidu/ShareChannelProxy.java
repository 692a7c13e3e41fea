package com.baidu;

import android.content.Context;

import com.baidu.input.common.share.ShareParam;

/**
 * Platform 5 (Weibo): forwards each share type to the channel it wraps, by default the fallback
 * channel aimed at Weibo's composer.
 */
public class ShareChannelProxy implements ShareChannel {

    public final ShareChannel target;

    public ShareChannelProxy() {
        this(new FallbackShareChannel());
    }

    public ShareChannelProxy(ShareChannel target) {
        this.target = target;
    }

    @Override
    public boolean shareText(Context context, ShareParam shareParam, ShareCallback2 callback) {
        return target.shareText(context, shareParam, callback);
    }

    @Override
    public boolean shareImage(Context context, ShareParam shareParam, ShareCallback2 callback) {
        return target.shareImage(context, shareParam, callback);
    }

    @Override
    public boolean shareMusic(Context context, ShareParam shareParam, ShareCallback2 callback) {
        return target.shareMusic(context, shareParam, callback);
    }

    @Override
    public boolean shareLink(Context context, ShareParam shareParam, ShareCallback2 callback) {
        return target.shareLink(context, shareParam, callback);
    }

    @Override
    public boolean shareVideo(Context context, ShareParam shareParam, ShareCallback2 callback) {
        return target.shareVideo(context, shareParam, callback);
    }

    @Override
    public boolean shareFile(Context context, ShareParam shareParam, ShareCallback2 callback) {
        return target.shareFile(context, shareParam, callback);
    }

    @Override
    public boolean shareExtended(Context context, ShareParam shareParam, ShareCallback2 callback) {
        return target.shareExtended(context, shareParam, callback);
    }
}
