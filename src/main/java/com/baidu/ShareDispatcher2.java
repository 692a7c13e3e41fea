/*
 * Whether link shares bypass the delegate is read once, from the app SDK provider's native-share
 * setting, when the dispatcher is built. Each delegated share first sets the caller's ShareParam
 * to type 4, so the caller sees that change afterwards. The native link path reports its outcome
 * only through the callback.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.share.ShareParam;

import java.util.ArrayList;

/**
 * Sends each platform share through FallbackShareChannel with share type 4. The file share always
 * fails, and the link share may go straight to QqShareSdk.
 */
public class ShareDispatcher2 implements ShareChannel {
    public FallbackShareChannel delegate;
    /**
     * Fixed for the dispatcher's life, so a change to the setting only takes effect in a new
     * instance.
     */
    public boolean useNativeShare;

    public ShareDispatcher2() {
        AppMethodBeat.i(14791);
        useNativeShare = AppSdkManager.getProvider().isNativeShareEnabled();
        delegate = new FallbackShareChannel();
        AppMethodBeat.o(14791);
    }

    @Override
    public boolean shareText(Context context, ShareParam param, ShareCallback2 cb) {
        AppMethodBeat.i(14797);
        param.setShareType(4);
        boolean shareText = delegate.shareText(context, param, cb);
        AppMethodBeat.o(14797);
        return shareText;
    }

    @Override
    public boolean shareFile(Context context, ShareParam param, ShareCallback2 cb) {
        AppMethodBeat.i(14852);
        // A file share is never attempted. The callback gets code 7 at once and false is returned.
        if (cb != null) {
            cb.onShareFailed(7);
        }
        AppMethodBeat.o(14852);
        return false;
    }

    @Override
    public boolean shareExtended(Context context, ShareParam param, ShareCallback2 cb) {
        AppMethodBeat.i(14856);
        param.setShareType(4);
        boolean c = delegate.shareExtended(context, param, cb);
        AppMethodBeat.o(14856);
        return c;
    }

    @Override
    public boolean shareMusic(Context context, ShareParam param, ShareCallback2 cb) {
        AppMethodBeat.i(14808);
        param.setShareType(4);
        boolean shareMusic = delegate.shareMusic(context, param, cb);
        AppMethodBeat.o(14808);
        return shareMusic;
    }

    @Override
    public boolean shareVideo(Context context, ShareParam param, ShareCallback2 cb) {
        AppMethodBeat.i(14846);
        param.setShareType(4);
        boolean e = delegate.shareVideo(context, param, cb);
        AppMethodBeat.o(14846);
        return e;
    }

    @Override
    public boolean shareLink(Context context, final ShareParam param, final ShareCallback2 shareCallback) {
        AppMethodBeat.i(14838);
        // Type 4 is set before the branch, so the native path also leaves the param marked.
        param.setShareType(4);
        if (!useNativeShare) {
            boolean f = delegate.shareLink(context, param, shareCallback);
            AppMethodBeat.o(14838);
            return f;
        }
        if (TextUtils.isEmpty(param.getTitle())) {
            // Unlike shareFile, this path does not check the callback for null, so it needs a
            // non-null callback.
            shareCallback.onShareFailed(1);
            AppMethodBeat.o(14838);
            return false;
        }
        Bundle params = new Bundle();
        // The bundle holds req_type 1, the title, an optional summary and targetUrl. imageUrl is
        // always a one-item list.
        params.putInt("req_type", 1);
        params.putString("title", param.getTitle());
        if (!TextUtils.isEmpty(param.getSummary())) {
            params.putString("summary", param.getSummary());
        }
        String imageUrl = ShareDispatcher.getShareImageUrl(param, context);
        params.putString("targetUrl", param.getTargetUrl());
        ArrayList<String> imgCacheList = new ArrayList<>();
        imgCacheList.add(imageUrl);
        params.putStringArrayList("imageUrl", imgCacheList);
        // context must be an Activity, or the cast throws ClassCastException.
        QqShareSdk.share(params, (Activity) context);
        QqShareSdk.setCallback(shareCallback);
        AppMethodBeat.o(14838);
        // False is returned even after the share is sent; the outcome arrives only through the
        // callback set just above.
        return false;
    }

    @Override
    public boolean shareImage(Context context, ShareParam param, ShareCallback2 shareCallback) {
        AppMethodBeat.i(14802);
        param.setShareType(4);
        boolean g = delegate.shareImage(context, param, shareCallback);
        AppMethodBeat.o(14802);
        return g;
    }
}
