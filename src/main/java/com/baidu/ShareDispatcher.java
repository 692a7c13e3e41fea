/*
 * Every share type first marks the caller's ShareParam with source 3, so the passed object is
 * changed. Whether QQ is available is read once from AppSdkManager when the dispatcher is built,
 * and later changes are not seen. On the QQ path, a link share builds an SDK Bundle from the
 * ShareParam, registers the caller's callback with the SDK, and returns false even though the
 * request was sent. The result then arrives only through that callback.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.share.ShareParam;

/**
 * Every share type tags the share with source 3 and forwards it to the fallback channel, except
 * the link share, which calls the QQ SDK directly when QQ is available.
 */
public class ShareDispatcher implements ShareChannel {

    /**
     * This value is cached at construction and only shareLink reads it.
     */
    public boolean qqAvailable;
    public FallbackShareChannel delegate;

    public ShareDispatcher() {
        AppMethodBeat.i(1320);
        qqAvailable = AppSdkManager.getProvider().isQqAvailable();
        delegate = new FallbackShareChannel();
        AppMethodBeat.o(1320);
    }

    @Override
    public boolean shareText(Context context, ShareParam shareInfo, ShareCallback2 callback) {
        AppMethodBeat.i(1325);
        shareInfo.setSource(3);
        boolean result = delegate.shareText(context, shareInfo, callback);
        AppMethodBeat.o(1325);
        return result;
    }

    @Override
    public boolean shareFile(Context context, ShareParam shareInfo, ShareCallback2 callback) {
        AppMethodBeat.i(1369);
        shareInfo.setSource(3);
        boolean result = delegate.shareFile(context, shareInfo, callback);
        AppMethodBeat.o(1369);
        return result;
    }

    @Override
    public boolean shareExtended(Context context, ShareParam shareInfo, ShareCallback2 callback) {
        AppMethodBeat.i(1373);
        shareInfo.setSource(3);
        boolean result = delegate.shareExtended(context, shareInfo, callback);
        AppMethodBeat.o(1373);
        return result;
    }

    @Override
    public boolean shareMusic(Context context, ShareParam shareInfo, ShareCallback2 callback) {
        AppMethodBeat.i(1340);
        shareInfo.setSource(3);
        boolean result = delegate.shareMusic(context, shareInfo, callback);
        AppMethodBeat.o(1340);
        return result;
    }

    @Override
    public boolean shareVideo(Context context, ShareParam shareInfo, ShareCallback2 callback) {
        AppMethodBeat.i(1360);
        shareInfo.setSource(3);
        boolean result = delegate.shareVideo(context, shareInfo, callback);
        AppMethodBeat.o(1360);
        return result;
    }

    @Override
    public boolean shareLink(Context context, ShareParam shareInfo, ShareCallback2 callback) {
        AppMethodBeat.i(1355);
        shareInfo.setSource(3);
        // Without QQ, a link share goes the same fallback route as the other types.
        if (!qqAvailable) {
            boolean result = delegate.shareLink(context, shareInfo, callback);
            AppMethodBeat.o(1355);
            return result;
        }
        // A title is required: a null or empty title reports failure code 1 to the callback and
        // returns false without calling the SDK.
        if (TextUtils.isEmpty(shareInfo.getTitle())) {
            callback.onShareFailed(1);
            AppMethodBeat.o(1355);
            return false;
        }
        Bundle params = new Bundle();
        // These are the Bundle keys handed to QqShareSdk.shareToQq, with the request type fixed at
        // 1.
        params.putInt("req_type", 1);
        params.putString("title", shareInfo.getTitle());
        params.putString("summary", shareInfo.getSummary());
        String shareImageUrl = getShareImageUrl(shareInfo, context);
        params.putString("targetUrl", shareInfo.getTargetUrl());
        params.putString("imageUrl", shareImageUrl);
        // The context is cast to Activity, so a non-Activity context throws here. The callback is
        // registered after the share request is made.
        QqShareSdk.shareToQq(params, (Activity) context);
        QqShareSdk.setCallback(callback);
        AppMethodBeat.o(1355);
        return false;
    }

    @Override
    public boolean shareImage(Context context, ShareParam shareInfo, ShareCallback2 callback) {
        AppMethodBeat.i(1332);
        shareInfo.setSource(3);
        boolean result = delegate.shareImage(context, shareInfo, callback);
        AppMethodBeat.o(1332);
        return result;
    }

    /**
     * The image is picked in a fixed order: the image URL, then the local image path, then a
     * thumbnail saved by ShareUtils2. For example, an empty URL with path "/a.png" yields
     * "/a.png".
     */
    public static String getShareImageUrl(ShareParam shareInfo, Context context) {
        AppMethodBeat.i(1381);
        String shareImageUrl;
        if (!TextUtils.isEmpty(shareInfo.getImageUrl())) {
            shareImageUrl = shareInfo.getImageUrl();
        } else if (!TextUtils.isEmpty(shareInfo.getImagePath())) {
            shareImageUrl = shareInfo.getImagePath();
        } else {
            shareImageUrl = ShareUtils2.saveShareThumbnail(context);
        }
        AppMethodBeat.o(1381);
        return shareImageUrl;
    }
}
